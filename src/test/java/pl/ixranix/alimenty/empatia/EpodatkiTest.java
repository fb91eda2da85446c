/*
 * Tests the e-Podatki actions of versions 6 to 9 against the service server. v7 and v8 answer at
 * once, while v9 only places an order. The WczytanieOdpowiedziEpodatki job later fetches that
 * order's result and stores it on the message, which the employee then opens through
 * PokazWywolanieUslugiAction. One test builds that job around a Mockito mock of the MF port to
 * feed it chosen order statuses. The helper wersja8, also used by
 * EpodatkiDodatkoweIPonowieniaTest, runs a full v8 call for whoever is in the context and returns
 * the action with its answer or errors.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;
import org.mockito.Mockito;

import pl.gov.mpips.wsdl.csizs.pi.mf.v9.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.DaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeODochodzieTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.KryteriaWyszukaniaSpecjalneTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.StatusZlecenia;
import pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiV6_Pesel_Action;
import pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiV7_Pesel_Action;
import pl.ixranix.alimenty.empatia.action.epodatki.EmpatiaEpodatkiV8_Pesel_Action;
import pl.ixranix.alimenty.empatia.action.epodatki.v9.EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action;
import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.service.WczytanieOdpowiedziEpodatki;
import pl.ixranix.alimenty.generic.integracja.cdi.AlimentyMessages;
import pl.ixranix.alimenty.mapper.PowiadomienieMapper;
import pl.ixranix.alimenty.model.Osoba;

/** MF e-Podatki income data (v7, v8 at once; v9 ordered, its result fetched by the e-Podatki job) and the repeated-call check. */
class EpodatkiTest {

    @Test
    void dochodyZaRokWersja8() throws Exception {
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        Akcje.wybierzOsobe(osoba.getId());
        // wersja8 returns the action whether or not the call succeeded, so the errors are checked
        // here.
        EmpatiaEpodatkiV8_Pesel_Action v8 = wersja8();
        assertTrue(v8.getContext().getValidationErrors().isEmpty(), Akcje.bledy(v8));
        var pity = v8.getOdpowiedz().getInformacjeODochodzie().getDaneODochodach().getOsobaPodstawowa().getPit();
        assertEquals(2, pity.size());
        assertEquals(new BigDecimal("57210.50"), pity.get(0).getDochod());
        assertNotNull(v8.getIdWiadomosci());

        // The same person's income cannot be asked for again while the answer is there.
        EmpatiaEpodatkiV8_Pesel_Action ponownie = Akcje.akcja(EmpatiaEpodatkiV8_Pesel_Action.class);
        ponownie.ustawDane();
        ponownie.ustawDaneDrugiejOsoby();
        ponownie.udostepnij();
        assertTrue(Akcje.bledy(ponownie).contains("została już wywołana"));
    }

