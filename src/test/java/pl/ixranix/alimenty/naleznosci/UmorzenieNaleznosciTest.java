/*
 * Exercises writing off undue benefits from both sides, the application and the decision. Each
 * test builds a creditor and a return decision for February 2024 through the Naleznosci helpers.
 * It then drives a Stripes action, a JSF controller or the three-step write-off wizard posted
 * through Przebieg, and reads the outcome back with SQL or the debt calculator. The wizard tests
 * post each step with every field gathered so far, as the pages' forms carry earlier steps'
 * fields. Validation errors are expected to keep the wizard on the page it came from.
 */
package pl.ixranix.alimenty.naleznosci;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.Przebieg;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWsUmNaleznosciAction;
import pl.ixranix.alimenty.action.wniosek.WniosekOUmorzenieAction;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.wierzyciel.naleznosci.KalkulatorZadluzeniaWierzyciela;

/** The application for a write-off, then the write-off decision over the chosen items. */
class UmorzenieNaleznosciTest {

    @Test
    void wniosekOUmorzenie() throws Exception {
        int wierzyciel = Dane.osoba("Wierzyciel");
        int decyzja = Naleznosci.decyzjaOZwrocie(wierzyciel, "300.00", LocalDate.of(2024, 2, 1));

        WniosekOUmorzenieAction wniosek = Dane.akcja(WniosekOUmorzenieAction.class, "/WniosekOUmorzenie.action");
        // preBind reads the person from this request parameter, so it must be in the map before
        // preBind runs; the assert after the forward expects that id as the applicant.
        wniosek.getContext().getRequest().getParameterMap().put("osoba.id", new String[] {String.valueOf(wierzyciel)});
        wniosek.preBind();
        assertEquals("/jsp/wniosek/umorzenie_nal_1.jsp", ((ForwardResolution) wniosek.doFormatki()).getPath());
        assertEquals(wierzyciel, wniosek.getWniosekOUmorzenie().getIdOsobaSkladajaca());
        wniosek.getWniosekOUmorzenie().setNr("WU/" + wierzyciel);
        wniosek.getWniosekOUmorzenie().setIdDecyzjiUmarzanej(decyzja);

        ValidationErrors bezKwot = new ValidationErrors();
        // With no amount set, validation reports it under the amount's field path; after 300 is
        // set, the second check must come back empty before the save.
        wniosek.sprawdzPrzedZapisem(bezKwot);
        assertTrue(bezKwot.containsKey("wniosekOUmorzenie.kwotaNaleznosci"));
        wniosek.getWniosekOUmorzenie().setKwotaNaleznosci(300.0);
        ValidationErrors bledy = new ValidationErrors();
        wniosek.sprawdzPrzedZapisem(bledy);
        assertTrue(bledy.isEmpty());
        wniosek.zapisz();
        // The saved row, found by its number, must point at the decision being written off.
        assertEquals(decyzja, ((Number) Program.wartosc("select id_decyzji_umarzanej from wniosek_umorzenie where nr = ?", "WU/" + wierzyciel)).intValue());

        // Reopened, the application shows the decision it is about.
        WniosekOUmorzenieAction ponownie = Dane.akcja(WniosekOUmorzenieAction.class, "/WniosekOUmorzenie.action");
        ponownie.getContext().getRequest().getParameterMap().put("osoba.id", new String[] {String.valueOf(wierzyciel)});
        // Passing the stored application's id makes preBind load that application, with its
        // decision id, instead of starting a blank one.
        ponownie.getContext().getRequest().getParameterMap().put("wniosekumorzenie.id", new String[] {String.valueOf(
                ((Number) Program.wartosc("select id from wniosek_umorzenie where nr = ?", "WU/" + wierzyciel)).intValue())});
        ponownie.preBind();
        assertEquals(decyzja, ponownie.getWniosekOUmorzenie().getIdDecyzjiUmarzanej());
    }

