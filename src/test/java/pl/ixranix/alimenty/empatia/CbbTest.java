/*
 * Tests the CBB forms against the service server that Akcje.akcja starts. Each test registers the
 * system, creates register persons through Akcje.osoba and puts one into the session's call
 * context with Akcje.wybierzOsobe. It then drives a V4 or V2 verification or share action, either
 * by calling its prefill and handler methods directly or by sending form fields through
 * Akcje.wyslij. The assertions compare the service answers, what the program stored on the person,
 * and the form errors read through Akcje.bledy. Tests that look a person up by PESEL clear that
 * PESEL in a finally block, because the register keeps its rows between runs.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.dao.OsobaDAO;

import pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBBDrzewkoController;
import pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_UdostepnienieV2_ZestawDaneOsobowe_Action;
import pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_UdostepnienieV4_ZestawIdentPESEL_Action;
import pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_WeryfikacjaV2_ZestawIdentPESEL_Action;
import pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_WeryfikacjaV4_ZestawIdentPESEL_Action;
import pl.ixranix.alimenty.model.Osoba;

/** Verify that a person is present in the central beneficiaries database (CBB v4) and share their CBB data. */
class CbbTest {

    /**
     * Verifies a person taken from the context through the V4 action, first one the CBB knows and
     * then one it does not.
     */
    @Test
    void weryfikacjaOsobyZKontekstuWCbb() throws Exception {
        // Must run before any call is built, because the call needs the Empatia record; the record
        // is inserted only when pobierz returns null, so all tests share one record.
        Akcje.systemZarejestrowany();
        OsobaDAO osobaDAO = CDI.current().select(OsobaDAO.class).get();
        // Akcje.osoba derives the birth date from the PESEL: digits 2 and 3 give 30, which is
        // above 20, so the year is 2000 + 14 = 2014, the month is 30 % 20 = 10 and the day is 30,
        // giving 2014-10-30.
        Osoba osoba = Akcje.osoba("14303012343", "Zofia", "Nowak");
        try {
            // Must come before the form action is created, because the prefill can only find the
            // person through the context action that wybierzOsobe leaves in the session.
            Akcje.wybierzOsobe(osoba.getId());
            EmpatiaCBB_WeryfikacjaV4_ZestawIdentPESEL_Action weryfikacja = Akcje.akcja(EmpatiaCBB_WeryfikacjaV4_ZestawIdentPESEL_Action.class);
            // prebind and ustawDaneZkontekstu run in place of request binding, so the PESEL
            // checked next can only have come from the chosen person.
            weryfikacja.prebind();
            weryfikacja.ustawDaneZkontekstu();
            assertEquals("14303012343", weryfikacja.getZestaw().getPesel());
            weryfikacja.weryfikujOsobyWCBB();
            // bledy is read twice, once for the condition and once as the failure message, so a
            // failing run shows the page's error text.
            assertTrue(Akcje.bledy(weryfikacja).isEmpty(), Akcje.bledy(weryfikacja));
            // The identity comes from the service's answer; the next assertion checks that the
            // program also wrote it onto the register row found by id.
            assertEquals(7_000_002L, weryfikacja.getOdpowiedz().getDaneOsoby().getIdTozsamosciCBB());
            // The person of the register with this PESEL and surname keeps the CBB identity.
            assertEquals(7_000_002L, osobaDAO.znajdzPoId(osoba.getId()).getIdTozsamosciCBB());
        } finally {
            // Left without the PESEL, so that a later run finds only its own person.
            osoba.setPesel(null);
            osobaDAO.aktualizuj(osoba);
        }

        // A person the CBB does not hold: the answer carries no person data.
        Osoba nieznana = Akcje.osoba("87032214560", "Anna", "Nieznana");
        // Same flow with fresh actions, so nothing from the first verification carries over.
        Akcje.wybierzOsobe(nieznana.getId());
        EmpatiaCBB_WeryfikacjaV4_ZestawIdentPESEL_Action weryfikacja = Akcje.akcja(EmpatiaCBB_WeryfikacjaV4_ZestawIdentPESEL_Action.class);
        weryfikacja.prebind();
        weryfikacja.ustawDaneZkontekstu();
        weryfikacja.weryfikujOsobyWCBB();
        // An unknown person still yields an answer object, with null person data; if getOdpowiedz
        // itself were null, this line would throw instead of failing.
        assertNull(weryfikacja.getOdpowiedz().getDaneOsoby());
    }

