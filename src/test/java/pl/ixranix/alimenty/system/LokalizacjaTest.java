/*
 * Picks a municipality from the location controller's voivodeship tree, saves its code and checks
 * the stored location and NTS codes. It also checks the redirect to logout and what the program's
 * Shiro configuration does with that logout request. It then checks that a code with no NTS match
 * is refused and leaves the saved code in place. The user data read at the start is written back
 * in finally. przezShiro builds a Shiro web environment from the webapp's shiro.ini and runs a
 * request through the filter chain mapped to the request's path.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static org.mockito.Mockito.verify;

import java.util.Collections;

import javax.enterprise.inject.spi.CDI;
import javax.servlet.FilterChain;

import net.sourceforge.stripes.mock.MockHttpServletRequest;
import net.sourceforge.stripes.mock.MockHttpServletResponse;
import net.sourceforge.stripes.mock.MockServletContext;

import org.apache.shiro.web.env.IniWebEnvironment;
import org.apache.shiro.web.subject.WebSubject;
import org.junit.jupiter.api.Test;
import org.primefaces.model.TreeNode;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Slowo;

/** The office location code picked from the tree of voivodeships. */
class LokalizacjaTest {

    @Test
    void drzewoProwadziDoGminyAZapisZapisujeKodINts() throws Exception {
        Program.zaloguj("admin", "admin123");
        DaneUzytkownikaMapper mapper = CDI.current().select(DaneUzytkownikaMapper.class).get();
        DaneUzytkownika przed = mapper.pobierzDaneUzytkownika();
        try (StronaJsf strona = new StronaJsf()) {
            LokalizacjaController kontroler = Program.utworz(LokalizacjaController.class);
            TreeNode<?> mazowieckie = null;
            for (Object wojewodztwo : kontroler.getDrzewoWojewodztw().getChildren()) {
                // Finds the branch by its display text. If no child matches, mazowieckie stays
                // null and the next line throws.
                if (((TreeNode<?>) wojewodztwo).getData().equals("WOJ. MAZOWIECKIE")) mazowieckie = (TreeNode<?>) wojewodztwo;
            }
            // Takes the first child at each level (subregion, county, then municipality), whose
            // data is a Slowo carrying the code.
            TreeNode<?> podregion = (TreeNode<?>) mazowieckie.getChildren().get(0);
            TreeNode<?> powiat = (TreeNode<?>) podregion.getChildren().get(0);
            TreeNode<?> gmina = (TreeNode<?>) powiat.getChildren().get(0);
            String kod = ((Slowo) gmina.getData()).getKod();
            // The code of the first municipality in that branch, so this depends on the order and
            // content of the dictionary data.
            assertEquals("1146565011FA", kod);

            kontroler.setKodLokalizacji(kod);
            kontroler.zapiszKodLokalizacji();
            DaneUzytkownika po = mapper.pobierzDaneUzytkownika();
            assertEquals(kod, po.getKodLokalizacji());
            // Here the stored NTS code equals the first ten characters of the saved location code.
            assertEquals("1146565011", po.getKodNts());
            // Saving a location redirects to the logout path; this is checked on the page's mocked
            // external context.
            verify(strona.faces.getExternalContext()).redirect("/alimenty/logout");
            // /logout, as the program's shiro.ini maps it, ends the session and leads to the login page.
            MockHttpServletRequest wyloguj = Program.zadanie("/logout");
            // A session attribute is set first, so the empty session below shows that logout
            // cleared it.
            wyloguj.getSession().setAttribute("pracownik.role", "admin");
            assertEquals("/alimenty/jsf/login.xhtml", przezShiro(wyloguj).getRedirectUrl());
            assertTrue(Collections.list(wyloguj.getSession().getAttributeNames()).isEmpty());

            // A code with no NTS match is not saved.
            kontroler.setKodLokalizacji("9999999999FA");
            // The save throws, and the next line shows that the earlier code is still stored.
            assertThrows(RuntimeException.class, kontroler::zapiszKodLokalizacji);
            assertEquals(kod, mapper.pobierzDaneUzytkownika().getKodLokalizacji());
        } finally {
            // Restores both codes even when an assertion above failed.
            mapper.aktualizujKodLokalizacjiNTS(przed.getKodLokalizacji(), przed.getKodNts());
        }
    }

    /** The request through the filters the program's shiro.ini gives its path, as ShiroFilter runs them. */
    private static MockHttpServletResponse przezShiro(MockHttpServletRequest zadanie) throws Exception {
        // A new environment is built on every call, reading the file again.
        IniWebEnvironment shiro = new IniWebEnvironment();
        shiro.setServletContext(new MockServletContext("alimenty"));
        // A file URL with a relative path is resolved against the working directory, so the test
        // must run from the folder that contains the module directory.
        shiro.setConfigLocations("file:002_alimenty/src/main/webapp/WEB-INF/shiro.ini");
        shiro.init();
        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        // The fallback chain runs only when no filter ends the request. Reaching it fails the
        // test, because logout is expected to redirect rather than pass the request through.
        FilterChain filtry = shiro.getFilterChainResolver().getChain(zadanie, odpowiedz, (z, o) -> fail("nothing maps " + zadanie.getRequestURI()));
        // The filters run inside a subject bound to this request and response, as ShiroFilter
        // does, so the logout filter finds a subject to log out.
        new WebSubject.Builder(shiro.getWebSecurityManager(), zadanie, odpowiedz).buildWebSubject().execute(() -> {
            filtry.doFilter(zadanie, odpowiedz);
            return null;
        });
        return odpowiedz;
    }
}