    @Test
    void wniosekZeStronyJsfNaLiscieWnioskowWierzyciela() throws Exception {
        Program.zaloguj("admin", "admin123");
        int wierzyciel = Dane.osoba("Wierzyciel");
        int decyzja = Naleznosci.decyzjaOZwrocie(wierzyciel, "300.00", LocalDate.of(2024, 2, 1));
        // The person is loaded through the CDI-managed DAO and set on both controllers before they
        // are used.
        Osoba osoba = CDI.current().select(pl.ixranix.alimenty.dao.OsobaDAO.class).get().znajdzPoId(wierzyciel);
        try (pl.ixranix.alimenty.StronaJsf strona = new pl.ixranix.alimenty.StronaJsf()) {
            var wniosek = pl.ixranix.alimenty.StronaJsf.bean(pl.ixranix.alimenty.wierzyciel.naleznosci.wniosekOUmorzenie.WniosekWsNaleznosciController.class,
                    w -> w.setOsoba(osoba));
            wniosek.getWniosek().setRodzaj(pl.ixranix.alimenty.model.enums.RodzajWnioskuWsNaleznosci.ROZLOZENIE_NA_RATY);
            wniosek.getWniosek().setIdDecyzjiUmarzanej(decyzja);
            wniosek.getWniosek().setKwotaNaleznosci(200.0);
            // The save goes through the JSF controller, not the Stripes action used in the test
            // above.
            wniosek.zapisz();
            // the creditor's list (the form names the decision, not the applicant) shows it
            var lista = pl.ixranix.alimenty.StronaJsf.bean(pl.ixranix.alimenty.wierzyciel.naleznosci.wniosekOUmorzenie.ListaWnioskowWsNaleznosciController.class,
                    l -> l.setOsoba(osoba));
            // The list controller for the same person must show exactly one application, the one
            // just saved, matched by id.
            assertEquals(1, lista.getWnioski().size());
            assertEquals(wniosek.getWniosek().getId(), lista.getWnioski().get(0).getId());
        }
    }

