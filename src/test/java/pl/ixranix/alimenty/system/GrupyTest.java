/*
 * Exercises permission groups through two front ends that share one DAO. The JSF controller builds
 * a group with menu roles and refuses both a second group and a rename onto a taken name. It
 * deletes the group only after the group's one employee moves to group 1. The Stripes action then
 * reuses the same name, which is free again once the JSF group is gone, checks its validation for
 * new and edited groups, and deletes by request parameter.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.validation.ValidationErrors;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.GrupaAction;
import pl.ixranix.alimenty.dao.GrupaDAO;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Grupa;
import pl.ixranix.alimenty.model.Pracownik;

/** Permission groups with their roles; a group with employees stays. */
class GrupyTest {

    @Test
    void grupaZRolamiZapisanaAUsunietaTylkoGdyNiktDoNiejNieNalezy() throws Exception {
        Program.zaloguj("admin", "admin123");
        GrupaDAO grupy = CDI.current().select(GrupaDAO.class).get();
        String nazwa = "Grupa " + System.nanoTime();

        try (StronaJsf strona = new StronaJsf()) {
            GrupaController edycja = Program.utworz(GrupaController.class);
            // A new group starts with the single role user.
            assertEquals(List.of("user"), edycja.getGrupa().getRole());
            edycja.getGrupa().setNazwa(nazwa);
            edycja.getGrupa().setCzasWaznosciHasla(30);
            edycja.setZaznaczUprawnieniaMenu(true);
            // The listener acts on the flag set just before it and adds menu roles, here
            // system_Par but not wierzyciel_C.
            edycja.zaznaczUprawnieniaMenuListener();
            assertTrue(edycja.getGrupa().getRole().contains("system_Par"));
            assertFalse(edycja.getGrupa().getRole().contains("wierzyciel_C"));
            assertEquals("/jsf/system/pracownicy/listaGrup.xhtml?faces-redirect=true", edycja.zapisz());

            GrupaController druga = Program.utworz(GrupaController.class);
            druga.getGrupa().setNazwa(nazwa);
            // Clears earlier messages so that komunikat reports the one from this save.
            strona.wyczysc();
            // A null outcome keeps the user on the form.
            assertNull(druga.zapisz());
            assertEquals("Grupa o takiej nazwie już istnieje", strona.komunikat());

            // Renaming a saved group to another group's name is refused as well.
            GrupaController zmiana = Program.utworz(GrupaController.class);
            zmiana.setGrupa(grupy.znajdz(edycja.getGrupa().getId()));
            // Group 1 must exist, since its name is the one the rename collides with.
            zmiana.getGrupa().setNazwa(grupy.znajdz(1).getNazwa());
            strona.wyczysc();
            assertNull(zmiana.zapisz());
            assertEquals("Grupa o takiej nazwie już istnieje", strona.komunikat());

            // The group is reloaded from the DAO, so the roles checked are the stored ones.
            Grupa zapisana = grupy.znajdz(edycja.getGrupa().getId());
            assertTrue(zapisana.getRole().containsAll(List.of("user", "system_Par")));

            // An employee in the group keeps it from being deleted.
            PracownikMapper pracownicy = CDI.current().select(PracownikMapper.class).get();
            Pracownik pracownik = new Pracownik();
            pracownik.setLogin("g" + System.nanoTime() % 100000000);
            pracownik.setImie("Jan");
            pracownik.setNazwisko("Grupowy");
            pracownik.setCzyPracuje(true);
            pracownik.setIdGrupy(zapisana.getId());
            pracownicy.wstaw(pracownik);
            ListaGrupController lista = Program.utworz(ListaGrupController.class);
            lista.usun(zapisana);
            assertEquals("Grupa zawiera użytkowników i nie może być usunięta", strona.komunikat());
            // The refused delete leaves the group in the database.
            assertNotNull(grupy.znajdz(zapisana.getId()));

            pracownik.setIdGrupy(1);
            pracownicy.aktualizuj(pracownik);
            // With the employee back in group 1, the same list controller now deletes the group.
            lista.usun(zapisana);
            assertEquals("Grupa została usunięta", strona.komunikat());
            assertNull(grupy.znajdz(zapisana.getId()));
        }

        // The Stripes form: a new group, the same name refused, deleted from the list.
        GrupaAction dodaj = Akcje.akcja(GrupaAction.class, "zapisz");
        dodaj.preBind();
        assertEquals(10, dodaj.getContext().getRequestAttribute("minCzasTrwaniaHasla"));
        dodaj.dodaj();
        dodaj.getGrupa().setNazwa(nazwa);
        dodaj.getGrupa().setCzasWaznosciHasla(20);
        ValidationErrors bledy = new ValidationErrors();
        dodaj.validujZapisz(bledy);
        // The name is free again because the JSF group that held it was deleted above.
        assertTrue(bledy.isEmpty());
        dodaj.zapisz();
        GrupaAction ponownie = Akcje.akcja(GrupaAction.class, "zapisz");
        ponownie.dodaj();
        ponownie.getGrupa().setNazwa(nazwa);
        ponownie.validujZapisz(bledy);
        // bledy was still empty, so the name error comes from this second group.
        assertNotNull(bledy.get("grupa.nazwa"));
        // znajdzPoNazwie gives ids, and the unique name leaves one: the group just saved.
        Integer id = grupy.znajdzPoNazwie(nazwa).get(0);
        // Editing: the group keeps its own name, another group's name is refused.
        GrupaAction zmiana = Akcje.akcja(GrupaAction.class, "zapisz");
        zmiana.setGrupa(grupy.znajdz(id));
        bledy = new ValidationErrors();
        zmiana.validujZapisz(bledy);
        // Validation skips the group itself, so keeping its own name passes.
        assertTrue(bledy.isEmpty());
        zmiana.getGrupa().setNazwa(grupy.znajdz(1).getNazwa());
        zmiana.validujZapisz(bledy);
        // The errors were empty before this call, so the name error is the clash with group 1.
        assertNotNull(bledy.get("grupa.nazwa"));
        // Once deleted by request parameter, the group can no longer be found.
        Akcje.akcja(GrupaAction.class, "usun", Map.of("grupa.id", id.toString())).usun();
        assertNull(grupy.znajdz(id));
    }
}
