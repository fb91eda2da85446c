/*
 * Drives three refusals through the program's real services and actions and compares the message
 * text a user would read, rendered in Polish. The first test creates a decision with the shared
 * helper. It then asks the granting-decision service to store a second decision under the same
 * number, and turns the thrown business error into a message inside a simulated JSF page. The
 * other two tests call the validation methods of Stripes actions directly and join the global
 * errors they add into one string.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction;
import pl.ixranix.alimenty.action.wniosek.WniosekAction;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.ValidationErrorUtil;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzji;
import pl.ixranix.alimenty.wierzyciel.decyzja.service.DodawanieDecyzjiPrzyznajacej;
import pl.ixranix.alimenty.wierzyciel.wniosek.DodawanieWnioskuTest;

/**
 * Refusals whose text the program reads from its bundles by key, shown in the words the page shows:
 * a decision number already used (JSF page, FacesResources), an application number already used
 * and a debtor's decision spread over rates without an amount and dates (Stripes pages,
 * StripesResources).
 */
class KomunikatyBledowTest {

    /**
     * The fixed locale is passed to getMessage, so the expected texts do not depend on the JVM's
     * default locale.
     */
    private static final Locale PL = new Locale("pl", "PL");

    @Test
    void decyzjaZNumeremJuzUzytymOdrzucona() throws Exception {
        Decyzja pierwsza = DecyzjaTest.dodajDecyzjePrzyznajaca(400);
        Decyzja druga = new Decyzja();
        // The copy shares the first decision's number, application, creditor and period, so the
        // reused number is what the service has to reject.
        druga.setNrDecyzji(pierwsza.getNrDecyzji());
        druga.setIdWniosku(pierwsza.getIdWniosku());
        druga.setIdWierzyciela(pierwsza.getIdWierzyciela());
        druga.setOkresZasilkowy(pierwsza.getOkresZasilkowy());
        druga.setRodzajDecyzji(RodzajDecyzji.PRZYZNAJACA);
        druga.setStatus(StatusDecyzji.ZATWIERDZONA);
        druga.setDataPodjecia(new Date());
        // assertThrows fails the test if zapisz returns normally. Otherwise it hands back the
        // thrown error, whose message is turned into page text below.
        BladLogikiBiznesowej blad = assertThrows(BladLogikiBiznesowej.class, () -> CDI.current().select(DodawanieDecyzjiPrzyznajacej.class).get()
                .zapisz(DodawanieDecyzji.ParametryDodawaniaDecyzji.builder().decyzja(druga).swiadczenia(List.of()).build()));
        // As the decision page's controller shows a refusal of its service.
        try (StronaJsf strona = new StronaJsf()) {
            // This runs inside the open StronaJsf, so komunikat has a page from which to read the
            // message added for the error.
            ValidationErrorUtil.dodajBledy(blad);
            assertEquals("Istnieje już decyzja o numerze " + pierwsza.getNrDecyzji(), strona.komunikat());
        }
    }

    @Test
    void wniosekZNumeremJuzUzytymOdrzucony() throws Exception {
        Wniosek pierwszy = DodawanieWnioskuTest.dodajWniosek();
        Wniosek drugi = new Wniosek();
        drugi.setNr(pierwszy.getNr());
        drugi.setDataWniosku(new Date());
        // The action is built for its drugiKrok event, but WalidujPierwszyKrok is called by hand.
        // No binding runs, so the compared errors are only those this method adds.
        WniosekAction akcja = Akcje.akcja(WniosekAction.class, "drugiKrok");
        akcja.setWniosek(drugi);
        ValidationErrors bledy = new ValidationErrors();
        akcja.WalidujPierwszyKrok(bledy);
        // teksty returns every global error in one string, so an extra error, a missing one or a
        // different order all fail the equality.
        assertEquals("Istnieje już wniosek o numerze " + pierwszy.getNr(), teksty(bledy));
    }

    @Test
    void rozlozenieNaRatyBezKwotyIDat() throws Exception {
        DecyzjaWsDluznikaAction akcja = Akcje.akcja(DecyzjaWsDluznikaAction.class, "dodawanieKrokRaty");
        DecyzjaWsDluznika decyzja = new DecyzjaWsDluznika();
        decyzja.setKwotaZwrotu(0.0);
        decyzja.setTerminZwrotuOd(new Date());
        // The end is one day (86 400 000 ms) before the start and the amount is zero, so both the
        // amount check and the date-order check must fire. The expected string lists them in that
        // order, joined by " | ".
        decyzja.setTerminZwrotuDo(new Date(System.currentTimeMillis() - 86_400_000L));
        akcja.setDecyzja(decyzja);
        ValidationErrors bledy = new ValidationErrors();
        akcja.walidujDlaKrokRaty(bledy);
        assertEquals("Podaj kwotę do rozłożenia na raty | Podaj terminy zwrotu od i do (termin od musi być wcześniejszy niż termin do)",
                teksty(bledy));
    }

    /**
     * Reads only global errors, not those bound to fields, renders each for PL and joins them with
     * " | ". When no global error was added, the map holds no list for the key, so stream() throws
     * and the test fails instead of comparing an empty string.
     */
    private static String teksty(ValidationErrors bledy) {
        return bledy.get(ValidationErrors.GLOBAL_ERROR).stream().map(b -> b.getMessage(PL)).collect(Collectors.joining(" | "));
    }
}
