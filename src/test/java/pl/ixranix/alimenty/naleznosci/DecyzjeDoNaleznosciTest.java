/*
 * Each test passes sprawdz an action class, its page, the decision kind, and the link to the
 * decision acted on (as a form property and as a database column). sprawdz creates a creditor and
 * a 700.00 repayment decision dated 1 March 2024. It then posts a 1 February date, which is
 * refused, and a 1 April date, which is saved, and reads the link and splata_od back by SQL. The
 * expiry test then runs the creditor debt calculator to see where the 700 went.
 */
package pl.ixranix.alimenty.naleznosci;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.controller.StripesFilter;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.Przebieg;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaOPotraceniuAction;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaUchylajacaDecyzjeWsNaleznosciAction;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWsOdroczeniaNaleznosciAction;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWygaszajacaNaleznosciAction;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.wierzyciel.naleznosci.KalkulatorZadluzeniaWierzyciela;

/**
 * The decisions that act on a decision on undue benefits (offset, deferral, repeal,
 * expiry). Each refuses a date before the decision it acts on and saves a link to it.
 */
class DecyzjeDoNaleznosciTest {

    /**
     * The last two arguments name the same link twice: the property posted as decision.<property>
     * and the column checked in decyzja_ws_naleznosci.
     */
    @Test
    void potracenie() throws Exception {
        sprawdz(DecyzjaOPotraceniuAction.class, "/jsp/decyzja/naleznosciPotracenie.jsp", RodzajDecyzjiWsNaleznosci.DECYZJA_O_POTRACENIU,
                "idDecyzjiPotracanej", "id_decyzji_potracanej");
    }

    @Test
    void odroczenie() throws Exception {
        sprawdz(DecyzjaWsOdroczeniaNaleznosciAction.class, "/jsp/decyzja/naleznosciOdroczenie.jsp", RodzajDecyzjiWsNaleznosci.DECYZJA_O_ODROCZENIU,
                "idDecyzjiOdraczanej", "id_decyzji_odraczanej");
    }

    @Test
    void uchylenie() throws Exception {
        sprawdz(DecyzjaUchylajacaDecyzjeWsNaleznosciAction.class, "/jsp/decyzja/naleznosciUchylenie.jsp", RodzajDecyzjiWsNaleznosci.UCHYLENIE,
                "idDecyzjiUchylanej", "id_decyzji_uchylanej");
    }

    /**
     * sprawdz returns the creditor id, so the debt is computed for the creditor whose decision was
     * just expired.
     */
    @Test
    void wygaszeniePrzenosiNaleznoscDoWygaszonych() throws Exception {
        int wierzyciel = sprawdz(DecyzjaWygaszajacaNaleznosciAction.class, "/jsp/decyzja/naleznosciWygaszenie.jsp", RodzajDecyzjiWsNaleznosci.WYGASZENIE,
                "idDecyzjiWygaszanej", "id_decyzji_wygaszanej");
        Osoba osoba = new Osoba();
        osoba.setId(wierzyciel);
        // The Osoba carries only the id, and the balance is taken at 31 December 2024.
        var dlug = CDI.current().select(KalkulatorZadluzeniaWierzyciela.class).get().policzZadluzenie(osoba, LocalDate.of(2024, 12, 31));
        // All 700 from sprawdz's decision counts as expired, and signum 0 means nothing is left to
        // repay.
        assertEquals(0, new BigDecimal("700").compareTo(dlug.getWygaszone()));
        assertEquals(0, dlug.getPozostaloDoSplaty().signum());
    }

    /**
     * Opens the form, then posts it as the page does: a date before the decision acted on is
     * refused, a later one saved; gives the creditor's id.
     */
    private static <T extends ActionBean> int sprawdz(Class<T> klasa, String strona, RodzajDecyzjiWsNaleznosci rodzaj,
            String powiazanie, String kolumna) throws Exception {
        // A fresh creditor makes the SQL lookups by id_wierzyciela and rodzaj hit only this test's
        // row.
        int wierzyciel = Dane.osoba("Wierzyciel");
        // The 1 March 2024 date is the bound the later posts test against. The returned id is
        // posted as the link.
        int naleznosc = Naleznosci.decyzjaOZwrocie(wierzyciel, "700.00", LocalDate.of(2024, 3, 1));

        // The URL comes from the Stripes action resolver, so one helper serves all four action
        // classes.
        Przebieg<T> formularz = new Przebieg<>(klasa, StripesFilter.getConfiguration().getActionResolver().getUrlBinding(klasa)).pole("decyzja.idWierzyciela", wierzyciel);
        // The event is doFormatki. The assertion checks that the page returned is the class's own
        // page, not the path passed in.
        assertEquals(strona, ((ForwardResolution) formularz.wyslij("doFormatki", "/jsp/decyzja/naleznosci.jsp")).getPath());
        // Reflection is needed because T is bounded only by ActionBean, which has no getDecyzja.
        DecyzjaWsNaleznosci decyzja = (DecyzjaWsNaleznosci) klasa.getMethod("getDecyzja").invoke(formularz.akcja);
        assertEquals("${auto}", decyzja.getNr());
        formularz.pole("decyzja.rodzaj", rodzaj.name()).pole("decyzja.nr", "D/" + System.nanoTime()).pole("decyzja.idSzablonu", 1)
                .pole("decyzja." + powiazanie, naleznosc).pole("decyzja.splataOd", "2024-05-01").pole("decyzja.splataDo", "2024-10-31");

        // 1 February 2024 is before the 1 March decision, so the save is refused on decyzja.data.
        formularz.pole("decyzja.data", "2024-02-01").wyslij("zapisz", strona);
        assertNotNull(formularz.akcja.getContext().getValidationErrors().get("decyzja.data"), formularz::bledy);

        // 1 April is after 1 March, so the save redirects.
        assertTrue(formularz.pole("decyzja.data", "2024-04-01").wyslij("zapisz", strona) instanceof RedirectResolution, formularz::bledy);
        // The row is found by the kind's stored value from getValue(). Casting to Number accepts
        // whatever numeric type the driver returns.
        assertEquals(naleznosc, ((Number) Program.wartosc("select " + kolumna + " from decyzja_ws_naleznosci where id_wierzyciela = ? and rodzaj = ?",
                wierzyciel, rodzaj.getValue())).intValue());
        // The comparison is with java.sql.Date because the column is returned as that type, and
        // equality needs the same type.
        assertEquals(java.sql.Date.valueOf("2024-05-01"), Program.wartosc("select splata_od from decyzja_ws_naleznosci where id_wierzyciela = ? and rodzaj = ?",
                wierzyciel, rodzaj.getValue()));
        return wierzyciel;
    }
}
