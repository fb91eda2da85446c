package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.validation.ValidationError;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.system.naprawa.NaprawaDanychAction;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;

/**
 * J153: the check after an import reports malformed account numbers and changes nothing; the
 * repair cleans the imported person data.
 */
class NaprawaDanychTest {

    @Test
    void naprawaPoImporcieCzysciDaneOsoby() throws Exception {
        Program.zaloguj("admin", "admin123");
        String nazwisko = "Importowa" + System.nanoTime() % 100000;
        Osoba osoba = new Osoba();
        osoba.setNazwisko(" " + nazwisko + " ");
        osoba.setImie("Iga ");
        osoba.setNip("123-456-78-90");
        osoba.setNrKonta("12 3456");
        CDI.current().select(OsobaDAO.class).get().wstaw(osoba);

        NaprawaDanychAction naprawa = Akcje.akcja(NaprawaDanychAction.class, "naprawPoImporcie");
        assertEquals("/jsp/system/naprawa/naprawaPoImporcie.jsp", ((ForwardResolution) naprawa.naprawPoImporcie()).getPath());
        assertEquals(Boolean.TRUE, naprawa.getContext().getRequest().getAttribute("naprawaPoprawna"));
        Osoba naprawiona = CDI.current().select(OsobaDAO.class).get().znajdzPoId(osoba.getId());
        assertEquals(nazwisko + " Iga 1234567890 null DOWOD", naprawiona.getNazwisko() + " " + naprawiona.getImie() + " "
                + naprawiona.getNip() + " " + naprawiona.getNrKonta() + " " + naprawiona.getDokumentTyp().name());
    }

    @Test
    void sprawdzenieZglaszaBlednyNumerKontaOsoby() throws Exception {
        Program.zaloguj("admin", "admin123");
        String nazwisko = "Kontowa" + System.nanoTime() % 100000;
        Osoba osoba = new Osoba();
        osoba.setNazwisko(nazwisko);
        osoba.setImie("Iga");
        osoba.setNrKonta("12 3456");
        CDI.current().select(OsobaDAO.class).get().wstaw(osoba);

        NaprawaDanychAction sprawdzenie = Akcje.akcja(NaprawaDanychAction.class, "sprawdz");
        assertEquals("/jsp/system/naprawa/sprawdzenie.jsp", ((ForwardResolution) sprawdzenie.sprawdz()).getPath());
        boolean zgloszona = false;
        for (ValidationError blad : sprawdzenie.getContext().getValidationErrors().get("__stripes_global_error")) {
            zgloszona |= blad.getMessage(java.util.Locale.getDefault()).contains(nazwisko);
        }
        assertTrue(zgloszona);
        assertEquals("12 3456", CDI.current().select(OsobaDAO.class).get().znajdzPoId(osoba.getId()).getNrKonta());
    }
}
