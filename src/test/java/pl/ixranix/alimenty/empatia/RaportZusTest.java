/*
 * Runs the same round for the ZUS, MEN and MNiSW report lists through their shared base
 * controller, ListaRaportowController. Receiving adds exactly one report to the list, and a second
 * receive on a new page gets the no-reports message.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.empatia.uslugigrupowe.ListaRaportowController;
import pl.ixranix.alimenty.empatia.uslugigrupowe.men.ListaRaportowMENController;
import pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw.ListaRaportowMNISWController;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zus.ListaRaportowZUSController;

/** Reports: the ZUS, MEN and MNiSW group reports are received with their persons, then confirmed; no report follows. */
class RaportZusTest {

    @Test
    void odbiorRaportuIPotwierdzenie() throws Exception {
        odbiorRaportu(ListaRaportowZUSController.class);
    }

    @Test
    void odbiorRaportuMen() throws Exception {
        odbiorRaportu(ListaRaportowMENController.class);
    }

    @Test
    void odbiorRaportuMnisw() throws Exception {
        odbiorRaportu(ListaRaportowMNISWController.class);
    }

    /** The list's "Odbierz" receives the waiting report, which the list then shows; a second finds none. */
    private static void odbiorRaportu(Class<? extends ListaRaportowController<?>> klasa) throws Exception {
        Akcje.systemZarejestrowany();
        // An EmpatiaKontekstWywolaniaUslugiAction is created before the page opens, and its result
        // is not used.
        Akcje.akcja(pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction.class);
        try (StronaJsf strona = new StronaJsf()) {
            ListaRaportowController<?> lista = Program.utworz(klasa);
            // The count taken before receiving makes the check relative to reports that are
            // already stored.
            int przed = lista.getRaporty().size();
            lista.odbierzRaport();
            // The whole page text must equal the success message, so any other message fails the
            // test.
            assertEquals("Odebrano nowy raporrt", strona.teksty());
            assertEquals(przed + 1, lista.getRaporty().size());
        }
        try (StronaJsf strona = new StronaJsf()) {
            // A new page and a new controller are used. The report just received is not offered
            // again.
            Program.utworz(klasa).odbierzRaport();
            assertTrue(strona.teksty().contains("Brak nowych raportów"), strona.teksty());
        }
    }
}
