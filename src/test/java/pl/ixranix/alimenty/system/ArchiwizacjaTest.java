/*
 * Runs gbak through the archiving action against the program's own database: a backup to a scratch
 * file, a restore of that copy into a new file, a refused second restore, and a backup to an
 * unwritable folder. The settings event is fired once and its gbak settings and backup and restore
 * templates are copied into each later action, since every action is built fresh by Akcje. Success
 * and failure are read from gbak's output text, and each operation is checked against the records
 * of the DAO, where the failed runs leave no record.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.util.List;
import java.util.Properties;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.system.archiwizacja.ArchiwizacjaBazyDanychAction;
import pl.ixranix.alimenty.dao.ArchiwizacjaDaneOperacjiDAO;
import pl.ixranix.alimenty.model.ArchiwizacjaDaneOperacji;
import pl.ixranix.alimenty.model.enums.ArchiwizacjaRodzajOperacji;

/** A backup of the program's own database made by the Firebird server and recorded, and restored into a new one. */
class ArchiwizacjaTest {

    @Test
    void kopiaBazyWykonanaPrzezSerwerIZapisanaNaLiscie() throws Exception {
        Program.zaloguj("admin", "admin123");
        // The server account, as gbak reads it from the environment of the program.
        Properties ustawienia = new Properties();
        // The path is relative to the working directory, so the test must be run from the folder
        // above the module.
        ustawienia.load(new FileInputStream("002_alimenty/src/main/resources/alimenty.properties"));
        System.setProperty("ISC_USER", ustawienia.getProperty("db.user"));
        System.setProperty("ISC_PASSWORD", ustawienia.getProperty("db.password"));

        ArchiwizacjaBazyDanychAction ustawieniaGbak = Akcje.akcja(ArchiwizacjaBazyDanychAction.class, "ustawieniaGBAK");
        assertEquals("/jsp/system/archiwizacjaTT.jsp", ((ForwardResolution) ustawieniaGbak.ustawieniaGBAK()).getPath());
        assertNotNull(ustawieniaGbak.getGbak().getFolderInstalacji());
        ArchiwizacjaDaneOperacji backup = ustawieniaGbak.getBackup();
        assertTrue(backup.getSciezkaZPlikBazy().endsWith(".fdb"), backup.getSciezkaZPlikBazy());

        // A nanoTime suffix keeps each run's file apart from earlier ones left in /tmp.
        String kopia = "/tmp/alimenty-kopia-" + System.nanoTime() + ".fbk";
        ArchiwizacjaBazyDanychAction akcja = Akcje.akcja(ArchiwizacjaBazyDanychAction.class, "backup");
        akcja.setGbak(ustawieniaGbak.getGbak());
        backup.setSciezkaDoPlikBazy(kopia);
        akcja.setBackup(backup);
        akcja.backup();
        // gbak's output is searched for the word errors; the output is the assertion message, so a
        // failure shows it.
        assertFalse(akcja.getWyjscieGBAK().contains("errors"), akcja.getWyjscieGBAK());
        // The action marks a started gbak run with the text 1.
        assertEquals("1", akcja.getCzyUruchomionoGBAK());

        ArchiwizacjaDaneOperacji ostatnia = CDI.current().select(ArchiwizacjaDaneOperacjiDAO.class).get()
                .znajdzOstatniaZRodzaju(ArchiwizacjaRodzajOperacji.BACKUP);
        // The newest BACKUP record holds the copy's path, the target set on the template.
        assertEquals(kopia, ostatnia.getSciezkaDoPlikBazy());
        assertEquals(ArchiwizacjaRodzajOperacji.BACKUP, ostatnia.getRodzajOperacji());
        assertTrue(((List<?>) akcja.getContext().getRequestAttribute("listaOperacji")).size() >= 1);

        // The copy restored by the server into a new database (a scratch file, never the program's
        // own database) and recorded; a second restore onto the now existing file, without
        // overwriting, is refused and not recorded.
        String odtworzona = "/tmp/alimenty-odtworzona-" + System.nanoTime() + ".fdb";
        ArchiwizacjaDaneOperacji restore = ustawieniaGbak.getRestore();
        restore.setSciezkaZPlikBazy(kopia);
        restore.setSciezkaDoPlikBazy(odtworzona);
        // Without overwriting, the second restore below meets an existing file and fails.
        restore.setNadpisanie(false);
        ArchiwizacjaBazyDanychAction odtworzenie = Akcje.akcja(ArchiwizacjaBazyDanychAction.class, "restore");
        odtworzenie.setGbak(ustawieniaGbak.getGbak());
        odtworzenie.setRestore(restore);
        odtworzenie.restore();
        assertFalse(odtworzenie.getWyjscieGBAK().contains("errors"), odtworzenie.getWyjscieGBAK());
        assertTrue(java.nio.file.Files.exists(java.nio.file.Paths.get(odtworzona)));
        ArchiwizacjaDaneOperacjiDAO operacje = CDI.current().select(ArchiwizacjaDaneOperacjiDAO.class).get();
        assertEquals(odtworzona, operacje.znajdzOstatniaZRodzaju(ArchiwizacjaRodzajOperacji.RESTORE).getSciezkaDoPlikBazy());

        ArchiwizacjaBazyDanychAction ponowne = Akcje.akcja(ArchiwizacjaBazyDanychAction.class, "restore");
        ponowne.setGbak(ustawieniaGbak.getGbak());
        restore.setSciezkaDoPlikBazy(odtworzona);
        ponowne.setRestore(restore);
        ponowne.restore();
        assertTrue(ponowne.getWyjscieGBAK().contains("errors"));
        // Exactly one record carries the restored path, so the refused restore added none.
        assertEquals(1, operacje.znajdzWszystkie().stream().filter(o -> odtworzona.equals(o.getSciezkaDoPlikBazy())).count());
        // Both scratch files are deleted here, before the last check, which only reads records.
        java.nio.file.Files.deleteIfExists(java.nio.file.Paths.get(odtworzona));
        java.nio.file.Files.deleteIfExists(java.nio.file.Paths.get(kopia));

        // A backup to a folder the server cannot write is reported and not recorded.
        ArchiwizacjaBazyDanychAction zla = Akcje.akcja(ArchiwizacjaBazyDanychAction.class, "backup");
        zla.setGbak(ustawieniaGbak.getGbak());
        backup.setSciezkaDoPlikBazy("/nie/ma/takiego/folderu/kopia.fbk");
        zla.setBackup(backup);
        zla.backup();
        assertTrue(zla.getWyjscieGBAK().contains("errors"));
        // The newest BACKUP record still names the earlier copy, although its file is already
        // deleted, so the failed run wrote nothing.
        assertEquals(kopia, CDI.current().select(ArchiwizacjaDaneOperacjiDAO.class).get()
                .znajdzOstatniaZRodzaju(ArchiwizacjaRodzajOperacji.BACKUP).getSciezkaDoPlikBazy());
    }
}
