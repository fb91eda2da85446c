/*
 * Saves the decree modes of the three group services through the controller and reads them back
 * from a newly created controller. It then switches every mode off for all services and expects a
 * refusal message. A final check shows that the refused update left the stored settings as they
 * were.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.empatia.uslugigrupowe.ParametryUslugGrupowychController;

/** The decree modes of the group services' reports; each service keeps one mode at least. */
class ParametryUslugGrupowychTest {

    @Test
    void zapisDekretacjiIWymaganySposob() throws Exception {
        try (StronaJsf strona = new StronaJsf()) {
            ParametryUslugGrupowychController parametry = Program.utworz(ParametryUslugGrupowychController.class);
            // Turns on only the automatic mode for all three services, then changes MENSIO to
            // manual only, so the saved state mixes both modes.
            ustaw(parametry, true, false, false);
            parametry.setAktywnaDekRecznaMENSIO(true);
            parametry.setAktywnaDekAutoMENSIO(false);
            parametry.zaktualizuj();
            assertEquals("Dekretacje zostały zaktualizowane", strona.teksty());
        }
        // The checks go through a newly created controller, so they show what zaktualizuj kept
        // rather than the fields of the edited instance.
        ParametryUslugGrupowychController zapisane = Program.utworz(ParametryUslugGrupowychController.class);
        assertTrue(zapisane.getAktywnaDekRecznaMENSIO());
        assertFalse(zapisane.getAktywnaDekAutoMENSIO());
        assertTrue(zapisane.getAktywnaDekAutoZ1CBB());

        try (StronaJsf strona = new StronaJsf()) {
            ParametryUslugGrupowychController bledne = Program.utworz(ParametryUslugGrupowychController.class);
            ustaw(bledne, false, false, false);
            bledne.zaktualizuj();
            // With no mode on for any service, the test only needs the Z1 CBB message to appear
            // among the page's texts; other messages may appear with it.
            assertTrue(strona.teksty().contains("Jedna z dekretacji usługi Z1 CBB powinna być właczona!"), strona.teksty());
        }
        // This is still true from the first save, which shows that the refused update stored
        // nothing.
        assertTrue(Program.utworz(ParametryUslugGrupowychController.class).getAktywnaDekAutoZ1CBB());
    }

    /**
     * Applies the same three flags to each service in turn: MENSIO, MNiSWPOLON and Z1CBB.
     */
    private static void ustaw(ParametryUslugGrupowychController p, boolean automatyczna, boolean reczna, boolean obslugaInformacji) {
        p.setAktywnaDekAutoMENSIO(automatyczna);
        p.setAktywnaDekRecznaMENSIO(reczna);
        p.setAktywnaDekObslugaInfoMENSIO(obslugaInformacji);
        p.setAktywnaDekAutoMNiSWPOLON(automatyczna);
        p.setAktywnaDekRecznaMNiSWPOLON(reczna);
        p.setAktywnaDekObslugaInfoMNiSWPOLON(obslugaInformacji);
        p.setAktywnaDekAutoZ1CBB(automatyczna);
        p.setAktywnaDekRecznaZ1CBB(reczna);
        p.setAktywnaDekObslugaInfoZ1CBB(obslugaInformacji);
    }
}