    @Test
    void decyzjaUmarzajacaPozycje() throws Exception {
        int wierzyciel = Dane.osoba("Wierzyciel");
        int decyzja = Naleznosci.decyzjaOZwrocie(wierzyciel, "500.00", LocalDate.of(2024, 2, 1));
        int pozycja = Program.wstaw("insert into naleznosc_pozycja (id, id_decyzji_ws_naleznosci, rodzaj_naleznosci, forma_zwrotu, kwota_raty,"
                + " termin_splaty) values (next value for seq_naleznosc_pozycja, ?, 'NALEZNOSC_ZALICZKA', '1', 500, '2024-09-30')", decyzja);
        // a second item, not written off: the page offers 0 for it (the save reads both amounts of every item)
        Program.wstaw("insert into naleznosc_pozycja (id, id_decyzji_ws_naleznosci, rodzaj_naleznosci, forma_zwrotu, kwota_raty,"
                + " termin_splaty) values (next value for seq_naleznosc_pozycja, ?, 'NALEZNOSC_ZALICZKA', '1', 100, '2024-12-31')", decyzja);

        // The three steps of the wizard posted as its pages post them (the form carries the earlier
        // steps' fields), the dates as typed text.
        Przebieg<DecyzjaWsUmNaleznosciAction> kreator = new Przebieg<>(DecyzjaWsUmNaleznosciAction.class, "/DecyzjaWsUmNaleznosci.action")
                .pole("osoba.id", wierzyciel);
        String krok1 = "/jsp/decyzja/umarzanie_naleznosci_1.jsp";
        // The first step is posted as if from the decision list page; it forwards to step one and
        // fills in today's date as the default.
        assertEquals(krok1, ((ForwardResolution) kreator.wyslij("pierwszyKrok", "/ListaDecyzjiWsNaleznosci.action")).getPath());
        assertEquals(LocalDate.now(), kreator.akcja.getDecyzjaWsUmNaleznosci().getData());
        kreator.pole("decyzjaWsUmNaleznosci.idWierzyciela", wierzyciel).pole("decyzjaWsUmNaleznosci.rodzaj", RodzajDecyzjiWsNaleznosci.UMARZAJACA.name())
                .pole("decyzjaWsUmNaleznosci.nr", "UM/" + wierzyciel).pole("decyzjaWsUmNaleznosci.idDecyzjiUmarzanej", decyzja)
                .pole("decyzjaWsUmNaleznosci.data", "2024-01-15");
        // With 2024-01-15 the second step must fail and leave validation errors; the same post
        // with 2024-06-01 then passes.
        kreator.wyslij("drugiKrok", krok1);
        assertFalse(kreator.akcja.getContext().getValidationErrors().isEmpty());

        kreator.pole("decyzjaWsUmNaleznosci.data", "2024-06-01");
        assertEquals("/jsp/decyzja/umarzanie_naleznosci_2.jsp", ((ForwardResolution) kreator.wyslij("drugiKrok", krok1)).getPath(), kreator::bledy);
        // The first listed item must be the 500 one; the 100 item sits at index 1.
        NaleznoscPozycja doUmorzenia = kreator.akcja.getNaleznoscPozycja().get(0);
        assertEquals(pozycja, doUmorzenia.getId());
        // The step-two JSP's own value expressions for the index-1 row are evaluated against the
        // action, so the post carries what the page would show for a row left untouched.
        pl.ixranix.alimenty.StronaJsp krok2 = new pl.ixranix.alimenty.StronaJsp("/jsp/decyzja/umarzanie_naleznosci_2.jsp");
        kreator.pole("naleznoscPozycja[1].id", kreator.akcja.getNaleznoscPozycja().get(1).getId())
                .pole("naleznoscPozycja[1].kwotaRaty", kreator.akcja.getNaleznoscPozycja().get(1).getKwotaRaty());
        for (String kwota : new String[] {"umorzenieKwota", "umorzenieOdsetki"}) {
            kreator.pole("naleznoscPozycja[1]." + kwota, krok2.wartosc("naleznoscPozycja[${i.index}]." + kwota, "naleznoscPozycja[1]." + kwota, kreator.akcja));
        }
        // The first item is posted with 600 written off, more than its 500, and the save must
        // answer with validation errors.
        kreator.pole("naleznoscPozycja[0].id", pozycja).pole("naleznoscPozycja[0].kwotaRaty", doUmorzenia.getKwotaRaty())
                .pole("naleznoscPozycja[0].umorzenieKwota", "600").pole("naleznoscPozycja[0].umorzenieOdsetki", "0")
                .pole("decyzjaWsUmNaleznosci.idSzablonu", 1).pole("decyzjaWsUmNaleznosci.dataDoreczenia", "2024-06-05");
        kreator.wyslij("zapisz", "/jsp/decyzja/umarzanie_naleznosci_3.jsp");
        assertFalse(kreator.akcja.getContext().getValidationErrors().isEmpty());
        // Lowering the write-off to 200 lets the save redirect.
        kreator.pole("naleznoscPozycja[0].umorzenieKwota", "200");
        assertTrue(kreator.wyslij("zapisz", "/jsp/decyzja/umarzanie_naleznosci_3.jsp") instanceof RedirectResolution, kreator::bledy);
        // The decision keeps the typed date, 2024-06-01, not the default today.
        assertEquals(java.sql.Date.valueOf("2024-06-01"), Program.wartosc("select data from decyzja_ws_naleznosci where nr = ?", "UM/" + wierzyciel));

        Osoba osoba = new Osoba();
        osoba.setId(wierzyciel);
        // The calculator, at the year's end, must see 200 written off and 300 still to pay.
        var dlug = CDI.current().select(KalkulatorZadluzeniaWierzyciela.class).get().policzZadluzenie(osoba, LocalDate.of(2024, 12, 31));
        assertEquals(0, new BigDecimal("200").compareTo(dlug.getUmorzone()));
        assertEquals(0, new BigDecimal("300").compareTo(dlug.getPozostaloDoSplaty()));
    }

