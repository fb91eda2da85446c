/*
 * Checks the payment schedule generator over a window from the first of this month to two months
 * ahead, for a creditor given a signed granting decision dated thirty days back. The first test
 * compares planned sums before and after this month is put on a payment list, then counts the
 * realized positions. The second adds a payment method through the office's own controller and
 * checks that the JSF page offers its code from the dictionary kept in the servlet context. It
 * then filters the schedule by that code.
 */
package pl.ixranix.alimenty.harmonogramwyplat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaXhtml;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.AktualizatorListener;
import pl.ixranix.alimenty.listaWyplat.ListaWyplatTest;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.system.ListaSposobowRealizacjiController;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;

/** The payment schedule shows planned benefits, and a month already on a list among the paid ones. */
class HarmonogramTest {

    @Test
    void harmonogramZaplanowaneIZrealizowane() throws Exception {
        // Thirty days in milliseconds is 2,592,000,000, beyond the int range, so 30L keeps the
        // product a long.
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(275, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        Osoba wierzyciel = CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela());
        GeneratorHarmonogramuWyplat generator = CDI.current().select(GeneratorHarmonogramuWyplat.class).get();

        ParametryGenerowaniaHarmonogramu parametry = new ParametryGenerowaniaHarmonogramu();
        parametry.setWierzyciel(wierzyciel);
        parametry.setDataOd(LocalDate.now().withDayOfMonth(1));
        parametry.setDataDo(LocalDate.now().plusMonths(2));
        parametry.setTryby(Set.of(ParametryGenerowaniaHarmonogramu.TrybGenerowaniaHarmonogramu.ZAPLANOWANE));
        // The window spans this month and the next two, and 825 is three times the 275 granted;
        // compareTo ignores scale, so 825 and 825.00 both pass.
        assertEquals(0, new BigDecimal("825").compareTo(generator.utworzHarmonogram(parametry).getSumaSwiadczen()));

        // This month goes onto a list: it leaves the plan and shows among the paid ones.
        ListaWyplatTest.generujListe(wierzyciel.getPesel());
        // With this month on a list, two months stay planned: 2 × 275 = 550.
        assertEquals(0, new BigDecimal("550").compareTo(generator.utworzHarmonogram(parametry).getSumaSwiadczen()));
        parametry.setTryby(Set.of(ParametryGenerowaniaHarmonogramu.TrybGenerowaniaHarmonogramu.ZREALIZOWANE));
        // Only the month placed on the list is realized, hence a single position.
        assertEquals(1, generator.utworzHarmonogram(parametry).getPozycje().size());
    }

    /**
     * The JSF page's payment methods are the office's own (the dictionary the servlet context keeps and
     * the payment-methods page refreshes): one added by the office is offered, and the schedule by it lists its benefits.
     */
    @Test
    void stronaOferujeSposobyRealizacjiUrzedu() throws Exception {
        Program.zaloguj("admin", "admin123");
        String nazwa = "przelew urzędu " + System.nanoTime();
        String kod;
        // The JSF context is open only around the controller calls and is closed by
        // try-with-resources before the decision is created.
        try (StronaJsf strona = new StronaJsf()) {
            // The office adds its own method on its payment-methods page.
            ListaSposobowRealizacjiController sposoby = Program.utworz(ListaSposobowRealizacjiController.class);
            sposoby.getSposobRealizacji().setTekst(nazwa);
            sposoby.getSposobRealizacji().setKodSlowaNadrzednego("3");
            sposoby.zapisz();
            // A fresh controller re-reads the methods, so the new one is found by its unique name
            // and its generated code is kept.
            kod = Program.utworz(ListaSposobowRealizacjiController.class).getSposobyRealizacji().stream()
                    .filter(s -> nazwa.equals(s.getTekst())).findFirst().get().getKod();
        }
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(280, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), kod);

        // The checkbox list with id sposoby is read from the page source, and its items are
        // evaluated with applicationScope holding the servlet context's dictionary map, as the
        // running page would see it.
        Element pole = new StronaXhtml("jsf/harmonogramwyplat/harmonogram.xhtml").element("selectManyCheckbox", "id", "sposoby");
        List<Object> kody;
        try (StronaJsf strona = new StronaJsf()) {
            String slownik = AktualizatorListener.SPOSOB_WYPLATY_SLOWNIK_MAPA;
            kody = StronaJsf.pozycje(strona.el("applicationScope", Map.of(slownik, Program.kontekst().getAttribute(slownik))), pole);
        }
        assertTrue(kody.contains(kod), kody.toString());

        ParametryGenerowaniaHarmonogramu parametry = new ParametryGenerowaniaHarmonogramu();
        parametry.setWierzyciel(CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela()));
        parametry.setDataOd(LocalDate.now().withDayOfMonth(1));
        parametry.setDataDo(LocalDate.now().plusMonths(2));
        parametry.setTryby(Set.of(ParametryGenerowaniaHarmonogramu.TrybGenerowaniaHarmonogramu.ZAPLANOWANE));
        parametry.setSposobyRealizacji(Set.of(kod));
        // Filtering by the new code still finds this decision's three months: 3 × 280 = 840.
        assertEquals(0, new BigDecimal("840").compareTo(CDI.current().select(GeneratorHarmonogramuWyplat.class).get()
                .utworzHarmonogram(parametry).getSumaSwiadczen()));
    }
}