    @Test
    void zlecenieWersja9IOdbiorWyniku() throws Exception {
        Osoba osoba = Akcje.osoba("87032214560", "Anna", "Kowalska");
        // A debtor with an interview (no application) in the context: the order goes out with the interview's number.
        Akcje.wybierzOsobe(osoba.getId());
        pl.ixranix.alimenty.model.WywiadAlimentacyjny wywiad = new pl.ixranix.alimenty.model.WywiadAlimentacyjny();
        wywiad.setIdDluznika(osoba.getId());
        // The number is made distinct per run because the log check below searches the XML for it.
        wywiad.setNumer("W/" + System.nanoTime() % 100000);
        CDI.current().select(pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO.class).get().wstaw(wywiad);
        ((pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction) Akcje.sesja().getSession()
                .getAttribute("/EmpatiaKontekstWywolaniaUslugi.action")).getKontekstWywolaniaUslugBean().setIdWywiadu(wywiad.getId());
        // The interview id was written straight into the session's context bean, so the context
        // holds an interview and no application.
        EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action v9 = Akcje.akcja(EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action.class);
        KryteriaWyszukaniaSpecjalneTyp kryterium = new KryteriaWyszukaniaSpecjalneTyp();
        DaneOsobyTyp podatnik = new DaneOsobyTyp();
        podatnik.setPesel("87032214560");
        kryterium.setOsobaPodstawowa(podatnik);
        kryterium.setCzySpecjalne(false);
        // A year that is not a number is rejected by the action before any call, which leaves no
        // answer.
        kryterium.setRokPodatkowy("rok");
        v9.setKryterium(kryterium);
        v9.przygotujInformacjeODochodzie();
        assertTrue(Akcje.bledy(v9).contains("Podaj poprawny rok podatkowy"));
        assertNull(v9.getOdpowiedz());

        // A new action for the second attempt, so the first one's errors do not carry over; the
        // same criteria object is reused with a valid year.
        v9 = Akcje.akcja(EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action.class);
        kryterium.setRokPodatkowy("2023");
        v9.setKryterium(kryterium);
        v9.przygotujInformacjeODochodzie();
        assertTrue(v9.getContext().getValidationErrors().isEmpty(), Akcje.bledy(v9));
        assertNotNull(v9.getOdpowiedz().getIdentyfikatorZlecenia());
        // The order's message id is read from the session's context bean; it is null only when
        // there is no session.
        Long idWiadomosci = Akcje.sesja().getSession() == null ? null
                : ((pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction) Akcje.sesja().getSession()
                        .getAttribute("/EmpatiaKontekstWywolaniaUslugi.action")).getKontekstWywolaniaUslugBean().getIdOstatniejWiadomosci();

        // Runs the result job once so that this order's result is fetched and stored.
        CDI.current().select(WczytanieOdpowiedziEpodatki.class).get().wczytaj();
        // The job asks for the result with the case number the order was sent with.
        pl.ixranix.alimenty.empatia.action.EmpatiaDziennikOperacjiAction dziennik = Akcje.akcja(pl.ixranix.alimenty.empatia.action.EmpatiaDziennikOperacjiAction.class);
        dziennik.setOperacja("pobierzInformacjeODochodzie");
        // The number is wrapped in ">" and "</" so that it matches a whole element value and not
        // part of a longer one.
        assertTrue(dziennik.getLogiEmpatii().stream().anyMatch(l -> l.getXml().contains(">" + wywiad.getNumer() + "</")));

        // The employee opens the answered call from its notification (which marks it read).
        pl.ixranix.alimenty.empatia.action.PokazWywolanieUslugiAction pokaz = Akcje.akcja(pl.ixranix.alimenty.empatia.action.PokazWywolanieUslugiAction.class);
        pokaz.setIdWiadomosci(idWiadomosci);
        // The returned resolution is not followed; the result is opened by a separate action given
        // the same message id.
        pokaz.formularz();
        EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action wynik = Akcje.akcja(EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action.class);
        wynik.setIdWiadomosci(idWiadomosci);
        wynik.wyswietlWiadomosc();
        // The income is read through getOdpowiedzZDanymi, whereas getOdpowiedz after the order
        // held only the order identifier.
        var pit = wynik.getOdpowiedzZDanymi().getInformacjeODochodzie().getDaneODochodach().getOsobaPodstawowa().getPit().get(0);
        assertEquals(new BigDecimal("38900.00"), pit.getDochod());
    }

