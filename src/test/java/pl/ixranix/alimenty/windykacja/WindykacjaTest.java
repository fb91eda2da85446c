/*
 * Tests the creditor's enforcement controller through a JSF context. One test deletes reminders
 * and an electronic title: a reminder with a title issued from it must stay and raise a message,
 * while one without a title goes with its items. The other test issues a TW-1 (2017) title from a
 * reminder. It then opens the title in the TW-1 edit action and checks that section E is built
 * from the reminder's items and cost.
 */
package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.faces.context.FacesContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.action.windykacja.EdycjaTW1Action;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.naleznosci.Dane;
import pl.ixranix.alimenty.naleznosci.Jsf;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.WindykacjaController;

/** The creditor's reminders and titles; a reminder with a title issued from it stays. The TW-1 edit and the title's information print start from a TW-1 title issued here. */
class WindykacjaTest {

    /**
     * Closes the JSF context after each test.
     */
    @AfterEach
    void zamknij() throws Exception {
        Jsf.zamknij();
    }

    @Test
    void przegladIUsuwanieUpomnien() throws Exception {
        int wierzyciel = Dane.osoba("Wierzyciel");
        // The id comes from the reminders' sequence, past any row another test wrote without it.
        int zTytulem = Program.wstaw("insert into upomnienie (id, id_dluznika, numer, data, kwota) values (maxvalue(next value for seq_upomnienie, (select coalesce(max(id), 0) + 1 from upomnienie)), ?, 'U/1', '2024-05-01', 100)", wierzyciel);
        int bezTytulu = Program.wstaw("insert into upomnienie (id, id_dluznika, numer, data, kwota) values (maxvalue(next value for seq_upomnienie, (select coalesce(max(id), 0) + 1 from upomnienie)), ?, 'U/2', '2024-06-01', 50)", wierzyciel);
        // Only the reminder with no title gets an item, which must be deleted with it.
        Program.wstaw("insert into upomnienie_pozycja (id_upomnienia, kwota, data) values (?, 50, '2024-01-01')", bezTytulu);
        // This title points at zTytulem, which blocks that reminder's deletion.
        Program.wstaw("insert into tytul_wykonawczy (id_dluznika, nr_tytulu, id_upomnienia, typ) values (?, 'TW/1', ?, 6)", wierzyciel, zTytulem);
        Program.wstaw("insert into tytul_wykonawczy_elektroniczny (numer, data, id_osoby, xml) values ('E/1', '2024-07-01', ?, x'3C612F3E')", wierzyciel);

        WindykacjaController windykacja = Jsf.kontroler(WindykacjaController.class, k -> k.setWierzyciel(osoba(wierzyciel)));
        assertEquals(2, windykacja.getUpomnienia().size());
        assertEquals("TW/1", windykacja.getTytulyWykonawcze().get(0).getNrTytulu());
        assertEquals("E/1", windykacja.getTytulyWykonawczeElektroniczne().get(0).getNumer());
        assertEquals(wierzyciel, windykacja.getTytulyWykonawczeElektroniczne().get(0).getOsoba().getId());

        // The context is captured before the deletions so its messages can be read afterwards.
        FacesContext faces = FacesContext.getCurrentInstance();
        // Deleting zTytulem is expected to be refused. Deleting bezTytulu must remove the reminder
        // and its items.
        windykacja.usunUpomnienie(windykacja.getUpomnienia().stream().filter(u -> u.getId() == zTytulem).findFirst().get());
        windykacja.usunUpomnienie(windykacja.getUpomnienia().stream().filter(u -> u.getId() == bezTytulu).findFirst().get());
        assertEquals(1, ((Number) Program.wartosc("select count(*) from upomnienie where id = ?", zTytulem)).intValue());
        assertEquals(0, ((Number) Program.wartosc("select count(*) from upomnienie where id = ?", bezTytulu)).intValue());
        assertEquals(0, ((Number) Program.wartosc("select count(*) from upomnienie_pozycja where id_upomnienia = ?", bezTytulu)).intValue());
        // The first message on the context is the refusal for the reminder with a title.
        assertEquals("Nie można usunąć upomnienia. Są tytuły wykonawcze wystawione na podstawie wybranego upomnienia",
                faces.getMessageList().get(0).getSummary());

        // The electronic title is deleted through the controller by the object the list returned.
        windykacja.usunTytulWykonawczyElektroniczny(windykacja.getTytulyWykonawczeElektroniczne().get(0));
        assertEquals(0, ((Number) Program.wartosc("select count(*) from tytul_wykonawczy_elektroniczny where id_osoby = ?", wierzyciel)).intValue());
    }

