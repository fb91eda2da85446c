package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.sourceforge.stripes.mock.MockHttpSession;
import net.sourceforge.stripes.mock.MockRoundtrip;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.system.IndexAction;
import pl.ixranix.alimenty.model.DaneUzytkownika;

/** J001: log in, build the session, log out. */
class LogowanieTest {

    @Test
    void ustawSesjeBudujeSesjeAdministratoraAWyczyscSesjeJaKonczy() throws Exception {
        Program.zaloguj("admin", "admin123");
        MockHttpSession sesja = new MockHttpSession(Program.kontekst());

        MockRoundtrip ustaw = new MockRoundtrip(Program.kontekst(), IndexAction.class, sesja);
        ustaw.execute("ustawSesje");

        assertTrue(ustaw.getRedirectUrl().endsWith("/Index.action"), ustaw.getRedirectUrl());
        assertEquals(List.of("admin"), sesja.getAttribute("pracownik.role"));
        assertEquals("Urząd Miasta", ((DaneUzytkownika) Program.kontekst().getAttribute("daneUzytkownika")).getNazwa());
        // The licence server's stand-in refuses, so no valid licence is stored.
        assertNull(Program.kontekst().getAttribute("licencja"));

        MockRoundtrip wyczysc = new MockRoundtrip(Program.kontekst(), IndexAction.class, sesja);
        wyczysc.execute("wyczyscSesje");

        assertFalse(SecurityUtils.getSubject().isAuthenticated());
        assertNull(sesja.getAttribute("pracownik.role"));
    }

    @Test
    void bledneHasloJestOdrzucone() throws Exception {
        assertThrows(AuthenticationException.class, () -> Program.zaloguj("admin", "zle-haslo"));
        assertThrows(AuthenticationException.class, () -> Program.zaloguj("nieznany", "admin123"));
    }
}
