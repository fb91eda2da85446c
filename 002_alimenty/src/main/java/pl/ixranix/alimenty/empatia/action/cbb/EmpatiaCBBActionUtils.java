/*
 * Copies the person and, when one exists, that person's address from the service-call context onto
 * a CBB PESEL request set, with one method for the v2 set type and an identical one for the v4 set
 * type. Both methods are package-private, so only actions in this package fill sets through them,
 * and CDI injects the context service into this application-scoped bean.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.gov.mpips.xsd.csizs.cbb.rb.v2.ZestawPESELType;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class EmpatiaCBBActionUtils {

    @Inject
    @SuppressWarnings("CdiInjectionPointsInspection")
    private KontekstWywolaniaUslugService kontekstWywolaniaUslugService;

    void ustawDaneZKontekstuNaZestawieV2(ZestawPESELType zestaw) {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zestaw.setPesel(osoba.getPesel());
            zestaw.setImie(osoba.getImie());
            zestaw.setNazwisko(osoba.getNazwisko());
            // A missing birth date is passed on as null rather than formatted; the other fields
            // are copied as they are, nulls included.
            zestaw.setDataUrodzenia(osoba.getDataUrodzenia() == null ? null : DateUtils.format(osoba.getDataUrodzenia()));
            zestaw.setSeriaNumerDokumentu(osoba.getDokumentNr());
            // The address is fetched only once a person exists; with no person the set is left
            // untouched.
            Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
            if (adres != null) {
                zestaw.setAdresMiejscowosc(adres.getMiejscowosc());
                zestaw.setAdresUlica(adres.getUlica());
                zestaw.setAdresNrDomu(adres.getNrDomu());
            }
        }
    }

    void ustawDaneZKontekstuNaZestawieV4(pl.gov.mpips.xsd.csizs.cbb.rb.v4.ZestawPESELType zestaw) {
        Osoba osoba = kontekstWywolaniaUslugService.pobierzOsobe();
        if (osoba != null) {
            zestaw.setPesel(osoba.getPesel());
            zestaw.setImie(osoba.getImie());
            zestaw.setNazwisko(osoba.getNazwisko());
            zestaw.setDataUrodzenia(osoba.getDataUrodzenia() == null ? null : DateUtils.format(osoba.getDataUrodzenia()));
            zestaw.setSeriaNumerDokumentu(osoba.getDokumentNr());
            Adres adres = kontekstWywolaniaUslugService.pobierzAdresOsoby();
            if (adres != null) {
                zestaw.setAdresMiejscowosc(adres.getMiejscowosc());
                zestaw.setAdresUlica(adres.getUlica());
                zestaw.setAdresNrDomu(adres.getNrDomu());
            }
        }
    }

}
