/*
 * Covers the office's payment methods in both page technologies and the repair of the bank list.
 * The JSF list controller saves a method under a parent word, refuses a duplicate name with a page
 * message and deletes the method. The Stripes action then validates, saves and lists another
 * method with the same name. The second test stores banks with and without a code and runs the
 * repair event.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.SposobRealizacjiAction;
import pl.ixranix.alimenty.action.system.naprawa.NaprawaListyBankow;
import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.model.Slowo;

/** The office's payment methods (under the three basic ones) and the numbering of the bank list. */
class SposobyRealizacjiTest {

    @Test
    void sposobRealizacjiDodanyRazAUsunietyGdyNicZNiegoNieKorzysta() throws Exception {
        Program.zaloguj("admin", "admin123");
        String nazwa = "przelew " + System.nanoTime();
        try (StronaJsf strona = new StronaJsf()) {
            ListaSposobowRealizacjiController sposoby = Program.utworz(ListaSposobowRealizacjiController.class);
            // The parents offered are the three basic methods; the new method goes under the
            // parent with code 2.
            assertEquals(3, sposoby.getSlowaNadrzedne().size());
            sposoby.getSposobRealizacji().setTekst(nazwa);
            sposoby.getSposobRealizacji().setKodSlowaNadrzednego("2");
            assertEquals("/jsf/system/slowniki/listaSposobowRealizacji.xhtml?faces-redirect=true", sposoby.zapisz());

            // The same name a second time is refused.
            strona.wyczysc();
            ListaSposobowRealizacjiController drugi = Program.utworz(ListaSposobowRealizacjiController.class);
            Slowo dodany = drugi.getSposobyRealizacji().stream().filter(s -> nazwa.equals(s.getTekst())).findFirst().get();
            assertEquals("2", dodany.getKodSlowaNadrzednego());
            drugi.getSposobRealizacji().setTekst(nazwa);
            // A refused save returns no outcome, so JSF stays on the same view.
            assertNull(drugi.zapisz());
            assertEquals("Sposób wypłaty o podanej nazwie już istnieje", strona.komunikat());

            // Once this method is deleted, the Stripes part below can add the same name without a
            // duplicate error.
            drugi.usun(dodany);
            assertTrue(Program.utworz(ListaSposobowRealizacjiController.class).getSposobyRealizacji().stream()
                    .noneMatch(s -> nazwa.equals(s.getTekst())));
        }

        // The Stripes page: the list, a new method and the same name refused.
        SposobRealizacjiAction akcja = Akcje.akcja(SposobRealizacjiAction.class, "zapisz");
        akcja.preBind();
        Slowo nowe = new Slowo();
        nowe.setTekst(nazwa);
        nowe.setKodSlowaNadrzednego("1");
        akcja.setNoweSlowo(nowe);
        ValidationErrors bledy = new ValidationErrors();
        // Validation passes because the JSF copy was deleted above; the same error collection is
        // reused at the end.
        akcja.walidujZapis(bledy);
        assertTrue(bledy.isEmpty());
        akcja.zapisz();
        SposobRealizacjiAction lista = Akcje.akcja(SposobRealizacjiAction.class, "lista");
        lista.preBind();
        assertEquals("/jsp/system/sposobyRealizacji.jsp", ((ForwardResolution) lista.lista()).getPath());
        assertTrue(lista.getSposobyRealizacjiUzytkownika().stream().anyMatch(s -> nazwa.equals(s.getTekst())));
        // Validating again after the save finds the stored name, so the collection, empty until
        // now, gets a duplicate error.
        akcja.walidujZapis(bledy);
        assertFalse(bledy.isEmpty());
    }

    @Test
    void naprawaListyBankowNumerujeBankiBezKodu() throws Exception {
        Program.zaloguj("admin", "admin123");
        SlowoDAO slowa = CDI.current().select(SlowoDAO.class).get();
        Integer idSlownika = CDI.current().select(SlownikDAO.class).get().znajdzPoNazwie("NAZWY_BANKOW").getId();
        String bank = "Bank " + System.nanoTime();
        Slowo bezKodu = new Slowo();
        bezKodu.setIdSlownika(idSlownika);
        bezKodu.setTekst(bank);
        // This bank is stored with no code, which is what the repair is meant to fill in.
        slowa.wstaw(bezKodu);
        Slowo zKodem = new Slowo();
        zKodem.setIdSlownika(idSlownika);
        zKodem.setKod("900");
        zKodem.setTekst(bank + " 2");
        slowa.wstaw(zKodem);

        NaprawaListyBankow naprawa = Akcje.akcja(NaprawaListyBankow.class, "naprawListeBankow");
        assertEquals("/jsp/komunikat.jsp", ((ForwardResolution) naprawa.naprawListeBankow()).getPath());
        List<Slowo> banki = slowa.znajdzSlowaDlaSlownika("NAZWY_BANKOW");
        // After the repair every bank has a code. The existing 900 is kept, and the codeless bank
        // gets a number above 900.
        assertTrue(banki.stream().allMatch(s -> s.getKod() != null));
        assertNotNull(slowa.znajdzPoId(zKodem.getId()).getKod());
        assertEquals("900", slowa.znajdzPoId(zKodem.getId()).getKod());
        assertTrue(Integer.parseInt(slowa.znajdzPoId(bezKodu.getId()).getKod()) > 900);
    }
}
