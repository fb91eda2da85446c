/*
 * Edits the print template that belongs to one payment method through the JSF list and edit
 * controllers, checks that the header is stored as typed, and restores the earlier template at the
 * end.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.dao.NaglowekStopkaDAO;
import pl.ixranix.alimenty.model.NaglowekStopka;

/** The print template of the payment lists of one payment method, edited on its page. */
class SzablonyListWyplatTest {

    @Test
    void szablonWydrukuListyDlaSposobuWyplatyZapisany() throws Exception {
        Program.zaloguj("admin", "admin123");
        NaglowekStopkaDAO dao = CDI.current().select(NaglowekStopkaDAO.class).get();
        // The template is read before any change and written back in the finally block, so the
        // shared data is unchanged for later tests even when an assertion fails.
        NaglowekStopka przed = dao.znajdz("3");
        try (StronaJsf strona = new StronaJsf()) {
            ListaSzablonowWydrukuListyWyplatController lista = Program.utworz(ListaSzablonowWydrukuListyWyplatController.class);
            assertTrue(lista.getSzablonyWydruku().stream().anyMatch(s -> "3".equals(s.getSposobWyplaty())));
            assertTrue(lista.getMapaSposobowWyplaty().containsKey("3"));

            strona.parametr("sposobWyplaty", "3");
            SzablonWydrukuListyWyplatController szablon = Program.utworz(SzablonWydrukuListyWyplatController.class);
            // The header keeps the placeholder as plain text: the check below shows it is saved
            // unexpanded, and it is one of the variables the edit page offers.
            szablon.getSzablonWydruku().setNaglowek("Lista ${lista.nrListy}");
            assertEquals("/jsf/system/szablonyWydruku/listaSzablonowWydrukuListyWyplat.xhtml?faces-redirect=true", szablon.zapisz());
            assertEquals("Lista ${lista.nrListy}", dao.znajdz("3").getNaglowek());
            assertTrue(szablon.getZmienneListyWyplat().stream().anyMatch(z -> "${lista.nrListy}".equals(z.getNazwa())));
        } finally {
            dao.aktualizuj(przed);
        }
    }
}
