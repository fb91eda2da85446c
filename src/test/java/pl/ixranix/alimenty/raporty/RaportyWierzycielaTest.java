/*
 * Drives three Stripes actions made through Akcje.utworz with their URL and event name, and reads
 * each one's output from the mock request or session. The first test writes a creditor, an
 * application, an income certificate and a decision through Wiersze. It then runs the hectares
 * report and the print of the period's decisions over August 1977, and Wiersze.close deletes those
 * rows afterwards. The second test calls the decision report's Waliduj by hand on a reversed
 * range. The third executes the external launcher's resolution against a mock response to read its
 * redirect.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.raporty.external.RaportyTTAction;
import pl.ixranix.alimenty.action.raporty.wierzyciel.RaportDecyzjiWOkresieAction;
import pl.ixranix.alimenty.action.raporty.wierzyciel.RaportHektaryAction;

/** Creditor reports (income from farm hectares, decisions of a period); the external reports launcher. */
class RaportyWierzycielaTest {

    @Test
    @SuppressWarnings("unchecked")
    void raportujeHektaryIDrukujeDecyzjeOkresu() throws Exception {
        Program.zaloguj("admin", "admin123");
        // The rows exist only inside this block: close() removes them even when an assertion
        // fails, so the ids returned by wstaw are valid only here.
        try (Wiersze w = new Wiersze()) {
            int wierzyciel = w.wstaw("osoba", "imie, nazwisko, pesel", "Jan", "Rolnik", "60010112345");
            // Dated on the first day of the report range set below, so it falls inside
            // 1977-08-01..1977-08-31.
            int wniosek = w.wstaw("wniosek", "id_wierzyciela, nr, data_wniosku", wierzyciel, "W/7/1977", Date.valueOf("1977-08-01"));
            w.wstaw("zaswiadczenie_dochodowe", "id_wniosku, id_osoby, rok_podatkowy, liczba_hektarow, kwota_hektary",
                    wniosek, wierzyciel, "1976", new BigDecimal("3.50"), new BigDecimal("8000.00"));
            w.wstaw("decyzja", "id_wierzyciela, nr_decyzji, data_podjecia", wierzyciel, "FA/77/1", Date.valueOf("1977-08-20"));

            RaportHektaryAction hektary = Akcje.utworz(RaportHektaryAction.class, "/RaportHektary.action", "wykonajRaport");
            hektary.setDataOd(Date.valueOf("1977-08-01"));
            hektary.setDataDo(Date.valueOf("1977-08-31"));
            RedirectResolution doListy = (RedirectResolution) hektary.wykonajRaport();
            // The regex strips the query string, so only the target page is compared, whatever
            // parameters the redirect carries.
            assertEquals("/jsp/raporty/wierzyciel/listaRaportowWierzyciela.jsp", doListy.getUrl(java.util.Locale.ROOT).replaceAll("\\?.*", ""));
            List<Map<String, Object>> osoby = (List<Map<String, Object>>) hektary.getContext().getRequest().getSession().getAttribute("listaOsob");
            // The count of one holds only while no other hectare income in the database falls in
            // that month.
            assertEquals(1, osoby.size());
            assertEquals(new BigDecimal("3.50"), osoby.get(0).get("liczbaHektarow"));

            RaportDecyzjiWOkresieAction decyzje = Akcje.utworz(RaportDecyzjiWOkresieAction.class, "/RaportDecyzjiWOkresie.action", "wydrukListyDecyzji");
            decyzje.setDataOdDec(Date.valueOf("1977-08-01"));
            decyzje.setDataDoDec(Date.valueOf("1977-08-31"));
            assertEquals("/jsp/wydruk/listaTabela.jsp", ((ForwardResolution) decyzje.wydrukListyDecyzji()).getPath());
            pl.ixranix.alimenty.utils.Wydruk wydruk = (pl.ixranix.alimenty.utils.Wydruk) decyzje.getContext().getRequest().getAttribute("wydruk");
            // Each printed row is a list of strings; the decision number is expected in column 3
            // of the first row.
            assertEquals("FA/77/1", ((List<String>) wydruk.getDane().get(0)).get(3));
        }
    }

    @Test
    void odrzucaOkresDecyzjiOdwrotny() throws Exception {
        // No login and no rows: validation is called by hand with its own ValidationErrors, so
        // nothing reaches the database.
        RaportDecyzjiWOkresieAction decyzje = Akcje.utworz(RaportDecyzjiWOkresieAction.class, "/RaportDecyzjiWOkresie.action", "wykonajRaport");
        decyzje.setDataOdDec(Date.valueOf("1977-09-01"));
        decyzje.setDataDoDec(Date.valueOf("1977-08-01"));
        ValidationErrors bledy = new ValidationErrors();
        decyzje.Waliduj(bledy);
        assertNotNull(bledy.get("dataDoDec"));
    }

    @Test
    void uruchamiaRaportyZewnetrzneDomyslnieZRaportow() throws Exception {
        RaportyTTAction tt = Akcje.utworz(RaportyTTAction.class, "/RaportyTT.action", "ttRaporty");
        // ustawDomyslna runs before ttRaporty, so the resolution is built from the default
        // setting; it is then executed on a mock request to expose the redirect URL.
        tt.ustawDomyslna();
        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        tt.ttRaporty().execute(Program.zadanie("/RaportyTT.action"), odpowiedz);
        assertEquals("/raporty", odpowiedz.getRedirectUrl());
    }
}