    /** A v9 order the service reports as still waiting is stored with another status than one whose identifier it does not know. */
    @Test
    void zlecenieOczekujaceIBledneMajaRozneStatusy() throws Exception {
        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        // An application in the context, so the order can go out.
        Akcje.wybierzOsobeIWniosek(osoba.getId(), "FA/" + System.nanoTime());
        EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action v9 = Akcje.akcja(EmpatiaEpodatki_KryteriaWyszukaniaSpecjalneTyp_Action.class);
        KryteriaWyszukaniaSpecjalneTyp kryterium = new KryteriaWyszukaniaSpecjalneTyp();
        kryterium.setOsobaPodstawowa(new DaneOsobyTyp());
        kryterium.getOsobaPodstawowa().setPesel(osoba.getPesel());
        kryterium.setCzySpecjalne(false);
        kryterium.setRokPodatkowy("2023");
        v9.setKryterium(kryterium);
        v9.przygotujInformacjeODochodzie();
        String zlecenie = v9.getOdpowiedz().getIdentyfikatorZlecenia();

        WiadomoscMapper wiadomosci = CDI.current().select(WiadomoscMapper.class).get();
        // Finds this order's stored message among those waiting for a result, by the order
        // identifier kept in its extra attribute; get fails the test if the order was not stored
        // as waiting.
        Long id = wiadomosci.znajdzEpodatkiDoOdebraniaWyniku().stream().filter(w -> zlecenie.equals(w.getDodatkowyAtrybut())).findFirst().get().getId();
        // The service answers this order with the given status (the other orders waiting get no answer).
        ZapytEPODATKI mf = Mockito.mock(ZapytEPODATKI.class);
        // Built by hand with the mock as the MF port and the other collaborators taken from CDI,
        // so only the service's answers differ from the program's.
        WczytanieOdpowiedziEpodatki wczytanie = new WczytanieOdpowiedziEpodatki(mf, wiadomosci, CDI.current().select(TrescMapper.class).get(),
                CDI.current().select(AlimentyMessages.class).get(), CDI.current().select(PowiadomienieMapper.class).get());
        List<Integer> statusy = new ArrayList<>();
        for (StatusZlecenia status : List.of(StatusZlecenia.OCZEKUJACE, StatusZlecenia.NIEPOPRAWNY_IDENTYFIKATOR)) {
            KodpPobierzInformacjeODochodzieTyp odpowiedz = new KodpPobierzInformacjeODochodzieTyp();
            odpowiedz.setStatusZlecenia(status);
            // argThat matches only requests carrying this order's identifier; each pass redefines
            // the answer before wczytaj runs.
            Mockito.when(mf.pobierzInformacjeODochodzie(Mockito.argThat(z -> z != null && zlecenie.equals(z.getIdentyfikatorZlecenia())))).thenReturn(odpowiedz);
            wczytanie.wczytaj();
            // Records the last order status stored after each pass: first for OCZEKUJACE, then for
            // NIEPOPRAWNY_IDENTYFIKATOR.
            statusy.add(wiadomosci.znajdzPoId(id).getOstatniStatusZlecenia());
        }
        // A status must be stored for the waiting order, and the wrong-identifier answer must
        // store a different one.
        assertNotNull(statusy.get(0));
        assertNotEquals(statusy.get(0), statusy.get(1));
    }

    @Test
    void dochodyZaRokWersja7() throws Exception {
        Osoba osoba = Akcje.osoba("02231505675", "Piotr", "Nowak");
        Akcje.wybierzOsobe(osoba.getId());
        EmpatiaEpodatkiV7_Pesel_Action v7 = Akcje.akcja(EmpatiaEpodatkiV7_Pesel_Action.class);
        v7.ustawDane();
        v7.ustawDaneDrugiejOsoby();
        // The year is set after the prefill so that it is not overwritten.
        v7.getZadanie().getKryteriaWymPesel().setRokPodatkowy("2024");
        v7.udostepnij();
        assertTrue(Akcje.bledy(v7).isEmpty(), Akcje.bledy(v7));
        assertEquals(new BigDecimal("12100.00"),
                v7.getOdpowiedz().getOdpowiedzUdostepnianieDanychODochodach().getOsoba1().getPIT().get(0).getDochod());
        // The result page reads each PIT's columns as JSP EL resolves them (the joint flag is a Boolean isCzyWspolne()).
        pl.ixranix.alimenty.Strony.sprawdzOdczyt("jsp/empatia/uslugi/epodatki/v7/udostepnienie/formularze/pesel.jsp", "pit",
                v7.getOdpowiedz().getOdpowiedzUdostepnianieDanychODochodach().getOsoba1().getPIT().get(0));
    }

    /** The v6 form opened with no person chosen (nothing to prefill) shows empty, without an error. */
    @Test
    void formularzWersja6BezOsoby() throws Exception {
        // null clears the person in the context bean, so the form has nothing to prefill.
        Akcje.wybierzOsobe(null);
        EmpatiaEpodatkiV6_Pesel_Action v6 = Akcje.akcja(EmpatiaEpodatkiV6_Pesel_Action.class);
        // The formularz event with no fields still goes through binding and validation; the empty
        // string means no errors were added.
        assertEquals("", Akcje.wyslij(v6, "formularz"));
    }

    /** The income of the chosen person (and the second person) for 2024 asked of e-Podatki v8. */
    static EmpatiaEpodatkiV8_Pesel_Action wersja8() throws Exception {
        // Akcje.akcja logs in and builds a new request each time, so every call to this helper
        // gets a fresh action tied to the session's current context.
        EmpatiaEpodatkiV8_Pesel_Action v8 = Akcje.akcja(EmpatiaEpodatkiV8_Pesel_Action.class);
        v8.ustawDane();
        v8.ustawDaneDrugiejOsoby();
        // v8 keeps the tax year under getKryteriaWyszukania, unlike v7, which keeps it under
        // getKryteriaWymPesel.
        v8.getZadanie().getKryteriaWyszukania().setRokPodatkowy("2024");
        v8.udostepnij();
        return v8;
    }
}
