/*
 * Builds Ryczalt entries from a v7 KodpUdostepnijInformacjeDodatkoweTyp reply for the PESEL of
 * getOsoba1 in the request. Each PrzychodRETyp yields a RYCZALT_OD_PRZYCHODOW_EWIDENCJONOWANYCH
 * entry carrying its mapped StawkaPodatku and reported amount, but only under status
 * RYCZALT_STATUS_UDOSTEPNIONO. A KARTA_PODATKOWA entry with the amount from the decision is added
 * under status KARTA_PODATKOWA_STATUS_UDOSTEPNIONO.
 */
package pl.ixranix.alimenty.empatia.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;

import pl.gov.mpips.xsd.csizs.pi.mf.v7.DaneIdentOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.KzadUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.ListaPrzychodowRETyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v7.PrzychodRETyp;
import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.Ryczalt;
import pl.ixranix.alimenty.model.enums.RodzajRyczaltu;
import pl.ixranix.alimenty.model.enums.StawkaPodatku;

@ApplicationScoped
public class PobranieWynikuEpodatkiDodatkoweV7 {

    private static final String RYCZALT_STATUS_UDOSTEPNIONO = "0B";
    private static final String KARTA_PODATKOWA_STATUS_UDOSTEPNIONO = "0C";

    public List<Ryczalt> utworz(KzadUdostepnijInformacjeDodatkoweTyp zadanie, KodpUdostepnijInformacjeDodatkoweTyp odpowiedz) {
        List<Ryczalt> ryczalt = new ArrayList<>();
        DaneIdentOsobyTyp osoba1 = zadanie.getKryteriaWymPesel().getOsoba1();
        ListaPrzychodowRETyp listaPrzychodow = odpowiedz.getListaPrzychodow();
        // Objects.equals with the constant first treats a null status as no match. The list and
        // its entry collection are checked before the loop, so an absent list adds nothing.
        if (Objects.equals(RYCZALT_STATUS_UDOSTEPNIONO, odpowiedz.getStatusWysokoscPrzychoduRE())
                && listaPrzychodow != null
                && listaPrzychodow.getPrzychod() != null) {
            for (PrzychodRETyp przychodRETyp : listaPrzychodow.getPrzychod()) {
                ryczalt.add(new Ryczalt(osoba1.getPesel(), RodzajRyczaltu.RYCZALT_OD_PRZYCHODOW_EWIDENCJONOWANYCH, null, StawkaPodatku.podajStawkeDlaProcentu(przychodRETyp.getStawka()), przychodRETyp.getWysokoscWykazana()));
            }
        }
        if (Objects.equals(KARTA_PODATKOWA_STATUS_UDOSTEPNIONO, odpowiedz.getStatusKwotaPodatkuZDecyzjiKP())
                && odpowiedz.getKwotaPodatkuZDecyzji() != null) {
            // This four-argument Ryczalt form takes the amount and null; the income entries above
            // use the five-argument form instead.
            ryczalt.add(new Ryczalt(osoba1.getPesel(), RodzajRyczaltu.KARTA_PODATKOWA, odpowiedz.getKwotaPodatkuZDecyzji(), null));
        }
        return ryczalt;
    }

}