    /**
     * Shares CBB data first with no application in the context and then with one, and then opens
     * the stored answer as a tree.
     */
    @Test
    void udostepnienieDanychOsobyZCbb() throws Exception {
        Akcje.systemZarejestrowany();
        // A person with no birth date and no case in the context: the form opens, the share asks for the case.
        Osoba bezDaty = new Osoba();
        bezDaty.setPesel("87032214560");
        bezDaty.setNazwisko("Kowalska");
        bezDaty.setImie("Anna");
        CDI.current().select(pl.ixranix.alimenty.dao.OsobaDAO.class).get().wstaw(bezDaty);
        Akcje.wybierzOsobe(bezDaty.getId());
        EmpatiaCBB_UdostepnienieV4_ZestawIdentPESEL_Action bezSprawy = Akcje.akcja(EmpatiaCBB_UdostepnienieV4_ZestawIdentPESEL_Action.class);
        bezSprawy.prebind();
        bezSprawy.ustawDaneZkontekstu();
        bezSprawy.udostepnijDane();
        // The share stops before any call when the context holds no application; only the start of
        // the message is compared.
        assertTrue(Akcje.bledy(bezSprawy).startsWith("Wybierz w kontekście wywołania usług wniosek"), Akcje.bledy(bezSprawy));

        Osoba osoba = Akcje.osoba("85061501237", "Jan", "Nowak");
        // nanoTime keeps the application number distinct between runs; wybierzOsobeIWniosek also
        // writes the new application's id into the session's context bean.
        Akcje.wybierzOsobeIWniosek(osoba.getId(), "CBB/" + System.nanoTime());
        EmpatiaCBB_UdostepnienieV4_ZestawIdentPESEL_Action udostepnienie = Akcje.akcja(EmpatiaCBB_UdostepnienieV4_ZestawIdentPESEL_Action.class);
        udostepnienie.prebind();
        udostepnienie.ustawDaneZkontekstu();
        udostepnienie.udostepnijDane();
        assertTrue(Akcje.bledy(udostepnienie).isEmpty(), Akcje.bledy(udostepnienie));
        // The persons are nested under the fetched identity; the assertions take the first person
        // and that person's first address entry.
        var osoby = udostepnienie.getOdpowiedz().getWynikPobraniaTozsamosciSzczeg().getTozsamosc().getOsoby();
        assertEquals(7_000_000L, osoby.getOsoba().get(0).getIdTozsamosciCBB());
        assertEquals("POLNA", osoby.getOsoba().get(0).getDaneAdresowe().get(0).getDane().getUlica());
        assertTrue(!udostepnienie.isNastepnaStrona());

        // The stored answer opens as the tree of the persons (the share form's link).
        try (StronaJsf strona = new StronaJsf()) {
            // The message id goes into the JSF request parameters before Program.utworz builds the
            // controller, which reads it from there.
            strona.faces.getExternalContext().getRequestParameterValuesMap().put("idWiadomosci", new String[] {udostepnienie.getIdWiadomosci().toString()});
            EmpatiaCBBDrzewkoController drzewo = pl.ixranix.alimenty.Program.utworz(EmpatiaCBBDrzewkoController.class);
            // One child under the root means the answer held one person, whose node text carries
            // surname, first name and PESEL.
            assertEquals(1, drzewo.getKorzen().getChildCount());
            assertTrue(((org.primefaces.model.TreeNode) drzewo.getKorzen().getChildren().get(0)).getData().toString().contains("NOWAK JAN PESEL: 85061501237"),
                    ((org.primefaces.model.TreeNode) drzewo.getKorzen().getChildren().get(0)).getData().toString());
        }
    }

