/*
 * Checks the report of funds committed for benefits over months. One creditor gets a decision and
 * a 400.00 benefit running from January to February 1983, paid once on a list of 1983-02-15. The
 * akcja helper sets January to March 1983 and code 702300, and only the report kind changes
 * between runs. The second test calls validate directly. The third reads the JSF form and checks
 * that the period fields are required and that months are limited to 1 to 12.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.raporty.RapZaangazowanieSrodkowAction;

/** Funds planned for and paid out in the months of a period, per benefit code or per creditor. */
class RaportZaangazowaniaSrodkowTest {

    @Test
    @SuppressWarnings("unchecked")
    void sumujeSwiadczeniaZaplanowaneIZrealizowane() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int wierzyciel = w.wstaw("osoba", "imie, nazwisko, pesel", "Ewa", "Planowa", "70010112345");
            int decyzja = w.wstaw("decyzja", "id_wierzyciela, nr_decyzji, data_podjecia", wierzyciel, "FA/1/1983", Date.valueOf("1983-01-05"));
            // The benefit ends on 1983-02-28, so March, although inside the report range, adds
            // nothing to the planned sum.
            int swiadczenie = w.wstaw("swiadczenie", "id_decyzji, kwota, kod_swiadczenia, data_poczatku, data_konca",
                    decyzja, new BigDecimal("400.00"), "702300", Date.valueOf("1983-01-01"), Date.valueOf("1983-02-28"));
            int lista = w.wstaw("lista_wyplat", "data_realizacji", Date.valueOf("1983-02-15"));
            // The single realised payment is 400.00 under the same benefit code.
            w.wstaw("pozycja_listy", "id_listy, id_swiadczenia, kwota, kod_rodzaju_swiad", lista, swiadczenie, new BigDecimal("400.00"), "702300");

            // Planned: January and February 1983 (March is past the benefit's end); realised: February's payment.
            RapZaangazowanieSrodkowAction akcja = akcja(0);
            // Kind 0 gives 2 × 400.00 = 800.00 under code 702300.
            assertEquals("/jsp/raporty/zaangazowanieSrodkowFormularz.jsp", ((ForwardResolution) akcja.wykonajRaport()).getPath());
            Map<String, BigDecimal> wynik = (Map<String, BigDecimal>) akcja.getContext().getRequest().getSession().getAttribute("wynik");
            assertEquals(new BigDecimal("800.00"), wynik.get("702300"));

            akcja = akcja(3);
            akcja.wykonajRaport();
            wynik = (Map<String, BigDecimal>) akcja.getContext().getRequest().getSession().getAttribute("wynik");
            // Kind 3 gives 1200.00, which equals the 800.00 planned plus the 400.00 paid.
            assertEquals(new BigDecimal("1200.00"), wynik.get("702300"));

            akcja = akcja(2);
            akcja.wykonajRaport();
            // Kind 2 fills lista with one row per creditor, plus a total in razem.
            List<Map<String, Object>> wierszeWierzycieli = (List<Map<String, Object>>) akcja.getContext().getRequest().getSession().getAttribute("lista");
            assertEquals(1, wierszeWierzycieli.size());
            assertEquals("Planowa", wierszeWierzycieli.get(0).get("nazwisko"));
            assertEquals(new BigDecimal("800.00"), akcja.getContext().getRequest().getSession().getAttribute("razem"));
        }
    }

    @Test
    void odrzucaOkresOdwrotnyIBrakSwiadczen() throws Exception {
        // A start of May 1983 is after the helper's end of March 1983, so the error falls on
        // rokOd. Code 702300 is still ticked, so there is no error on the benefit choice.
        RapZaangazowanieSrodkowAction akcja = akcja(0);
        akcja.setRokOd(1983);
        akcja.setMiesiacOd(5);
        ValidationErrors bledy = new ValidationErrors();
        akcja.validate(bledy);
        assertNotNull(bledy.get("rokOd"));
        assertNull(bledy.get("ktoreSwiadczeniaRaportowac"));

        akcja = akcja(0);
        // With every code unticked, validate must report that no benefit was chosen.
        akcja.setKtoreSwiadczeniaRaportowac(Map.of("702300", false));
        bledy = new ValidationErrors();
        akcja.validate(bledy);
        assertNotNull(bledy.get("ktoreSwiadczeniaRaportowac"));
    }

    /**
     * The helper puts the codes in a HashMap so the action gets a mutable map.
     */
    private static RapZaangazowanieSrodkowAction akcja(int rodzaj) throws Exception {
        RapZaangazowanieSrodkowAction akcja = Akcje.utworz(RapZaangazowanieSrodkowAction.class, "/RapZaangazowanieSrodkow.action", "wykonajRaport");
        akcja.setRokOd(1983);
        akcja.setMiesiacOd(1);
        akcja.setRokDo(1983);
        akcja.setMiesiacDo(3);
        akcja.setRodzajRaportu(rodzaj);
        akcja.setKtoreSwiadczeniaRaportowac(new java.util.HashMap<>(Map.of("702300", true)));
        return akcja;
    }

    /** The report's JSF form: year and month are required (an empty year gave an NPE in the controller's check), months 1 to 12. */
    @Test
    void formularzJsfWymagaOkresu() throws Exception {
        StronaXhtml strona = new StronaXhtml("jsf/raporty/raportZaangazowaniaSrodkow.xhtml");
        // Each of the four period fields must have required set to true. The month fields must
        // also carry a validateLongRange, whose minimum and maximum are joined into 1-12 for the
        // comparison.
        for (String pole : new String[] {"rokOd", "miesiacOd", "rokDo", "miesiacDo"}) {
            org.w3c.dom.Element wejscie = strona.pole("#{raportZaangazowaniaSrodkowController.parametry." + pole + "}");
            assertEquals("true", wejscie.getAttribute("required"), pole);
            if (pole.startsWith("miesiac")) {
                org.w3c.dom.Element zakres = (org.w3c.dom.Element) wejscie.getElementsByTagNameNS("*", "validateLongRange").item(0);
                assertEquals("1-12", zakres.getAttribute("minimum") + "-" + zakres.getAttribute("maximum"), pole);
            }
        }
    }
}
