/*
 * Stores an employee and saves a chosen colour, dark mode and menu mode through the JSF
 * preferences bean. It then reads them back into a new bean from the employee looked up by login.
 * The Stripes colour-scheme action is checked afterwards, and both saves must leave the employee's
 * group in place.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.system.SchematKolorowAction;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.utils.jsf.GuestPreferences;

/** The look chosen by the employee is kept with the employee and comes back at the next login. */
class WygladTest {

    @Test
    void wygladZapisanyUPracownikaWracaPrzyNastepnymLogowaniu() throws Exception {
        Program.kontekst();
        PracownikMapper pracownicy = CDI.current().select(PracownikMapper.class).get();
        Pracownik pracownik = new Pracownik();
        pracownik.setLogin("w" + System.nanoTime() % 1000000000);
        pracownik.setHaslo("haslo123");
        pracownik.setImie("Olga");
        pracownik.setNazwisko("Kolorowa");
        pracownik.setCzyPracuje(true);
        pracownik.setIdGrupy(1);
        pracownicy.wstaw(pracownik);
        Program.zaloguj(pracownik.getLogin(), "haslo123");

        GuestPreferences wybor = Program.utworz(GuestPreferences.class);
        // The layout name joins the colour and the mode, so 'amber' with 'dark' gives
        // 'layout-amber-dark', while the component theme is the colour alone.
        wybor.setLayoutPrimaryColor("amber");
        wybor.setDarkMode("dark");
        wybor.setMenuMode("layout-static");
        // The preferences are written to the employee as freshly loaded by id.
        wybor.zapisz(pracownicy.znajdzPoId(pracownik.getId()));

        GuestPreferences poZalogowaniu = Program.utworz(GuestPreferences.class);
        poZalogowaniu.ustawZPracownika(pracownicy.znajdzPoLoginie(pracownik.getLogin()));
        assertEquals("layout-amber-dark", poZalogowaniu.getLayout());
        assertEquals("amber", poZalogowaniu.getComponentTheme());
        assertEquals("layout-static", poZalogowaniu.getMenuMode());
        // Saving the look keeps the employee's group, so the employee still logs in.
        assertEquals(1, pracownicy.znajdzPoId(pracownik.getId()).getIdGrupy());
        Program.zaloguj(pracownik.getLogin(), "haslo123");

        // The colour scheme of the Stripes pages.
        SchematKolorowAction lista = Akcje.akcja(SchematKolorowAction.class, "lista");
        // preBind fills the list of schemes that lista forwards with, and the first scheme is used
        // for the save below.
        lista.preBind();
        assertEquals("/jsp/system/schematKolorow.jsp", ((ForwardResolution) lista.lista()).getPath());
        assertFalse(lista.getListaSchematowKolorow().isEmpty());
        SchematKolorowAction zapis = Akcje.akcja(SchematKolorowAction.class, "zapiszKolory");
        // The bound employee carries only the scheme id, yet the group check below shows the save
        // does not clear the stored group.
        Pracownik wybrany = new Pracownik();
        wybrany.setIdSchematuKolorow(lista.getListaSchematowKolorow().get(0).getId());
        zapis.setPracownik(wybrany);
        zapis.zapiszKolory();
        assertEquals(wybrany.getIdSchematuKolorow(), pracownicy.znajdzPoId(pracownik.getId()).getIdSchematuKolorow());
        assertEquals(1, pracownicy.znajdzPoId(pracownik.getId()).getIdGrupy());
    }
}
