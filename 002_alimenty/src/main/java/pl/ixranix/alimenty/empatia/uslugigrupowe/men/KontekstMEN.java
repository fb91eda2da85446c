/*
 * Builds the MEN context for an employee: the user comes from the base-class helper, the unit code
 * from the location code, and the area code is fixed at 3.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.men;

import pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KontekstType;
import pl.ixranix.alimenty.empatia.uslugigrupowe.Kontekst;
import pl.ixranix.alimenty.model.Pracownik;

public class KontekstMEN extends Kontekst<KontekstType> {

    @Override
    public KontekstType utworzKontekst(Pracownik pracownik) {
        final KontekstType kontekstMEN = new KontekstType();
        kontekstMEN.setUzytkownik(pobierzUzytkownikTyp(pracownik));
        kontekstMEN.setJednostkaTerenowaKod(pobierzKodLokalizacji());
        kontekstMEN.setObszarZSkod(3L);
        return kontekstMEN;
    }

}
