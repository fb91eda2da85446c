/*
 * Checks that the executive-titles report keeps only titles issued inside the date range and
 * belonging to the chosen benefit periods, and that it counts them per period. Two titles issued
 * in June 1974 are inserted for one debtor. Only the first one carries benefit period 2023, which
 * is the period selected through O_2023_2024.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.raporty.RaportTytulyWykonawczeAction;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

/** Executive titles issued in a period, by benefit period and status, with their count per period. */
class RaportTytulowWykonawczychTest {

    @Test
    @SuppressWarnings("unchecked")
    void wybieraTytulyOkresuIZliczaJeWOkresach() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int dluznik = w.wstaw("osoba", "imie, nazwisko", "Tomasz", "Tytulowy");
            w.wstaw("tytul_wykonawczy", "id_dluznika, nr_tytulu, data_wystawienia, okres_swiadczeniowy, status, kwota_naleznosci",
                    dluznik, "TW/1/1974", Date.valueOf("1974-06-01"), "2023", "01", new BigDecimal("900.00"));
            // This title also falls inside the date range, but its period is 2022, so only the
            // period filter keeps it out of the report.
            w.wstaw("tytul_wykonawczy", "id_dluznika, nr_tytulu, data_wystawienia, okres_swiadczeniowy, status",
                    dluznik, "TW/2/1974", Date.valueOf("1974-06-02"), "2022", "01");

            RaportTytulyWykonawczeAction akcja = Akcje.utworz(RaportTytulyWykonawczeAction.class, "/raporty/RaportTytulyWykonawcze.action", "wykonajRaport");
            akcja.setDataOd(Date.valueOf("1974-06-01"));
            akcja.setDataDo(Date.valueOf("1974-06-30"));
            akcja.setOkresySwiadczeniowe(List.of(OkresSwiadczeniowy.O_2023_2024));
            akcja.wykonajRaport();
            List<Map<String, Object>> pozycje = (List<Map<String, Object>>) akcja.getContext().getRequest().getSession().getAttribute("pozycje");
            // Result rows are keyed by upper-case column names such as NR_TYTULU, and only the
            // first title is expected.
            assertEquals(List.of("TW/1/1974"), pozycje.stream().map(m -> m.get("NR_TYTULU")).toList());
            List<Map<String, Object>> rozbicie = (List<Map<String, Object>>) akcja.getContext().getRequest().getSession().getAttribute("rozbicie");
            // One title in the single selected period gives a count of 1 in the first breakdown
            // row.
            assertEquals(1, rozbicie.get(0).get("liczba"));
        }
    }
}
