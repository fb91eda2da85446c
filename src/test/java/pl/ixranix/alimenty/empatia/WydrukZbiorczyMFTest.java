/*
 * Follows one MF income query from request to collective print for a person on an application. The
 * v9 action stores a request, and WczytanieOdpowiedziEpodatki.wczytaj loads the answer. Only after
 * that does WiadomoscMapper offer the person for the application. WydrukZbiorczyAction then
 * forwards to the print page with the person's income in a request attribute.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.gov.mpips.xsd.csizs.pi.mf.v9.DaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaSpecjalneTyp;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.action.epodatki.WydrukZbiorczyAction;
import pl.ixranix.alimenty.empatia.action.epodatki.v9.EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.service.WczytanieOdpowiedziEpodatki;
import pl.ixranix.alimenty.empatia.service.dochody.DochodySkladkiOsoby;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

/** The collective print of the MF answers for a person of an application. */
class WydrukZbiorczyMFTest {

    @Test
    void wydrukDochodowOsobyZWniosku() throws Exception {
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        Integer idWniosku = Akcje.wybierzOsobeIWniosek(osoba.getId(), "FA/" + System.nanoTime());
        Akcje.naWniosku(idWniosku, osoba.getId());

        EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action v9 = Akcje.akcja(EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action.class);
        KryteriaWyszukaniaSpecjalneTyp kryterium = new KryteriaWyszukaniaSpecjalneTyp();
        DaneOsobyTyp podatnik = new DaneOsobyTyp();
        podatnik.setPesel(osoba.getPesel());
        kryterium.setOsobaPodstawowa(podatnik);
        kryterium.setCzySpecjalne(false);
        kryterium.setRokPodatkowy("2023");
        v9.setKryterium(kryterium);
        // przygotujInformacjeODochodzie only prepares the query; no answer is stored until wczytaj
        // runs below.
        v9.przygotujInformacjeODochodzie();
        assertTrue(v9.getContext().getValidationErrors().isEmpty(), Akcje.bledy(v9));
        // The page "Odpowiedzi MF" offers the person only once an answer with data is stored, as the print needs.
        Wniosek wniosek = CDI.current().select(WniosekDAO.class).get().znajdzPoId(idWniosku);
        WiadomoscMapper wiadomosci = CDI.current().select(WiadomoscMapper.class).get();
        // Right after the query there is no stored answer, so the mapper returns no one.
        assertTrue(wiadomosci.znajdzOsobyZWnioskuZOdpowiedziaMF(wniosek).isEmpty());
        CDI.current().select(WczytanieOdpowiedziEpodatki.class).get().wczytaj();
        // After loading, exactly this one person is listed.
        assertEquals(List.of(osoba.getId()), wiadomosci.znajdzOsobyZWnioskuZOdpowiedziaMF(wniosek).stream().map(Osoba::getId).collect(Collectors.toList()));

        WydrukZbiorczyAction wydruk = Akcje.akcja(WydrukZbiorczyAction.class);
        wydruk.setWniosek(wniosek);
        wydruk.setOsoba(osoba);
        // The cast makes the test fail if drukuj returns any resolution other than a forward.
        ForwardResolution strona = (ForwardResolution) wydruk.drukuj();
        assertEquals("/jsp/empatia/uslugi/epodatki/wydrukZbiorczy.jsp", strona.getPath());
        // The attribute is cast to DochodySkladkiOsoby; its person and first PIT income come from
        // the loaded answer.
        DochodySkladkiOsoby dochody = (DochodySkladkiOsoby) wydruk.getContext().getRequest().getAttribute("dochody");
        assertEquals(osoba.getId(), dochody.getOsoba().getId());
        // BigDecimal equality also compares scale, so the income must be held with two decimal
        // places.
        assertEquals(new BigDecimal("52340.00"), dochody.getWynikWywolaniaUslugiEpodatki().getPity().get(0).getDochod());
    }
}
