/*
 * Saves a provider of in-kind benefits with a town in its address through the JSF edit controller.
 * It then finds the provider in a freshly built list controller, checks that the town was stored
 * with it, deletes it and checks that it is gone.
 */
package pl.ixranix.alimenty.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.model.Podmiot;

/** In-kind benefit providers with their address, listed and removed. */
class PodmiotyTest {

    @Test
    void podmiotZAdresemNaLiscieIUsuniety() throws Exception {
        Program.zaloguj("admin", "admin123");
        // The nanosecond suffix keeps the name unique across runs, so the filters below pick out
        // only this record.
        String nazwa = "Spółdzielnia " + System.nanoTime();
        try (StronaJsf strona = new StronaJsf()) {
            PodmiotController nowy = Program.utworz(PodmiotController.class);
            nowy.getPodmiot().setNazwa(nazwa);
            nowy.getPodmiot().getAdres().setMiejscowosc("Radom");
            assertEquals("/jsf/system/listaPodmiotow.xhtml?faces-redirect=true", nowy.zapisz());

            ListaPodmiotowController lista = Program.utworz(ListaPodmiotowController.class);
            Podmiot zapisany = lista.getPodmioty().stream().filter(p -> nazwa.equals(p.getNazwa())).findFirst().get();
            assertEquals("Radom", zapisany.getAdres().getMiejscowosc());
            lista.skasuj(zapisany);
            assertTrue(lista.getPodmioty().stream().noneMatch(p -> nazwa.equals(p.getNazwa())));
        }
    }
}
