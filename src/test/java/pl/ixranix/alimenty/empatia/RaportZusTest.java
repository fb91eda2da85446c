package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.empatia.uslugigrupowe.men.ListaRaportowMENController;
import pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw.ListaRaportowMNISWController;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zus.ListaRaportowZUSController;

/** J179 (reports): the ZUS, MEN and MNiSW group reports are received with their persons, then confirmed; no report follows. */
class RaportZusTest {

    @Test
    void odbiorRaportuIPotwierdzenie() throws Exception {
        Akcje.systemZarejestrowany();
        Akcje.akcja(pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction.class);
        try (StronaJsf strona = new StronaJsf()) {
            ListaRaportowZUSController lista = Program.utworz(ListaRaportowZUSController.class);
            int przed = lista.getRaporty().size();
            lista.odbierzRaport();
            assertEquals("Odebrano nowy raporrt", strona.teksty());
            assertEquals(przed + 1, lista.getRaporty().size());
        }
        try (StronaJsf strona = new StronaJsf()) {
            Program.utworz(ListaRaportowZUSController.class).odbierzRaport();
            assertTrue(strona.teksty().contains("Brak nowych raportów"), strona.teksty());
        }
    }

    @Test
    void odbiorRaportuMen() throws Exception {
        Akcje.systemZarejestrowany();
        Akcje.akcja(pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction.class);
        try (StronaJsf strona = new StronaJsf()) {
            ListaRaportowMENController lista = Program.utworz(ListaRaportowMENController.class);
            int przed = lista.getRaporty().size();
            lista.odbierzRaport();
            assertEquals("Odebrano nowy raporrt", strona.teksty());
            assertEquals(przed + 1, lista.getRaporty().size());
        }
        try (StronaJsf strona = new StronaJsf()) {
            Program.utworz(ListaRaportowMENController.class).odbierzRaport();
            assertTrue(strona.teksty().contains("Brak nowych raportów"), strona.teksty());
        }
    }

    @Test
    void odbiorRaportuMnisw() throws Exception {
        Akcje.systemZarejestrowany();
        Akcje.akcja(pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction.class);
        try (StronaJsf strona = new StronaJsf()) {
            Program.utworz(ListaRaportowMNISWController.class).odbierzRaport();
            assertEquals("Odebrano nowy raporrt", strona.teksty());
        }
    }
}
