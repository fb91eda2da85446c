/*
 * Exercises password changes two ways: through the JSF controller, driven inside a StronaJsf page
 * whose external context is a mock the test verifies, and through the Stripes forced-change
 * action, validated and run directly. The first test works on the logged-in admin account and
 * writes its password back in a finally block. The second inserts its own employee, so it touches
 * no shared account. After each save the message is read from the page, then cleared before the
 * next case.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.hasla.WymuszonaZmianaHaslaAction;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;

/** The JSF password page (voluntary and forced) and the forced change by login and old password. */
class ZmianaHaslaWymuszonaTest {

    @Test
    void stronaZmianyHaslaSprawdzaStareHasloIZapisujeNowe() throws Exception {
        // Later tests log in with this same password, which is why the finally block below writes
        // the original back.
        Program.zaloguj("admin", "admin123");
        PracownikMapper pracownicy = CDI.current().select(PracownikMapper.class).get();
        try (StronaJsf strona = new StronaJsf()) {
            ZmianaHaslaController zmiana = Program.utworz(ZmianaHaslaController.class);
            // The logged-in employee as the request has it.
            Pracownik pracownik = zmiana.getPracownik();
            // Kept before any save so the finally block can restore it even when an assertion
            // fails midway.
            String haslo = pracownik.getHaslo();
            try {
                assertEquals(30, zmiana.getCoIleDniZmieniacHaslo());
                // Wrong old password: the save must stop with the message and leave the stored
                // password as it was.
                zmiana.setStareHaslo("zle-haslo");
                zmiana.setNoweHaslo("noweHaslo1");
                zmiana.setNoweHaslo2("noweHaslo1");
                zmiana.zapisz();
                // The key's text from the JSF bundle.
                assertEquals("Podane aktualne hasło jest niepoprawne", strona.komunikat());
                assertEquals(haslo, pracownicy.znajdzPoLoginie(pracownik.getLogin()).getHaslo());

                // Clears the first message so komunikat() below reads only what this save
                // produces.
                strona.wyczysc();
                // The controller still holds noweHaslo from the first case, so only the old
                // password and the repeat change here, and the repeat now differs.
                zmiana.setStareHaslo(haslo);
                zmiana.setNoweHaslo2("inneHaslo1");
                zmiana.zapisz();
                assertEquals("Powtórzone hasło różni się od nowego hasła", strona.komunikat());

                strona.wyczysc();
                zmiana.setNoweHaslo2("noweHaslo1");
                // With the forced flag and matching fields the save goes through. The session is
                // then invalidated and the browser sent to the start page under the context path.
                zmiana.setCzyWymuszonaZmiana(true);
                zmiana.zapisz();
                assertEquals("noweHaslo1", pracownicy.znajdzPoLoginie(pracownik.getLogin()).getHaslo());
                verify(strona.faces.getExternalContext()).invalidateSession();
                verify(strona.faces.getExternalContext()).redirect("/alimenty/Index.action");
            } finally {
                // Runs whatever the outcome, since the last case really changes the admin
                // password.
                pracownik.setHaslo(haslo);
                pracownicy.aktualizujHaslo(pracownik);
            }
        }
    }

    @Test
    void wymuszonaZmianaWymagaLoginuIStaregoHasla() throws Exception {
        Program.kontekst();
        PracownikMapper pracownicy = CDI.current().select(PracownikMapper.class).get();
        Program.zaloguj("admin", "admin123");
        // A fresh employee with password haslo123, so the cases below never alter the admin
        // account.
        Pracownik pracownik = nowyPracownik(pracownicy);

        ValidationErrors bledy = new ValidationErrors();
        // A wrong old password is reported once, as a global error rather than against a field.
        akcja(pracownik.getLogin(), "zle-haslo", "noweHaslo1", "noweHaslo1").sprawdzDane(bledy);
        assertEquals(1, bledy.get(ValidationErrors.GLOBAL_ERROR).size());

        bledy = new ValidationErrors();
        // The old password is right but the new and repeated values differ, so each of the two
        // fields gets its own error.
        akcja(pracownik.getLogin(), "haslo123", "haslo1234", "haslo12345").sprawdzDane(bledy);
        assertNotNull(bledy.get("powtorzoneNoweHaslo"));
        assertNotNull(bledy.get("noweHaslo"));

        WymuszonaZmianaHaslaAction dobra = akcja(pracownik.getLogin(), "haslo123", "zupelnieInne1", "zupelnieInne1");
        bledy = new ValidationErrors();
        dobra.sprawdzDane(bledy);
        assertTrue(bledy.isEmpty());
        // A valid change redirects to /Index.action, here without the context path, and stores the
        // new password.
        assertEquals("/Index.action", ((RedirectResolution) dobra.zmienHaslo()).getUrl(java.util.Locale.getDefault()));
        assertEquals("zupelnieInne1", pracownicy.znajdzPoLoginie(pracownik.getLogin()).getHaslo());
    }

    /**
     * Builds the action and sets its four form fields directly instead of through request binding.
     */
    private static WymuszonaZmianaHaslaAction akcja(String login, String stare, String nowe, String powtorzone) throws Exception {
        WymuszonaZmianaHaslaAction akcja = Akcje.akcja(WymuszonaZmianaHaslaAction.class, "zmienHaslo", Map.of());
        akcja.setLogin(login);
        akcja.setStareHaslo(stare);
        akcja.setNoweHaslo(nowe);
        akcja.setPowtorzoneNoweHaslo(powtorzone);
        return akcja;
    }

    private static Pracownik nowyPracownik(PracownikMapper pracownicy) throws Exception {
        Pracownik pracownik = new Pracownik();
        // The nanosecond clock modulo 10^9 gives up to nine digits, so each run makes a login
        // unlikely to exist already.
        pracownik.setLogin("h" + System.nanoTime() % 1000000000);
        pracownik.setHaslo("haslo123");
        pracownik.setImie("Ewa");
        pracownik.setNazwisko("Hasłowa");
        pracownik.setCzyPracuje(true);
        pracownik.setIdGrupy(1);
        pracownicy.wstaw(pracownik);
        return pracownik;
    }
}
