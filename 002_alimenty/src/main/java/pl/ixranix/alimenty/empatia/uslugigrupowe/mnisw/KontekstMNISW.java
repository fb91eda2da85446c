/*
 * Builds the request context for the student report service from the given employee: the user
 * taken from that employee, the location code, and a fixed area code of 3.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw;

import pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KontekstType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Kontekst;
import pl.ixranix.alimenty.model.Pracownik;

public class KontekstMNISW extends Kontekst<KontekstType> {

    @Override
    public KontekstType utworzKontekst(Pracownik pracownik) {
        KontekstType kontekstMNISW = new KontekstType();
        kontekstMNISW.setUzytkownik(pobierzUzytkownikTyp(pracownik));
        kontekstMNISW.setJednostkaTerenowaKod(pobierzKodLokalizacji());
        kontekstMNISW.setObszarZSkod(3l);
        return kontekstMNISW;
    }
}
