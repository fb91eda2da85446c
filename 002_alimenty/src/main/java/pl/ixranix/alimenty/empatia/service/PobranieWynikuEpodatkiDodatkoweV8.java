/*
 * Builds Ryczalt entries from a v8 KodpUdostepnijInformacjeDodatkoweTyp reply for the PESEL of the
 * podatnik in the request criteria. Unlike v6 and v7, each status sits inside its own nested
 * element: WysokoscPrzychoduRETyp holds the income list, and KwotaPodatkuZDecyzjiKPTyp holds the
 * KARTA_PODATKOWA amount. The two groups are checked independently and appended in that order.
 */
package pl.ixranix.alimenty.empatia.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;

import pl.gov.mpips.xsd.csizs.pi.mf.v8.DaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KwotaPodatkuZDecyzjiKPTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KzadUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.ListaPrzychodowRETyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.PrzychodRETyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.WysokoscPrzychoduRETyp;
import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.Ryczalt;
import pl.ixranix.alimenty.model.enums.RodzajRyczaltu;
import pl.ixranix.alimenty.model.enums.StawkaPodatku;

@ApplicationScoped
public class PobranieWynikuEpodatkiDodatkoweV8 {

    private static final String RYCZALT_STATUS_UDOSTEPNIONO = "0B";
    private static final String KARTA_PODATKOWA_STATUS_UDOSTEPNIONO = "0C";

    public List<Ryczalt> utworz(KzadUdostepnijInformacjeDodatkoweTyp zadanie, KodpUdostepnijInformacjeDodatkoweTyp odpowiedz) {
        List<Ryczalt> ryczalt = new ArrayList<>();
        DaneOsobyTyp osoba = zadanie.getKryteriaWyszukiwania().getPodatnik();
        WysokoscPrzychoduRETyp wysokoscPrzychoduRE = odpowiedz.getWysokoscPrzychoduRE();
        // The reply must contain this nested element, since its status and list are read without a
        // null check; only the list inside it may be absent.
        ListaPrzychodowRETyp listaPrzychodow = wysokoscPrzychoduRE.getListaPrzychodow();
        // Matching status plus a present list adds one entry per PrzychodRETyp. For example, three
        // entries under RYCZALT_STATUS_UDOSTEPNIONO add three Ryczalt objects, each with its rate
        // mapped by podajStawkeDlaProcentu.
        if (Objects.equals(RYCZALT_STATUS_UDOSTEPNIONO, wysokoscPrzychoduRE.getStatusOdpowiedzi())
                && listaPrzychodow != null
                && listaPrzychodow.getPrzychod() != null) {
            for (PrzychodRETyp przychodRETyp : listaPrzychodow.getPrzychod()) {
                ryczalt.add(new Ryczalt(osoba.getPesel(), RodzajRyczaltu.RYCZALT_OD_PRZYCHODOW_EWIDENCJONOWANYCH, null, StawkaPodatku.podajStawkeDlaProcentu(przychodRETyp.getStawka()), przychodRETyp.getWysokoscWykazana()));
            }
        }
        KwotaPodatkuZDecyzjiKPTyp kwotaPodatkuZDecyzjiKP = odpowiedz.getKwotaPodatkuZDecyzjiKP();
        // As with the income element, the KP element must be present, because getStatusOdpowiedzi
        // is called on it directly.
        if (Objects.equals(KARTA_PODATKOWA_STATUS_UDOSTEPNIONO, kwotaPodatkuZDecyzjiKP.getStatusOdpowiedzi())
                && kwotaPodatkuZDecyzjiKP.getKwotaPodatkuZDecyzji() != null) {
            // The v8 entry also passes getLiczbaMiesiecyDlaKwoty as the fourth argument, where v6
            // and v7 pass null.
            ryczalt.add(new Ryczalt(osoba.getPesel(), RodzajRyczaltu.KARTA_PODATKOWA, kwotaPodatkuZDecyzjiKP.getKwotaPodatkuZDecyzji(), kwotaPodatkuZDecyzjiKP.getLiczbaMiesiecyDlaKwoty()));
        }
        return ryczalt;
    }

}
