/*
 * Tests the creditor reminder controller through a JSF context opened by Jsf. First the setup
 * inserts a decision with one receivable of 450 to repay. A save with a delivery date before the
 * issue date must be refused. A second save takes the suggested item, adds a second item, and
 * checks that the stored items and the reminder's amount come to the same sum.
 */
package pl.ixranix.alimenty.windykacja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.naleznosci.Dane;
import pl.ixranix.alimenty.naleznosci.Jsf;
import pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.UpomnienieController;

/** A reminder for the creditor's receivables, its items suggested from what remains to be repaid. */
class UpomnienieWierzycielaTest {

    /**
     * Closes the JSF context after each test, including when an assertion fails mid-test.
     */
    @AfterEach
    void zamknij() throws Exception {
        Jsf.zamknij();
    }

    @Test
    void upomnienieZPodpowiedzianymiPozycjami() throws Exception {
        int wierzyciel = Dane.osoba("Wierzyciel");
        // The decision has type 024 and bez_odsetek set to 1. Its id comes from the sequence.
        int decyzja = Program.wstaw("insert into decyzja_ws_naleznosci (id, data, nr, rodzaj, id_wierzyciela, bez_odsetek)"
                + " values (next value for seq_decyzja_ws_naleznosci, '2024-02-01', ?, '024', ?, 1)", "N/" + wierzyciel, wierzyciel);
        // One receivable of 450 for January 2024 is the only amount left to repay, so exactly one
        // item is suggested.
        Program.wstaw("insert into naleznosc_za_okres (id, id_decyzji_ws_naleznosci, kwota_nienaleznie_pobrana, nienalezne_od, nienalezne_do,"
                + " rodzaj_naleznosci) values (next value for seq_naleznosc_za_okres, ?, 450, '2024-01-01', '2024-01-31', 'NALEZNOSC_ZALICZKA')", decyzja);
        Osoba osoba = new Osoba();
        osoba.setId(wierzyciel);

        UpomnienieController zle = Jsf.kontroler(UpomnienieController.class, k -> k.setWierzyciel(osoba));
        zle.getUpomnienie().setData(LocalDate.of(2024, 6, 1));
        zle.getUpomnienie().setDataDoreczenia(LocalDate.of(2024, 5, 1));
        // The delivery date (1 May) falls before the issue date (1 June). zapisz returns null and
        // no reminder row is written for this creditor.
        assertNull(zle.zapisz());
        assertEquals(0, ((Number) Program.wartosc("select count(*) from upomnienie where id_dluznika = ?", wierzyciel)).intValue());
        // The context is closed so the next controller is made in a new one.
        Jsf.zamknij();

        UpomnienieController upomnienie = Jsf.kontroler(UpomnienieController.class, k -> k.setWierzyciel(osoba));
        upomnienie.getUpomnienie().setNumer("UP/" + wierzyciel);
        upomnienie.getUpomnienie().setData(LocalDate.of(2024, 6, 1));
        upomnienie.podpowiedzPozycjeUpomnienia();
        // The suggestion holds one item for 450. compareTo ignores the BigDecimal scale.
        assertEquals(1, upomnienie.getPozycjeUpomnienia().size());
        assertEquals(0, new BigDecimal("450").compareTo(upomnienie.getPozycjeUpomnienia().get(0).getKwota()));
        // dodajPozycje appends the second item at index 1. The total is then 450 + 100.50 = 550.5.
        upomnienie.dodajPozycje();
        upomnienie.getPozycjeUpomnienia().get(1).setKwota(new BigDecimal("100.50"));
        upomnienie.zapisz();
        Number id = (Number) Program.wartosc("select id from upomnienie where id_dluznika = ?", wierzyciel);
        assertEquals(550.5, ((Number) Program.wartosc("select sum(kwota) from upomnienie_pozycja where id_upomnienia = ?", id)).doubleValue());
        // the reminder's amount is its positions' sum, which the enforcement page's list shows with the cost beside it
        assertEquals(550.5, ((Number) Program.wartosc("select kwota from upomnienie where id = ?", id)).doubleValue());
    }
}
