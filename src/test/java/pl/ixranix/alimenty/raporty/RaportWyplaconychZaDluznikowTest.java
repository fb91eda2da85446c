/*
 * Checks the report of benefits paid for debtors in three ways: the 40/60 split of one payment,
 * the statutory interest over two payments for every split type, and the error when no split is
 * chosen. The first two tests set odsetki_dni and algorytm_liczenia_dlugu to 1 and restore the
 * values they read in finally. The third test binds string request parameters through
 * Program.akcja and Program.powiaz.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.raporty.RaportWyplaconychSwiadczenAction;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;

/** Benefits paid for debtors in a period, split 40/60 between the creditor's municipality and the state budget. */
class RaportWyplaconychZaDluznikowTest {

    @Test
    @SuppressWarnings("unchecked")
    void dzieliWyplatyZaDluznika() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            Object[] ustawienia = {w.wartosc("select odsetki_dni from dane_uzytkownika"), w.wartosc("select algorytm_liczenia_dlugu from dane_uzytkownika")};
            // The try opens right after this update, so the restore in finally runs even when the
            // report or an assertion fails.
            w.wykonaj("update dane_uzytkownika set odsetki_dni = 1, algorytm_liczenia_dlugu = 1");
            try {
                // Creates one payment of 500.00 on 2024-02-10, which falls inside the February
                // 2024 range below.
                DaneDluznika.dluznikZWyplata(w, "2024-02-10", "500.00");
                RaportWyplaconychSwiadczenAction akcja = Akcje.utworz(RaportWyplaconychSwiadczenAction.class, "/RaportWyplaconychSwiadczen.action", "wykonajRaport");
                akcja.setDataOd(Date.valueOf("2024-02-01"));
                akcja.setDataDo(Date.valueOf("2024-02-29"));
                akcja.setTypPodzialu(RaportWyplaconychSwiadczenAction.TypPodzialu.PODZIAL_40_60);
                akcja.wykonajRaport();
                List<Map<String, Object>> wynik = (List<Map<String, Object>>) akcja.getContext().getRequest().getSession().getAttribute("wynik");
                assertFalse(wynik.isEmpty());
                // The debtor's row is picked when the map's text contains Dluzny anywhere.
                Map<String, Object> wiersz = wynik.stream().filter(m -> String.valueOf(m).contains("Dluzny")).findFirst().orElseThrow();
                // 60 percent of 500.00 gives 300.00 to the state budget, and 40 percent gives
                // 200.00 to the creditor's municipality.
                assertEquals(300.0, ((Number) wiersz.get("budzetPanstwa")).doubleValue(), 0.001, wiersz.toString());
                assertEquals(200.0, ((Number) wiersz.get("gmWierzyciela")).doubleValue(), 0.001, wiersz.toString());
            } finally {
                w.wykonaj("update dane_uzytkownika set odsetki_dni = ?, algorytm_liczenia_dlugu = ?", ustawienia);
            }
        }
    }

    /** Interest on two payments: the paid sum runs from the day after each payment to the next one, and to the end of the range; each period once, in both splits. */
    @Test
    @SuppressWarnings("unchecked")
    void liczyOdsetkiKazdegoOkresuRaz() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            Object[] ustawienia = {w.wartosc("select odsetki_dni from dane_uzytkownika"), w.wartosc("select algorytm_liczenia_dlugu from dane_uzytkownika")};
            w.wykonaj("update dane_uzytkownika set odsetki_dni = 1, algorytm_liczenia_dlugu = 1");
            try {
                int[] osoby = DaneDluznika.dluznikZWyplata(w, "2024-02-10", "500.00");
                // Looks up the benefit of the debtor created above, so that a second payment can
                // be attached to it.
                Object swiadczenie = w.wartosc("select id from swiadczenie where id_dluznika = ?", osoby[0]);
                // A second list is realised on 2024-02-20. Its number uses System.nanoTime so that
                // each run gets a new list number.
                int lista = w.wstaw("lista_wyplat", "data_realizacji, nr_listy", Date.valueOf("2024-02-20"), "L/" + System.nanoTime());
                // A second 500.00 item goes to the same benefit and to the creditor osoby[1], for
                // February 2024.
                w.wstaw("pozycja_listy", "id_swiadczenia, id_listy, kwota, id_wierzyciela, za_miesiac", swiadczenie, lista, new java.math.BigDecimal("500.00"),
                        osoby[1], Date.valueOf("2024-02-01"));
                // The expected interest comes from OkresLiczeniaOdsetek itself. First, 500.0 runs
                // from 02-11 to 02-20, the day after the first payment up to the second. Then
                // 1000.0 runs from 02-21 to 02-29, the day after the second payment up to the end
                // of the range.
                double odsetki = new OkresLiczeniaOdsetek(Date.valueOf("2024-02-11"), Date.valueOf("2024-02-20"), 500.0, 1).getOdsetkiUstawowe()
                        + new OkresLiczeniaOdsetek(Date.valueOf("2024-02-21"), Date.valueOf("2024-02-29"), 1000.0, 1).getOdsetkiUstawowe();
                // Every TypPodzialu gets a fresh action, and each must give the same total and the
                // same interest.
                for (RaportWyplaconychSwiadczenAction.TypPodzialu podzial : RaportWyplaconychSwiadczenAction.TypPodzialu.values()) {
                    RaportWyplaconychSwiadczenAction akcja = Akcje.utworz(RaportWyplaconychSwiadczenAction.class, "/RaportWyplaconychSwiadczen.action", "wykonajRaport");
                    akcja.setDataOd(Date.valueOf("2024-02-01"));
                    akcja.setDataDo(Date.valueOf("2024-02-29"));
                    akcja.setTypPodzialu(podzial);
                    akcja.wykonajRaport();
                    List<Map<String, Object>> wynik = (List<Map<String, Object>>) akcja.getContext().getRequest().getSession().getAttribute("wynik");
                    Map<String, Object> wiersz = wynik.stream().filter(m -> String.valueOf(m).contains("Dluzny")).findFirst().orElseThrow();
                    // The paid sum is 2 × 500.00 = 1000.00.
                    assertEquals(1000.0, ((Number) wiersz.get("sumaWyplat")).doubleValue(), 0.001, wiersz.toString());
                    // The message names the split, so a failure shows which split counted a period
                    // twice or missed one.
                    assertEquals(odsetki, ((Number) wiersz.get("odsetki")).doubleValue(), 0.001, podzial + " " + wiersz);
                }
            } finally {
                w.wykonaj("update dane_uzytkownika set odsetki_dni = ?, algorytm_liczenia_dlugu = ?", ustawienia);
            }
        }
    }

    /** The form sent without a split: a message on the field, not a failed report. */
    @Test
    void wymagaPodzialu() throws Exception {
        // The request carries dates, version and deductions but no typPodzialu.
        RaportWyplaconychSwiadczenAction akcja = Program.akcja(RaportWyplaconychSwiadczenAction.class, "/RaportWyplaconychSwiadczen.action",
                "dataOd", "2024-02-01", "dataDo", "2024-02-29", "wersjaRaportu", "1", "czyUwzglednicPotracenia", "1");
        // The result of binding and validating, looked up by field name, must hold an entry for
        // typPodzialu.
        assertNotNull(Program.powiaz(akcja, "wykonajRaport").get("typPodzialu"));
    }
}
