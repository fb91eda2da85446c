/*
 * Saves the settings of the external document office through KonfiguracjaController, then checks
 * that controllers created afterwards read back the same record, code translations and closing
 * modes. The test logs in and installs a Faces message context. It edits the loaded configuration
 * and its translation lists, saves, and builds fresh controllers that read what was stored. A last
 * save with emptied values shows that nulls delete the earlier entries instead of keeping them.
 */
package pl.ixranix.alimenty.zeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import javax.faces.application.FacesMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.big.KontekstFaces;
import pl.ixranix.alimenty.zeto.controller.KonfiguracjaController;
import pl.ixranix.alimenty.zeto.model.Konfiguracja;
import pl.ixranix.alimenty.zeto.model.RodzajDecyzji;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;
import pl.ixranix.alimenty.zeto.model.SposobZamknieciaSprawy;
import pl.ixranix.alimenty.zeto.model.StatusPismaEkancelarii;

/** The e-kancelaria connection settings and its codes of kinds. */
class KonfiguracjaZetoTest {

    /**
     * KontekstFaces.ustaw installs a Faces context for each test. Removing it after each test
     * stops messages and state from leaking into the next test.
     */
    @AfterEach
    void poTescie() {
        KontekstFaces.usun();
    }

    @Test
    void zapisIOdczytKonfiguracji() throws Exception {
        Program.zaloguj("admin", "admin123");
        List<FacesMessage> komunikaty = KontekstFaces.ustaw();
        KonfiguracjaController strona = Program.utworz(KonfiguracjaController.class);
        // The page offers one translation row for each RodzajWniosku constant and one closing-mode
        // row for each RodzajDecyzji constant. The fixed indexes used below therefore address rows
        // by enum position.
        assertEquals(RodzajWniosku.values().length, strona.getPrzekodowaniaWnioskow().size());
        assertEquals(RodzajDecyzji.values().length, strona.getSposobyZamknieciaSpraw().size());

        strona.getKonfiguracja().setPrzekazacTrescWniosku(true);
        strona.getKonfiguracja().setKopertujacy(Konfiguracja.RodzajPracownika.ZATWIERDZAJACY);
        strona.getKonfiguracja().setDomyslnyStatusPisma(StatusPismaEkancelarii.DO_KOPERTOWANIA);
        strona.getKonfiguracja().setSymbolOWWD("FA.5");
        strona.getPrzekodowaniaWnioskow().get(0).setIdWS(417);
        strona.getPrzekodowaniaDecyzji().get(1).setIdWS(12);
        strona.getSposobyZamknieciaSpraw().get(1).setSposobZamkniecia(SposobZamknieciaSprawy.SposobZamkniecia.NEGATYWNIE);
        // zapisz returns a redirect outcome to the same page instead of staying on the postback,
        // and the single info message confirms the save.
        assertEquals("/jsf/zeto/konfiguracja.xhtml?faces-redirect=true", strona.zapisz());
        assertEquals(List.of("Dane zostały zapisane"), KontekstFaces.tresci(komunikaty));

        // A new controller reloads from storage, so these checks see persisted values and not the
        // first controller's objects. The equal ids show that the save updated the one
        // configuration record rather than adding a second one.
        KonfiguracjaController ponownie = Program.utworz(KonfiguracjaController.class);
        Konfiguracja konfiguracja = ponownie.getKonfiguracja();
        assertEquals(strona.getKonfiguracja().getId(), konfiguracja.getId());
        assertEquals(Konfiguracja.RodzajPracownika.ZATWIERDZAJACY, konfiguracja.getKopertujacy());
        assertEquals(StatusPismaEkancelarii.DO_KOPERTOWANIA, konfiguracja.getDomyslnyStatusPisma());
        assertEquals("FA.5", konfiguracja.getSymbolOWWD());
        assertEquals(true, konfiguracja.isPrzekazacTrescWniosku());
        assertEquals(417, ponownie.getPrzekodowaniaWnioskow().get(0).getIdWS());
        assertEquals(12, ponownie.getPrzekodowaniaDecyzji().get(1).getIdWS());
        assertEquals(SposobZamknieciaSprawy.SposobZamkniecia.NEGATYWNIE, ponownie.getSposobyZamknieciaSpraw().get(1).getSposobZamkniecia());

        // An emptied code removes the stored one.
        ponownie.getPrzekodowaniaWnioskow().get(0).setIdWS(null);
        ponownie.getSposobyZamknieciaSpraw().get(1).setSposobZamkniecia(null);
        ponownie.zapisz();
        // A third controller confirms that both nulls came back from storage in place of the
        // earlier 417 and NEGATYWNIE.
        KonfiguracjaController trzeci = Program.utworz(KonfiguracjaController.class);
        assertNull(trzeci.getPrzekodowaniaWnioskow().get(0).getIdWS());
        assertNull(trzeci.getSposobyZamknieciaSpraw().get(1).getSposobZamkniecia());
    }
}
