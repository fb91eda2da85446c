/*
 * Changes the admin's own password and reads the result back from the database. It first runs a
 * full Stripes round trip, which the licence check turns away. It then builds the action directly,
 * where a wrong old password fails validation and the right one saves the new password. The record
 * read before the change is written back in finally, so the admin login that other tests use keeps
 * working.
 */
package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.mock.MockHttpSession;
import net.sourceforge.stripes.mock.MockRoundtrip;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.system.ZmianaHaslaAction;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;

/** Change one's own password. */
class ZmianaHaslaTest {

    @Test
    void zapiszZmieniaHasloABledneStareHasloOdrzuca() throws Exception {
        Program.zaloguj("admin", "admin123");
        PracownikMapper pracownicy = CDI.current().select(PracownikMapper.class).get();
        // The record the finally block writes back with the old password.
        Pracownik przed = pracownicy.znajdzPoLoginie("admin");
        try {
            // Through Stripes the licence check comes first: with no valid licence it sends the
            // logged-in user to the activation page and the password stays.
            MockRoundtrip przezStripes = new MockRoundtrip(Program.kontekst(), ZmianaHaslaAction.class,
                    new MockHttpSession(Program.kontekst()));
            przezStripes.setParameter("haslo", "admin123");
            przezStripes.setParameter("noweHaslo", "noweHaslo1");
            przezStripes.setParameter("noweHaslo2", "noweHaslo1");
            przezStripes.execute("zapisz");
            assertEquals("/alimenty/jsf/system/aktywacja.xhtml", przezStripes.getRedirectUrl());
            // Read from the database again rather than from przed, so it shows what the rejected
            // request left stored.
            assertEquals("admin123", pracownicy.znajdzPoLoginie("admin").getHaslo());

            // Behind the check: the action itself, its validation and its event, with its beans
            // injected as Stripes has them injected (CDIPostProcessor).
            ZmianaHaslaAction zle = akcja("zle-haslo", "noweHaslo1", "noweHaslo1");
            ValidationErrors bledy = new ValidationErrors();
            zle.sprawdz(bledy);
            // The error is tied to the field haslo, the old password, since the two new ones
            // match.
            assertNotNull(bledy.get("haslo"));

            ZmianaHaslaAction dobrze = akcja("admin123", "noweHaslo1", "noweHaslo1");
            bledy = new ValidationErrors();
            dobrze.sprawdz(bledy);
            // The assertion message lists the errors, if there are any.
            assertTrue(bledy.isEmpty(), bledy.toString());
            // The save event forwards back to the password page, and only after it is the new
            // password in the database.
            assertEquals("/jsp/system/zmianaHasla.jsp", ((ForwardResolution) dobrze.zapisz()).getPath());
            assertEquals("noweHaslo1", pracownicy.znajdzPoLoginie("admin").getHaslo());
        } finally {
            przed.setHaslo("admin123");
            pracownicy.aktualizujHaslo(przed);
        }
    }

    /**
     * Builds the action bound to a request for its URL through the program's helper, then sets the
     * three form fields as the form would post them.
     */
    private static ZmianaHaslaAction akcja(String haslo, String noweHaslo, String noweHaslo2) throws Exception {
        ZmianaHaslaAction akcja = Program.akcja(new ZmianaHaslaAction(), Program.zadanie("/ZmianaHasla.action"));
        akcja.setHaslo(haslo);
        akcja.setNoweHaslo(noweHaslo);
        akcja.setNoweHaslo2(noweHaslo2);
        return akcja;
    }
}
