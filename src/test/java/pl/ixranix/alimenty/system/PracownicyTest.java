/*
 * Drives the Stripes employee action event by event, as the page would. preBind fills the group
 * list, walidujZapisz collects errors, and zapisz stores the employee and redirects to the list.
 * lista forwards to the JSP with the employees in a request attribute, and edycja loads one
 * employee by the bound id.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.system.PracownikAction;
import pl.ixranix.alimenty.model.Pracownik;

/** Employees, added and edited from the list. */
class PracownicyTest {

    @Test
    void dodanyPracownikJestNaLiscieIDajeSieEdytowac() throws Exception {
        Program.zaloguj("admin", "admin123");
        // A prefix plus at most nine digits of nanoTime keeps the login unique across runs.
        String login = "prac" + System.nanoTime() % 1000000000;

        PracownikAction dodawanie = Akcje.akcja(PracownikAction.class, "zapisz");
        dodawanie.preBind();
        assertNotNull(dodawanie.getContext().getRequestAttribute("listaGrup"));
        Pracownik nowy = new Pracownik();
        nowy.setLogin(login);
        nowy.setHaslo("haslo123");
        nowy.setImie("Anna");
        nowy.setNazwisko("Nowak");
        nowy.setIdGrupy(1);
        dodawanie.setPracownik(nowy);
        ValidationErrors bledy = new ValidationErrors();
        // Validation is called by hand, so its errors land in this fresh collection.
        dodawanie.walidujZapisz(bledy);
        assertTrue(bledy.isEmpty(), bledy.toString());
        assertEquals("/Pracownik.action?lista", ((RedirectResolution) dodawanie.zapisz()).getUrl(java.util.Locale.getDefault()));

        PracownikAction lista = Akcje.akcja(PracownikAction.class, "lista");
        assertEquals("/jsp/system/listaPracownikow.jsp", ((ForwardResolution) lista.lista()).getPath());
        @SuppressWarnings("unchecked")
        List<Pracownik> pracownicy = (List<Pracownik>) lista.getContext().getRequestAttribute("listaPracownikow");
        Pracownik zapisany = pracownicy.stream().filter(p -> login.equals(p.getLogin())).findFirst().get();
        assertEquals("Nowak", zapisany.getNazwisko());
        // "Pracuje" left unticked: the Stripes checkbox posts nothing and the employee is stored as not working.
        assertEquals(false, zapisany.getCzyPracuje());

        PracownikAction edycja = Akcje.akcja(PracownikAction.class, "edycja", Map.of("pracownik.id", zapisany.getId().toString()));
        edycja.edycja();
        assertEquals(login, edycja.getPracownik().getLogin());
        assertEquals(1, edycja.getPracownik().getIdGrupy());
        // The edit changes one field and clears the working flag; the reloads below check that the
        // position was stored and the group survived the update.
        edycja.getPracownik().setStanowisko("inspektor");
        edycja.getPracownik().setCzyPracuje(null);
        edycja.zapisz();
        assertEquals("inspektor", znajdz(zapisany.getId()).getStanowisko());
        assertEquals(1, znajdz(zapisany.getId()).getIdGrupy());

        // The same login again, a login with other characters, and no group.
        PracownikAction drugi = Akcje.akcja(PracownikAction.class, "zapisz");
        Pracownik kopia = new Pracownik();
        kopia.setLogin(login + "!");
        drugi.setPracownik(kopia);
        bledy = new ValidationErrors();
        drugi.walidujZapisz(bledy);
        // Errors are keyed by the bound property path, so each field is checked under its own key.
        assertNotNull(bledy.get("pracownik.login"));
        assertNotNull(bledy.get("pracownik.idGrupy"));
        kopia.setLogin(login);
        kopia.setIdGrupy(1);
        bledy = new ValidationErrors();
        drugi.walidujZapisz(bledy);
        // With the login set back to the saved one and a group given, exactly one login error
        // remains, the duplicate, and the group error is gone.
        assertEquals(1, bledy.get("pracownik.login").size());
        assertNull(bledy.get("pracownik.idGrupy"));
    }

    /**
     * Reads an employee back through the edit event, which loads it by the bound 'pracownik.id'.
     * The assertions therefore see what was stored rather than the objects the test changed.
     */
    private static Pracownik znajdz(Integer id) throws Exception {
        PracownikAction edycja = Akcje.akcja(PracownikAction.class, "edycja", Map.of("pracownik.id", id.toString()));
        edycja.edycja();
        return edycja.getPracownik();
    }
}
