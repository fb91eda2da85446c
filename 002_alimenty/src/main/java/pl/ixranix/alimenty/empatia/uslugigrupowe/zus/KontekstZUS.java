/*
 * Builds the request context for the ZUS report service from the given employee, the unit location
 * code supplied by the base class and a fixed area code of 3.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zus;

import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KontekstType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Kontekst;
import pl.ixranix.alimenty.model.Pracownik;

public class KontekstZUS extends Kontekst<KontekstType> {

    @Override
    public KontekstType utworzKontekst(Pracownik pracownik) {
        KontekstType kontekstZUS = new KontekstType();
        kontekstZUS.setUzytkownik(pobierzUzytkownikTyp(pracownik));
        kontekstZUS.setJednostkaTerenowaKod(pobierzKodLokalizacji());
        kontekstZUS.setObszarZSkod(3L);
        return kontekstZUS;
    }

}
