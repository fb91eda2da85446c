/*
 * Grants a benefit starting a month back and generates this month's payment list for the creditor.
 * It then runs the schedule report for this month and the next, which leaves its positions in the
 * session: one comes from the generated list and one is only planned. Last, a period ending before
 * it starts is rejected by validation.
 */
package pl.ixranix.alimenty.wierzyciel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.YearMonth;
import java.util.Date;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.osoba.HarmonogramAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.listaWyplat.ListaWyplatTest;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;

/** The payment schedule through /Harmonogram.action: this month's paid position from the list, next month's benefit still planned. */
class HarmonogramWyplatTest {

    @Test
    void harmonogramMaWyplateZListyIZaplanowana() throws Exception {
        // The long literal keeps 30 days in milliseconds, 2,592,000,000, from overflowing the int
        // limit.
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(350, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        ListaWyplatTest.generujListe(CDI.current().select(OsobaDAO.class).get().znajdzPoId(decyzja.getIdWierzyciela()).getPesel());
        YearMonth teraz = YearMonth.now();
        // plusMonths rolls December over to January of the next year, so rokDo may differ from
        // rokOd.
        YearMonth nastepny = teraz.plusMonths(1);

        HarmonogramAction akcja = Akcje.akcja(HarmonogramAction.class, "/Harmonogram.action");
        akcja.setIdWierzyciela(decyzja.getIdWierzyciela());
        akcja.setRokOd(teraz.getYear());
        akcja.setMiesiacOd(teraz.getMonthValue());
        akcja.setRokDo(nastepny.getYear());
        akcja.setMiesiacDo(nastepny.getMonthValue());
        akcja.setTypSwiadczenia0("701100");
        ValidationErrors bledy = new ValidationErrors();
        akcja.validate(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        assertEquals("/jsp/wierzyciel/harmonogramWyplat.jsp", ((ForwardResolution) akcja.wykonajRaport()).getPath());

        @SuppressWarnings("unchecked")
        List<PozycjaListy> wynik = (List<PozycjaListy>) akcja.getContext().getRequest().getSession().getAttribute("wynik");
        assertEquals(2, wynik.size(), wynik.toString());
        // Only a position taken from a generated list carries a list id.
        PozycjaListy zListy = wynik.stream().filter(p -> p.getIdListy() != null).findFirst().get();
        // The stored month may be padded, hence the trim before comparing with the plain month
        // number.
        assertEquals(String.valueOf(teraz.getMonthValue()), zListy.getMiesiacListy().trim());
        assertEquals(350.0, zListy.getKwota());
        PozycjaListy zaplanowana = wynik.stream().filter(p -> p.getIdListy() == null).findFirst().get();
        assertEquals(String.valueOf(nastepny.getMonthValue()), zaplanowana.getMiesiacListy().trim());

        // The code's own check: a period ending before it starts.
        akcja.setRokDo(teraz.getYear() - 1);
        bledy = new ValidationErrors();
        akcja.validate(bledy);
        assertEquals(1, bledy.size());
    }
}
