/*
 * Saves an institution with its address through the JSF controller, which first refuses it for a
 * missing voivodeship. It then finds the institution through the Stripes search, edits its phone
 * through the Stripes form and checks that the address survived, and deletes it through the JSF
 * list. The Stripes search result comes back as a request attribute, which is read again after
 * each search.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.action.system.InstytucjaAction;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.enums.TypInstytucji;
import pl.ixranix.alimenty.model.enums.Wojewodztwo;

/** Institutions with their address, found by name and removed. */
class InstytucjeTest {

    @Test
    void instytucjaZAdresemZapisanaZnalezionaIUsunieta() throws Exception {
        Program.zaloguj("admin", "admin123");
        String nazwa = "ZAKŁAD KARNY " + System.nanoTime();
        try (StronaJsf strona = new StronaJsf()) {
            InstytucjaController nowa = Program.utworz(InstytucjaController.class);
            nowa.getInstytucja().setNazwa(nazwa);
            nowa.getInstytucja().setTypInstytucji(TypInstytucji.ZAKLADKARNY);
            nowa.getInstytucja().getAdres().setMiejscowosc("Warszawa");
            nowa.getInstytucja().getAdres().setKodPocztowy("00-001");
            nowa.getInstytucja().getAdres().setNrDomu("1");
            nowa.getInstytucja().getAdres().setWojewodztwo(Wojewodztwo.BRAK_DANYCH);
            // BRAK_DANYCH counts as no voivodeship, so the save stays on the form with a message.
            assertNull(nowa.zapisz());
            assertEquals("Pole 'Województwo' jest wymagane", strona.komunikat());

            // Clears that message so the next komunikat is the success one.
            strona.wyczysc();
            nowa.getInstytucja().getAdres().setWojewodztwo(Wojewodztwo.MAZOW);
            assertEquals("/jsf/system/instytucje/listaInstytucji.xhtml?faces-redirect=true", nowa.zapisz());
            assertEquals("Instytucja została zapisana", strona.komunikat());

            // Found by the start of its name on the Stripes list.
            InstytucjaAction szukaj = Akcje.akcja(InstytucjaAction.class, "szukaj");
            // The lower-cased name still finds the institution, so the search ignores case.
            szukaj.nazwa = nazwa.toLowerCase();
            szukaj.szukaj();
            @SuppressWarnings("unchecked")
            List<Instytucja> znalezione = (List<Instytucja>) szukaj.getContext().getRequestAttribute("listaInstytucji");
            // The clock suffix makes the name unique, so one match is expected.
            assertEquals(1, znalezione.size());
            assertEquals("Warszawa", znalezione.get(0).getAdres().getMiejscowosc());

            // The Stripes edit writes the institution back with the address it was loaded with.
            InstytucjaAction edycja = Akcje.akcja(InstytucjaAction.class, "edycja", Map.of("instytucja.id", znalezione.get(0).getId().toString()));
            edycja.edycja();
            // The loaded institution's address key equals the id of its address, so the save below
            // targets that address.
            assertEquals(edycja.getInstytucja().getAdres().getId(), edycja.getInstytucja().getIdAdresu());
            edycja.getInstytucja().setTelefon("22 999 88 77");
            edycja.zapisz();
            // The same search runs again and replaces the request attribute with fresh data.
            szukaj.szukaj();
            @SuppressWarnings("unchecked")
            List<Instytucja> poEdycji = (List<Instytucja>) szukaj.getContext().getRequestAttribute("listaInstytucji");
            assertEquals("22 999 88 77", poEdycji.get(0).getTelefon());
            // The phone changed while the town stayed, so the edit lost no address data.
            assertEquals("Warszawa", poEdycji.get(0).getAdres().getMiejscowosc());

            ListaInstytucjiController lista = Program.utworz(ListaInstytucjiController.class);
            lista.usun(znalezione.get(0));
            assertEquals("Instytucja została usunięta", strona.komunikat());
            // A fresh list controller reads the institutions again.
            assertTrue(Program.utworz(ListaInstytucjiController.class).getInstytucje().stream().noneMatch(i -> nazwa.equals(i.getNazwa())));
        }
    }
}
