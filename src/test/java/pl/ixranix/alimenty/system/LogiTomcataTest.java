/*
 * Checks that the log download action zips the log folder under catalina.base and refuses folders
 * outside it. Before each test an admin logs in, and a temporary folder with a logs subfolder is
 * created; the parent is set as catalina.base. After each test the property is cleared so later
 * tests do not see it. pierwszyPlik runs the download for a given path into a mock response and
 * returns the name of the first zip entry.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipInputStream;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.mock.MockHttpServletResponse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.system.LogiTomcataAction;

/** The server's log folder downloaded as one zip. */
class LogiTomcataTest {

    /**
     * The logs folder of the current test; catalina.base points at its parent.
     */
    private Path katalog;

    /** A Tomcat instance folder (catalina.base) with its logs folder, as the server has it. */
    @BeforeEach
    void serwer() throws Exception {
        Program.zaloguj("admin", "admin123");
        katalog = Files.createDirectories(Files.createTempDirectory("tomcat").resolve("logs"));
        // The property names the instance folder, not logs itself, matching how catalina.base and
        // its logs subfolder are laid out.
        System.setProperty("catalina.base", katalog.getParent().toString());
    }

    @AfterEach
    void bezSerwera() {
        System.clearProperty("catalina.base");
    }

    @Test
    void logiZKataloguTrafiajaDoZipa() throws Exception {
        Files.writeString(katalog.resolve("catalina.2026-12-17.log"), "INFO start");

        LogiTomcataAction formatka = Akcje.akcja(LogiTomcataAction.class, "przygotujFormatke");
        assertEquals("/jsp/wyjatki/logiTomcataFormatka.jsp", ((ForwardResolution) formatka.przygotujFormatke()).getPath());

        // With one file in the folder, the first zip entry is that file.
        assertEquals("catalina.2026-12-17.log", pierwszyPlik(katalog));
        Files.delete(katalog.resolve("catalina.2026-12-17.log"));
        // Once the folder is empty the zip still has an entry, one whose name starts with README_,
        // so getNextEntry does not return null.
        assertTrue(pierwszyPlik(katalog).startsWith("README_"));
    }

    @Test
    void katalogSpozaLogowSerweraNieJestWydawany() throws Exception {
        Path inny = Files.createTempDirectory("dane");
        Files.writeString(inny.resolve("dane.txt"), "dane");

        // A folder outside catalina.base is rejected with an exception whose message names the
        // path; assertThrows accepts any Exception subtype.
        Exception blad = assertThrows(Exception.class, () -> pierwszyPlik(inny));
        assertEquals("Błąd przy pobieraniu logów Tomcata: " + inny, blad.getMessage());
    }

    private static String pierwszyPlik(Path katalog) throws Exception {
        LogiTomcataAction pobierz = Akcje.akcja(LogiTomcataAction.class, "pobierzLogiTomcata");
        pobierz.setSciezkaTomcata(katalog.toString());
        MockHttpServletResponse odpowiedz = new MockHttpServletResponse();
        ((StreamingResolution) pobierz.pobierzLogiTomcata()).execute(Program.zadanie("/LogiTomcata.action"), odpowiedz);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(odpowiedz.getOutputBytes()))) {
            // Only the first entry is read. With no entries, getNextEntry returns null and getName
            // throws.
            return zip.getNextEntry().getName();
        }
    }
}
