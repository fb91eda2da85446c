/*
 * Checks how the controller behind the undue-period page builds receivable periods from a
 * benefit's payments. The test stores a granting decision, a benefit of 500 for January to
 * September 2016, one payment list item of 480 for March 2016 and a receivable decision with no
 * periods. It then drives the controller on a JSF page opened for that creditor and decision. An
 * add with nothing selected must give a message. Selecting the benefit's one list item must give a
 * March period, and the suggested amount must be the 480 paid rather than the benefit's 500.
 */
package pl.ixranix.alimenty.naleznosci;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.wierzyciel.naleznosci.OkresyNaleznosciController;

/** The periods of unduly received benefits taken from the benefit's payments, with the amount suggested from them. */
class OkresyNaleznosciTest {

    @Test
    void okresZWyplatySwiadczeniaZPodpowiedzianaKwotaAPustyWyborToBlad() throws Exception {
        Program.zaloguj("admin", "admin123");
        int wierzyciel = Dane.osoba("Okresy");
        int przyznajaca = Program.wstaw("insert into decyzja (id, id_wierzyciela, rodzaj_decyzji, data_podjecia)"
                + " values (next value for seq_decyzja, ?, '021', ?)", wierzyciel, LocalDate.of(2016, 1, 10));
        int swiadczenie = Program.wstaw("insert into swiadczenie (id_decyzji, id_uprawnionego, kwota, data_poczatku, data_konca, status) values (?, ?, 500, ?, ?, '05')",
                przyznajaca, wierzyciel, LocalDate.of(2016, 1, 1), LocalDate.of(2016, 9, 30));
        int lista = Program.wstaw("insert into lista_wyplat (data_realizacji, nr_listy) values (?, ?)", LocalDate.of(2016, 3, 10), "L/" + System.nanoTime());
        Program.wstaw("insert into pozycja_listy (id, id_swiadczenia, id_listy, kwota, id_wierzyciela, rok_listy, miesiac_listy)"
                + " values (next value for seq_pozycja_listy, ?, ?, 480, ?, '2016', '3')", swiadczenie, lista, wierzyciel);
        int decyzja = Program.wstaw("insert into decyzja_ws_naleznosci (id, data, nr, rodzaj, id_wierzyciela)"
                + " values (next value for seq_decyzja_ws_naleznosci, ?, ?, '024', ?)", LocalDate.of(2016, 6, 1), "N/" + System.nanoTime(), wierzyciel);

        try (StronaJsf strona = new StronaJsf("wierzyciel", String.valueOf(wierzyciel), "decyzja", String.valueOf(decyzja))) {
            // Marks the view transient, so JSF keeps no saved state for it between the calls
            // below.
            javax.faces.context.FacesContext.getCurrentInstance().getViewRoot().setTransient(true);
            OkresyNaleznosciController okresy = StronaJsf.bean(OkresyNaleznosciController.class, o -> { });
            // The benefit must be offered as a candidate before anything is selected.
            assertTrue(okresy.getPotencjalnieNienalezniePobrane().stream().anyMatch(s -> s.getId() == swiadczenie));

            okresy.dodajOkresy();
            // Adding with no list item selected must give only this message and no period.
            assertEquals(List.of("Zaznacz okresy"), strona.komunikaty());
            // Clears the messages, so the empty check at the end sees only what the suggestion
            // produces.
            strona.wyczysc();

            okresy.setIdSwiadczenia(swiadczenie);
            okresy.ustawPozycjeWyplaty();
            assertEquals(1, okresy.getPozycjeListy().size());
            okresy.setZaznaczonePozycjeListy(okresy.getPozycjeListy());
            okresy.dodajOkresy();
            NaleznoscZaOkres okres = okresy.getOkresy().get(0);
            // The list item's month, 3 of 2016, becomes the whole month, from the 1st to its last
            // day, the 31st.
            assertEquals(LocalDate.of(2016, 3, 1), okres.getNienalezneOd());
            assertEquals(LocalDate.of(2016, 3, 31), okres.getNienalezneDo());

            // the amount suggested from the payments for the period's months
            okres.setKwotaNienalezniePobrana(null);
            okresy.podpowiedzKwoteNienalezniePobrana(okres);
            // compareTo ignores scale, so 480 matches 480.00 whatever scale the suggested amount
            // carries.
            assertEquals(0, new BigDecimal("480").compareTo(okres.getKwotaNienalezniePobrana()));
            assertTrue(strona.komunikaty().isEmpty(), strona.komunikaty().toString());
        }
    }
}
