/*
 * Drives DecyzjaNaleznosciAction through Przebieg the way the page posts it, with every value set
 * by field path and then one event sent. The first test is refused for a reversed period, then
 * saves two valid periods and two items, checks the stored decision through the DAO and reopens it
 * for editing. The second test sends the amount-hint event with no benefit posted. The third test
 * is refused for a zero amount. The okres and pozycja helpers fill one indexed row of the periods
 * or items list.
 */
package pl.ixranix.alimenty.naleznosci;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Przebieg;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaNaleznosciAction;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.RodzajNaleznosci;
import pl.ixranix.alimenty.model.enums.TypNaleznosci;

/** Decision on unduly received benefits with its periods and items. */
class DecyzjaNaleznosciTest {

    /**
     * The same Przebieg is posted twice: first with a bad period to get the refusal, then with
     * corrected rows, so the second save carries every header field set before the first.
     */
    @Test
    void zapisujeDecyzjeZOkresamiIPozycjamiIOdrzucaOdwroconyOkres() throws Exception {
        // Dane.osoba appends System.nanoTime() to the surname, so each run gets a new creditor and
        // the list at the DAO check holds only this test's decision.
        int wierzyciel = Dane.osoba("Wierzyciel");
        int dluznik = Dane.osoba("Dluznik");
        String strona = "/jsp/decyzja/naleznosci/naleznosci.jsp";

        // The form as the page posts it: every date is text for the Stripes binding.
        Przebieg<DecyzjaNaleznosciAction> formularz = new Przebieg<>(DecyzjaNaleznosciAction.class,
                "/decyzja/wierzyciel/wsNaleznosci/DecyzjaNaleznosci.action").pole("decyzja.idWierzyciela", wierzyciel);
        // The new decision's number starts as the literal "${auto}"; the chained pole call below
        // replaces it with "NAL/" plus the creditor id before any save.
        assertEquals(strona, ((ForwardResolution) formularz.wyslij("doFormularza", strona)).getPath());
        assertEquals("${auto}", formularz.akcja.getDecyzja().getNr());
        formularz.pole("decyzja.rodzaj", RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE.name()).pole("decyzja.nr", "NAL/" + wierzyciel)
                .pole("decyzja.data", "2024-05-10").pole("decyzja.status", "PROJEKT").pole("decyzja.idSzablonu", 1);

        // A period ending before it starts is refused on its own field, on the periods tab.
        okres(formularz, 0, dluznik, "2024-03-01", "2024-01-31", "100.00");
        // Period 0 runs from 1 March to 31 January, so its start falls after its end.
        formularz.wyslij("zapisz", strona);
        // The error is keyed on the start-date field path. formularz::bledy is a supplier, so the
        // error text is built only when the assertion fails.
        assertNotNull(formularz.akcja.getContext().getValidationErrors().get("okresy[0].nienalezneOd"), formularz::bledy);
        assertEquals(2, formularz.akcja.getContext().getRequest().getAttribute("tab"));

        // Setting the same okresy[0] keys again replaces the refused dates and amount rather than
        // adding a row.
        okres(formularz, 0, dluznik, "2024-01-01", "2024-02-29", "600.00");
        okres(formularz, 1, dluznik, "2024-03-01", "2024-03-31", "300.00");
        pozycja(formularz, 0, "600.00", "2024-06-30");
        pozycja(formularz, 1, "300.00", "2024-09-30");
        // The cast expects a redirect after a successful save; any other resolution makes the cast
        // throw.
        RedirectResolution lista = (RedirectResolution) formularz.wyslij("zapisz", strona);
        assertTrue(lista.getUrl(java.util.Locale.ROOT).startsWith("/ListaDecyzjiWsNaleznosci.action"), lista.getUrl(java.util.Locale.ROOT));

        DecyzjaWsNaleznosciDAO dao = CDI.current().select(DecyzjaWsNaleznosciDAO.class).get();
        List<DecyzjaWsNaleznosci> decyzje = dao.listaDecyzjiWierzyciela(wierzyciel);
        assertEquals(1, decyzje.size());
        // compareTo ignores scale, so 900 and 900.00 match. Both the periods and the items add up
        // to 600 + 300 = 900.
        assertEquals(0, new BigDecimal("900").compareTo(decyzje.get(0).getKwotaNaleznosci()));
        assertEquals(LocalDate.of(2024, 5, 10), decyzje.get(0).getData());
        // The form posts no worker id, so this checks that the save filled one in.
        assertNotNull(decyzje.get(0).getIdPracownika());

        // The saved decision opens with its periods and items.
        DecyzjaNaleznosciAction edycja = Dane.akcja(DecyzjaNaleznosciAction.class, "/decyzja/wierzyciel/wsNaleznosci/DecyzjaNaleznosci.action");
        // The loaded entity is set directly and doFormularza is called without Stripes binding, so
        // the rows below come from the stored decision.
        edycja.setDecyzja(decyzje.get(0));
        edycja.doFormularza();
        // Index 1 holds the March period and the item due 30 September, so the rows return in the
        // order they were posted.
        assertEquals(2, edycja.getOkresy().size());
        assertEquals(dluznik, edycja.getOkresy().get(0).getIdDluznika());
        assertEquals(LocalDate.of(2024, 3, 31), edycja.getOkresy().get(1).getNienalezneDo());
        assertEquals(LocalDate.of(2024, 9, 30), edycja.getPozycje().get(1).getTerminSplaty());
    }

