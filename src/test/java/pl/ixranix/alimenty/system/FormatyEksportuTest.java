/*
 * Walks an export format through its life. A JSF controller fills in its name, encoding and
 * template, adds two extra fields and saves. The list controller finds it by its unique name, and
 * a controller built after a request parameter names the format loads it for editing, where
 * removing a field is checked straight in the DAO. Finally the list deletes the format and a fresh
 * list no longer shows it.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.dao.DodatkowePoleFormatuEksportuDAO;
import pl.ixranix.alimenty.model.DodatkowePoleFormatuEksportu;
import pl.ixranix.alimenty.model.FormatEksportu;

/** A payment-list export format with its extra fields, edited and removed. */
class FormatyEksportuTest {

    @Test
    void formatZDodatkowymiPolamiZapisanyEdytowanyIUsuniety() throws Exception {
        Program.zaloguj("admin", "admin123");
        // The clock suffix keeps the name unique, since the format is later picked out of the list
        // by name alone.
        String nazwa = "BANK" + System.nanoTime();
        String lista = "/jsf/system/eksporty/listaFormatowEksportuListWyplat.xhtml?faces-redirect=true";
        try (StronaJsf strona = new StronaJsf()) {
            FormatEksportuListyWyplatController nowy = Program.utworz(FormatEksportuListyWyplatController.class);
            nowy.getFormatEksportu().setNazwa(nazwa);
            nowy.getFormatEksportu().setKodowanie("UTF-8");
            nowy.getFormatEksportu().setTresc("<#list pozycje as p>${p.kwota}\n</#list>");
            // "Dodaj pole" as the page sends it: PrimeFaces runs a button's action only when the button is among what it executes.
            List<String> przetwarzane = StronaXhtml.przetwarzane(new StronaXhtml("/jsf/system/eksporty/formatEksportuListyWyplat.xhtml")
                    .element("commandButton", "action", "dodajDodatkowePole"));
            // Unless the button processes itself, its form or everything, the direct call below
            // would not match what the page does; the supplier prints the list when the assertion
            // fails.
            assertTrue(przetwarzane.contains("@this") || przetwarzane.contains("@form") || przetwarzane.contains("@all"), przetwarzane::toString);
            nowy.dodajDodatkowePole();
            nowy.dodajDodatkowePole();
            // The fields are named by position, in the order dodajDodatkowePole added them.
            nowy.getDodatkowePolaFormatuEksportu().get(0).setNazwa("nrUmowy");
            nowy.getDodatkowePolaFormatuEksportu().get(1).setNazwa("oddzial");
            assertEquals(lista, nowy.zapisz());

            ListaFormatowEksportuController formaty = Program.utworz(ListaFormatowEksportuController.class);
            FormatEksportu zapisany = formaty.getFormatyEksportu().stream().filter(f -> nazwa.equals(f.getNazwa())).findFirst().get();

            // Opened again for editing: one extra field removed at once.
            strona.parametr("formatEksportu", zapisany.getId());
            // Created after the parameter is set, this controller loads the saved format with both
            // of its fields.
            FormatEksportuListyWyplatController edycja = Program.utworz(FormatEksportuListyWyplatController.class);
            assertEquals(2, edycja.getDodatkowePolaFormatuEksportu().size());
            edycja.usunDodatkowePole(edycja.getDodatkowePolaFormatuEksportu().get(0));
            // This is read straight from the DAO with no second save, so the removal of nrUmowy is
            // already stored.
            List<DodatkowePoleFormatuEksportu> pola = CDI.current().select(DodatkowePoleFormatuEksportuDAO.class).get()
                    .znajdzDlaFormatuEksportu(zapisany.getId());
            assertEquals(1, pola.size());
            assertEquals("oddzial", pola.get(0).getNazwa());

            formaty.usun(zapisany);
            // A new list controller reads the formats again instead of reusing the one that did
            // the delete.
            assertTrue(Program.utworz(ListaFormatowEksportuController.class).getFormatyEksportu().stream().noneMatch(f -> nazwa.equals(f.getNazwa())));
        }
    }
}