    /** A TW-1 (2017) title issued from a reminder: numbered, kept with the reminder, its section E made of the reminder's items. */
    @Test
    void wystawienieTytuluZUpomnienia(@TempDir Path katalog) throws Exception {
        // A surname with System.nanoTime keeps this creditor apart from other rows. An address of
        // type 1 is added for the title's data.
        int wierzyciel = Program.wstaw("insert into osoba (imie, nazwisko, pesel, data_urodzenia) values ('Ewa', ?, '85030312346', '1985-03-03')", "Tw" + System.nanoTime());
        Program.wstaw("insert into adres (id_osoby, typ_adresu, ulica, nr_domu, kod_pocztowy, miejscowosc) values (?, 1, 'Lipowa', '5', '25-001', 'Kielce')", wierzyciel);
        // The reminder has cost 11.6 and two items, 400 and 250.5. These are what section E must
        // show.
        int upomnienie = Program.wstaw("insert into upomnienie (id, id_dluznika, numer, data, koszt) values (maxvalue(next value for seq_upomnienie, (select coalesce(max(id), 0) + 1 from upomnienie)), ?, 'U/T', '2024-05-01', 11.6)", wierzyciel);
        Program.wstaw("insert into upomnienie_pozycja (id_upomnienia, kwota, data, odsetki_od) values (?, 400, '2024-01-15', '2024-02-01')", upomnienie);
        Program.wstaw("insert into upomnienie_pozycja (id_upomnienia, kwota, data, odsetki_od) values (?, 250.5, '2024-02-15', '2024-03-01')", upomnienie);
        // The titles' folder is made at start with the program's other folders (a new install has none).
        new FileUtils(katalog.toString()).utworz();
        assertTrue(Files.isDirectory(katalog.resolve(FileUtils.DIRECTORY_TYTULY_WYKONAWCZE)));
        // The page's button must call wystawTytulWykonawczy with the row variable u, the same call
        // the test makes below.
        assertEquals("#{windykacjaController.wystawTytulWykonawczy(u)}", new StronaXhtml("/jsf/wierzyciel/naleznosci/windykacja/windykacja.xhtml")
                .element("commandButton", "value", "Wystaw tytuł wykonawczy").getAttribute("action"));

        WindykacjaController windykacja = Jsf.kontroler(WindykacjaController.class, k -> k.setWierzyciel(osoba(wierzyciel)));
        windykacja.wystawTytulWykonawczy(windykacja.getUpomnienia().get(0));
        // The issued title is found by its reminder, its debtor and the TW1_201703 version.
        Number id = (Number) Program.wartosc("select id from tytul_wykonawczy where id_upomnienia = ? and id_dluznika = ? and wersja_tytulu_tw1 = 'TW1_201703'", upomnienie, wierzyciel);
        // The number must be TW/, digits, / and four digits, as in TW/5/2024.
        assertTrue(((String) Program.wartosc("select nr_tytulu from tytul_wykonawczy where id = ?", id)).matches("TW/\\d+/\\d{4}"));

        EdycjaTW1Action czescE = Dane.akcja(EdycjaTW1Action.class, "/EdycjaTW1.action");
        czescE.getContext().setEventName("formularz");
        // The edit action is given the title's database id as the idTytuluZBazy request parameter,
        // and before is called directly.
        czescE.getContext().getRequest().getParameterMap().put("idTytuluZBazy", new String[] {id.toString()});
        czescE.before();
        // Section E has one element per reminder item, in order. The second one carries 250.5, and
        // the reminder's cost of 11.6 goes to the section's reminder-cost field.
        assertEquals(2, czescE.getListaElementowDzialE().size());
        assertEquals(250.5, czescE.getListaElementowDzialE().get(1).getKwotaNaleznosciPienieznej(), 0.001);
        assertEquals(11.6, czescE.getTytulWykonawczy().getDzialE().getKwotaKosztowUpomnienia(), 0.001);
    }

    /**
     * Only the id is set. The controllers are given this person as the creditor.
     */
    private static Osoba osoba(int id) {
        Osoba osoba = new Osoba();
        osoba.setId(id);
        return osoba;
    }
}