    @Test
    void pozycjaZPustymiKwotamiNieJestUmarzana() throws Exception {
        int wierzyciel = Dane.osoba("Wierzyciel");
        int decyzja = Naleznosci.decyzjaOZwrocie(wierzyciel, "600.00", LocalDate.of(2024, 2, 1));
        // One statement serves both items, with the amount and due date bound as parameters.
        String wstaw = "insert into naleznosc_pozycja (id, id_decyzji_ws_naleznosci, rodzaj_naleznosci, forma_zwrotu, kwota_raty,"
                + " termin_splaty) values (next value for seq_naleznosc_pozycja, ?, 'NALEZNOSC_ZALICZKA', '1', ?, ?)";
        int umarzana = Program.wstaw(wstaw, decyzja, 500, "2024-09-30");
        int pusta = Program.wstaw(wstaw, decyzja, 100, "2024-12-31");
        String krok1 = "/jsp/decyzja/umarzanie_naleznosci_1.jsp", krok2 = "/jsp/decyzja/umarzanie_naleznosci_2.jsp";
        String krok3 = "/jsp/decyzja/umarzanie_naleznosci_3.jsp";
        // Unlike the test above, the first step is not posted: every decision field is set up
        // front, and the first post is the second step.
        Przebieg<DecyzjaWsUmNaleznosciAction> kreator = new Przebieg<>(DecyzjaWsUmNaleznosciAction.class, "/DecyzjaWsUmNaleznosci.action")
                .pole("osoba.id", wierzyciel).pole("decyzjaWsUmNaleznosci.idWierzyciela", wierzyciel)
                .pole("decyzjaWsUmNaleznosci.rodzaj", RodzajDecyzjiWsNaleznosci.UMARZAJACA.name()).pole("decyzjaWsUmNaleznosci.nr", "UP/" + wierzyciel)
                .pole("decyzjaWsUmNaleznosci.idDecyzjiUmarzanej", decyzja).pole("decyzjaWsUmNaleznosci.data", "2024-06-01");
        assertEquals(krok2, ((ForwardResolution) kreator.wyslij("drugiKrok", krok1)).getPath(), kreator::bledy);
        // The second item's amounts are cleared on the page: they count as nothing written off.
        kreator.pole("naleznoscPozycja[0].id", umarzana).pole("naleznoscPozycja[0].kwotaRaty", "500").pole("naleznoscPozycja[0].umorzenieKwota", "200")
                .pole("naleznoscPozycja[1].id", pusta).pole("naleznoscPozycja[1].kwotaRaty", "100")
                .pole("naleznoscPozycja[1].umorzenieKwota", "").pole("naleznoscPozycja[1].umorzenieOdsetki", "");
        // Empty strings for the second item's amounts must still pass the third step.
        assertEquals(krok3, ((ForwardResolution) kreator.wyslij("trzeciKrok", krok2)).getPath(), kreator::bledy);
        kreator.pole("decyzjaWsUmNaleznosci.idSzablonu", 1);
        assertTrue(kreator.wyslij("zapisz", krok3) instanceof RedirectResolution, kreator::bledy);
        // Only the first item gets a write-off amount, the 200 posted for it.
        assertEquals(0, new BigDecimal("200").compareTo((BigDecimal) Program.wartosc("select umorzenie_kwota from naleznosc_pozycja where id = ?", umarzana)));
        // The item posted with empty amounts gets no write-off decision id.
        assertEquals(null, Program.wartosc("select id_decyzji_umarzajacej from naleznosc_pozycja where id = ?", pusta));
    }
}