    /**
     * V2 verification with PESEL and surname sent as form fields, followed by reopening the stored
     * call.
     */
    @Test
    void weryfikacjaWCbbV2ZFormularza() throws Exception {
        Akcje.systemZarejestrowany();
        OsobaDAO osobaDAO = CDI.current().select(OsobaDAO.class).get();
        Osoba osoba = Akcje.osoba("14303012343", "Zofia", "Nowak");
        try {
            Akcje.wybierzOsobe(osoba.getId());
            EmpatiaCBB_WeryfikacjaV2_ZestawIdentPESEL_Action weryfikacja = Akcje.akcja(EmpatiaCBB_WeryfikacjaV2_ZestawIdentPESEL_Action.class);
            // wyslij only binds and validates, and the empty string means no field errors; the
            // handler runs separately. The surname is sent in lower case, yet the later assertion
            // still expects the identity on the capitalised register row.
            assertEquals("", Akcje.wyslij(weryfikacja, "weryfikujOsobyWCBB", "zestaw.pesel", "14303012343", "zestaw.nazwisko", "nowak"));
            weryfikacja.weryfikujOsobyWCBB();
            // The errors are passed as the message, so a missing identity shows why.
            assertEquals(7_000_002L, weryfikacja.getOdpowiedz().getDaneOsoby().getIdTozsamosciCBB(), Akcje.bledy(weryfikacja));
            assertEquals(7_000_002L, osobaDAO.znajdzPoId(osoba.getId()).getIdTozsamosciCBB());

            // The stored call opens again in the form of its own version, as the person's list of calls leads to it.
            pl.ixranix.alimenty.empatia.action.PokazWywolanieUslugiAction pokaz = Akcje.akcja(pl.ixranix.alimenty.empatia.action.PokazWywolanieUslugiAction.class);
            pokaz.setIdWiadomosci(weryfikacja.getIdWiadomosci());
            assertTrue(((net.sourceforge.stripes.action.RedirectResolution) pokaz.formularz()).getUrl(java.util.Locale.ROOT)
                    .contains("EmpatiaCBB_WeryfikacjaV2_ZestawIdentPESEL_"));
            // A fresh action given only the message id; wyswietlWiadomosc restores both the sent
            // set and the answer from storage.
            EmpatiaCBB_WeryfikacjaV2_ZestawIdentPESEL_Action wiadomosc = Akcje.akcja(EmpatiaCBB_WeryfikacjaV2_ZestawIdentPESEL_Action.class);
            wiadomosc.setIdWiadomosci(weryfikacja.getIdWiadomosci());
            wiadomosc.wyswietlWiadomosc();
            assertEquals("14303012343", wiadomosc.getZestaw().getPesel());
            assertEquals(7_000_002L, wiadomosc.getOdpowiedz().getDaneOsoby().getIdTozsamosciCBB());
        } finally {
            // Left without the PESEL, so that a later run finds only its own person.
            osoba.setPesel(null);
            osobaDAO.aktualizuj(osoba);
        }
    }

    /**
     * V2 share by personal data sent through the form, once with a birth date the service knows
     * and once with one it does not.
     */
    @Test
    void udostepnienieDanychZCbbV2() throws Exception {
        Akcje.systemZarejestrowany();
        // A context person is chosen even though this form's fields come from the request.
        Akcje.wybierzOsobe(Akcje.osoba("85061501237", "Jan", "Nowak").getId());
        EmpatiaCBB_UdostepnienieV2_ZestawDaneOsobowe_Action udostepnienie = Akcje.akcja(EmpatiaCBB_UdostepnienieV2_ZestawDaneOsobowe_Action.class);
        // The date is bound by the program's property binder from the ISO text; an empty result
        // means all three fields bound and validated.
        assertEquals("", Akcje.wyslij(udostepnienie, "udostepnijDane", "zestaw.imie", "Jan", "zestaw.nazwisko", "Nowak", "zestaw.dataUrodzenia", "1985-06-15"));
        udostepnienie.udostepnijDane();
        assertEquals("", Akcje.bledy(udostepnienie));
        assertNotNull(udostepnienie.getOdpowiedz());

        // A person the CBB does not hold: the service's refusal is shown on the form.
        udostepnienie = Akcje.akcja(EmpatiaCBB_UdostepnienieV2_ZestawDaneOsobowe_Action.class);
        assertEquals("", Akcje.wyslij(udostepnienie, "udostepnijDane", "zestaw.imie", "Jan", "zestaw.nazwisko", "Nowak", "zestaw.dataUrodzenia", "1985-06-16"));
        udostepnienie.udostepnijDane();
        // The refusal leaves no answer and reaches the page as a form error whose text contains
        // the service's message.
        assertNull(udostepnienie.getOdpowiedz());
        assertTrue(Akcje.bledy(udostepnienie).contains("Nie zidentyfikowano osoby"), Akcje.bledy(udostepnienie));
    }
}