    /**
     * Posts one period through the hint event and checks that its typed amount survives when no
     * benefit is sent.
     */
    @Test
    void podpowiedzKwotyDlaOkresuBezSwiadczenia() throws Exception {
        int wierzyciel = Dane.osoba("Wierzyciel");
        int dluznik = Dane.osoba("Dluznik");
        String strona = "/jsp/decyzja/naleznosci/naleznosci.jsp";
        Przebieg<DecyzjaNaleznosciAction> formularz = new Przebieg<>(DecyzjaNaleznosciAction.class,
                "/decyzja/wierzyciel/wsNaleznosci/DecyzjaNaleznosci.action").pole("decyzja.idWierzyciela", wierzyciel);
        formularz.wyslij("doFormularza", strona);
        // The creditor has no benefit to choose, so the period posts none; its typed amount stays.
        okres(formularz, 0, dluznik, "2024-01-01", "2024-02-29", "600.00");
        // okres posts idSwiadczenia as 0. Removing the key sends no benefit field at all.
        formularz.pola.remove("okresy[0].idSwiadczenia");
        assertEquals(strona, ((ForwardResolution) formularz.wyslij("podpowiedzKwote", strona)).getPath(), formularz::bledy);
        // The typed 600.00 is still there after the hint.
        assertEquals(0, new BigDecimal("600").compareTo(formularz.akcja.getOkresy().get(0).getKwotaNienalezniePobrana()));
    }

    /**
     * A period with a 0.00 amount fails validation on that field with a user-facing message.
     */
    @Test
    void okresBezKwotyNienaleznejOdrzuconyZKomunikatemDlaUzytkownika() throws Exception {
        int wierzyciel = Dane.osoba("Wierzyciel");
        int dluznik = Dane.osoba("Dluznik");
        String strona = "/jsp/decyzja/naleznosci/naleznosci.jsp";
        Przebieg<DecyzjaNaleznosciAction> formularz = new Przebieg<>(DecyzjaNaleznosciAction.class,
                "/decyzja/wierzyciel/wsNaleznosci/DecyzjaNaleznosci.action").pole("decyzja.idWierzyciela", wierzyciel)
                .pole("decyzja.rodzaj", RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE.name()).pole("decyzja.nr", "NAL/" + wierzyciel)
                .pole("decyzja.data", "2024-05-10").pole("decyzja.status", "PROJEKT").pole("decyzja.idSzablonu", 1);
        okres(formularz, 0, dluznik, "2024-01-01", "2024-01-31", "0.00");
        formularz.wyslij("zapisz", strona);
        assertNotNull(formularz.akcja.getContext().getValidationErrors().get("okresy[0].kwotaNienalezniePobrana"), formularz::bledy);
        // bledy() returns exactly this text, so it is the only error raised.
        assertEquals("Podaj kwotę nienależnie pobranego świadczenia", formularz.bledy());
    }

    /**
     * Builds indexed paths such as okresy[1].nienalezneOd for Stripes to bind into the list. Dates
     * and the amount go as text; the benefit id is 0 and the kind is NALEZNOSC_ZALICZKA.
     */
    private static void okres(Przebieg<?> formularz, int i, int dluznik, String od, String do_, String kwota) {
        formularz.pole("okresy[" + i + "].idSwiadczenia", 0).pole("okresy[" + i + "].rodzajNaleznosci", RodzajNaleznosci.NALEZNOSC_ZALICZKA.name())
                .pole("okresy[" + i + "].idDluznika", dluznik).pole("okresy[" + i + "].nienalezneOd", od).pole("okresy[" + i + "].nienalezneDo", do_)
                .pole("okresy[" + i + "].kwotaNienalezniePobrana", kwota);
    }

    /**
     * Same pattern for the items list: repayment form SPLATA, the amount as kwotaRaty, and the due
     * date as text.
     */
    private static void pozycja(Przebieg<?> formularz, int i, String kwota, String termin) {
        formularz.pole("pozycje[" + i + "].dotyczySwiadczeniaId", 0).pole("pozycje[" + i + "].rodzajNaleznosci", RodzajNaleznosci.NALEZNOSC_ZALICZKA.name())
                .pole("pozycje[" + i + "].formaZwrotu", TypNaleznosci.SPLATA.name()).pole("pozycje[" + i + "].kwotaRaty", kwota)
                .pole("pozycje[" + i + "].terminSplaty", termin);
    }
}
