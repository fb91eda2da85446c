/*
 * Tests login end to end against the program's database, through Program's shared context. The
 * first test logs in through Shiro, builds the session with IndexAction's ustawSesje event, then
 * clears it with wyczyscSesje. The second test inserts a new employee, logs in through the JSF
 * LoginController and follows the redirect to ustawSesje and then to the index. With the licence
 * server refusing, the index sends on to activation. The third test checks that wrong credentials
 * throw, and that AutoryzacjaErrorAction counts a failed attempt. It resets the counter
 * afterwards.
 */
package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.mock.MockHttpServletRequest;
import net.sourceforge.stripes.mock.MockHttpServletResponse;
import net.sourceforge.stripes.mock.MockHttpSession;
import net.sourceforge.stripes.mock.MockRoundtrip;
import net.sourceforge.stripes.mock.MockServletConfig;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.system.AutoryzacjaErrorAction;
import pl.ixranix.alimenty.action.system.IndexAction;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.system.LoginController;

/** Log in, build the session, log out. */
class LogowanieTest {

    @Test
    void ustawSesjeBudujeSesjeAdministratoraAWyczyscSesjeJaKonczy() throws Exception {
        // This relies on the database holding the admin account with this password.
        Program.zaloguj("admin", "admin123");
        // Each test uses a fresh session, so no attributes carry over from another test.
        MockHttpSession sesja = new MockHttpSession(Program.kontekst());

        MockRoundtrip ustaw = new MockRoundtrip(Program.kontekst(), IndexAction.class, sesja);
        ustaw.execute("ustawSesje");

        assertTrue(ustaw.getRedirectUrl().endsWith("/Index.action"), ustaw.getRedirectUrl());
        assertEquals(List.of("admin"), sesja.getAttribute("pracownik.role"));
        // Company data goes into the servlet context, not the session, so every user shares it.
        assertEquals("Urząd Miasta", ((DaneUzytkownika) Program.kontekst().getAttribute("daneUzytkownika")).getNazwa());
        // The licence server's stand-in refuses, so no valid licence is stored.
        assertNull(Program.kontekst().getAttribute("licencja"));

        MockRoundtrip wyczysc = new MockRoundtrip(Program.kontekst(), IndexAction.class, sesja);
        // Clearing the session logs the Shiro subject out, as the two checks below confirm.
        wyczysc.execute("wyczyscSesje");

        assertFalse(SecurityUtils.getSubject().isAuthenticated());
        assertNull(sesja.getAttribute("pracownik.role"));
    }

    @Test
    void logowanieStronaJsfBudujeSesjeWIndexAction() throws Exception {
        Program.zaloguj("admin", "admin123");
        PracownikMapper pracownicy = CDI.current().select(PracownikMapper.class).get();
        Pracownik nowy = new Pracownik();
        // The login is made unique per run from the clock. For example, nanoTime 123456789012
        // gives "l456789012", so repeated runs do not clash with rows inserted earlier.
        nowy.setLogin("l" + System.nanoTime() % 1000000000);
        nowy.setHaslo("haslo123");
        nowy.setImie("Jan");
        nowy.setNazwisko("Logowany");
        nowy.setCzyPracuje(true);
        nowy.setIdGrupy(1);
        nowy.setDataZmianyHasla(new Date());
        pracownicy.wstaw(nowy);

        String przekierowanie;
        // Closing the page clears the thread's FacesContext, even when an assertion inside fails.
        try (StronaJsf strona = new StronaJsf()) {
            // The login and password are set before @PostConstruct runs, as the page's form would
            // supply them.
            LoginController logowanie = StronaJsf.bean(LoginController.class, l -> {
                l.setLogin(nowy.getLogin());
                l.setHaslo("haslo123");
            });
            logowanie.zaloguj();
            // Exactly one redirect is expected. On failure, the page's messages are shown to
            // explain why.
            assertEquals(1, strona.przekierowania().size(), strona.teksty());
            przekierowanie = strona.przekierowania().get(0);
        }
        // The page leads where the Shiro form of /jsp/login.jsp leads: IndexAction.ustawSesje.
        assertEquals("/alimenty/Index.action?ustawSesje", przekierowanie);
        MockHttpSession sesja = new MockHttpSession(Program.kontekst());
        // The request goes to the path, with the event as a bare parameter, the way the redirect
        // URL above is followed by a browser.
        MockRoundtrip ustaw = new MockRoundtrip(Program.kontekst(), "/Index.action", sesja);
        ustaw.addParameter("ustawSesje", "");
        ustaw.execute();
        // The session now holds the newly inserted employee, not the admin who logged in earlier.
        assertEquals(nowy.getLogin(), ((Pracownik) sesja.getAttribute("pracownik")).getLogin());
        assertEquals(List.of("admin"), sesja.getAttribute("pracownik.role"));
        // ustawSesje leads on to the index checks; with the licence server refusing, the licence check sends to activation.
        assertTrue(ustaw.getRedirectUrl().endsWith("/Index.action"), ustaw.getRedirectUrl());
        MockRoundtrip index = new MockRoundtrip(Program.kontekst(), IndexAction.class, sesja);
        // With no event parameter, Stripes runs the action's default handler, which applies the
        // licence check.
        index.execute();
        assertTrue(index.getRedirectUrl().endsWith("/jsf/system/aktywacja.xhtml"), index.getRedirectUrl());
    }

    @Test
    void bledneHasloJestOdrzuconeAProbaPoliczona() throws Exception {
        // Both a wrong password and an unknown login are rejected by the realm with an exception.
        assertThrows(AuthenticationException.class, () -> Program.zaloguj("admin", "zle-haslo"));
        assertThrows(AuthenticationException.class, () -> Program.zaloguj("nieznany", "admin123"));

        // The Shiro form of /jsp/login.jsp goes on to AutoryzacjaErrorAction after a failure.
        AutoryzacjaErrorAction bladAutoryzacji = Program.utworz(AutoryzacjaErrorAction.class);
        MockServletConfig konfiguracja = new MockServletConfig();
        konfiguracja.setServletContext(Program.kontekst());
        // The servlet is initialised on Program's shared context, so it reads the same attributes
        // as the other tests.
        bladAutoryzacji.init(konfiguracja);
        PracownikMapper pracownicy = CDI.current().select(PracownikMapper.class).get();
        try {
            MockHttpServletRequest zadanie = Program.zadanie("/autoryzacja");
            // The login goes in under j_username, the field name the login form posts.
            zadanie.getParameterMap().put("j_username", new String[] {"admin"});
            bladAutoryzacji.doPost(zadanie, new MockHttpServletResponse());
            assertEquals("Pozostało Ci jeszcze 2 prób zalogowania się do programu", zadanie.getAttribute("komunikat"));
            // Starting from a reset counter, this one post brings the count to 1. The Shiro
            // failures above did not raise it on their own.
            assertEquals(1, pracownicy.znajdzPoLoginie("admin").getIloscLogowan());
        } finally {
            // The reset runs in finally, so a failed assertion still leaves admin's count at the
            // starting value for later tests and runs.
            pracownicy.resetujLogowania(pracownicy.znajdzPoLoginie("admin").getId());
        }
    }
}
