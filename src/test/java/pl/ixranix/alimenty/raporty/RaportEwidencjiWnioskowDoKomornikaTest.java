/*
 * Runs the register of requests to bailiffs for April 1973, first unfiltered and then for one
 * benefit period. One request has a bailiff and a stored period, "2023"; the other has neither.
 * Both must be listed without a period filter. With O_2023_2024 chosen only the first must remain,
 * and its bailiff column reads surname before first name.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.raporty.RaportEwidencjaWnioskowDoKomornikaAction;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

/** The register of requests to bailiffs made in a period, optionally for chosen benefit periods. */
class RaportEwidencjiWnioskowDoKomornikaTest {

    @Test
    void ewidencjaWnioskowOkresu() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int dluznik = w.wstaw("osoba", "imie, nazwisko", "Adam", "Egzekwowany");
            int komornik = w.wstaw("komornik", "imie, nazwisko", "Jan", "Komorniczy");
            int wniosek = w.wstaw("wniosek_do_komornika", "nr, data, id_dluznika, id_komornika", "WK/1/1973", Date.valueOf("1973-04-04"), dluznik, komornik);
            // The period link is added with a plain statement, apart from the row inserts above.
            w.wykonaj("insert into wniosek_do_komornika_okres (id_wniosku, okres_swiadczeniowy) values (?, ?)", wniosek, "2023");
            w.wstaw("wniosek_do_komornika", "nr, data, id_dluznika", "WK/2/1973", Date.valueOf("1973-04-05"), dluznik);
            try {
                RaportEwidencjaWnioskowDoKomornikaAction akcja = Akcje.utworz(RaportEwidencjaWnioskowDoKomornikaAction.class,
                        "/raporty/RaportEwidencjaWnioskowDoKomornika.action", "wykonaj");
                akcja.setDataOd(Date.valueOf("1973-04-01"));
                akcja.setDataDo(Date.valueOf("1973-04-30"));
                // getPozycjeEwidencji is read twice around a filter change, and the second read
                // must reflect the periods set in between.
                assertEquals(2, akcja.getPozycjeEwidencji().size());
                akcja.setOkresy(List.of(OkresSwiadczeniowy.O_2023_2024));
                List<Map<String, Object>> pozycje = akcja.getPozycjeEwidencji();
                // WK/2/1973 has no period row, so the period filter drops it.
                assertEquals(List.of("WK/1/1973"), pozycje.stream().map(m -> m.get("NR")).toList());
                assertEquals("Komorniczy Jan", pozycje.get(0).get("KOMORNIK"));
            } finally {
                // Removes the period link whether or not the checks above pass.
                w.wykonaj("delete from wniosek_do_komornika_okres where id_wniosku = ?", wniosek);
            }
        }
    }
}
