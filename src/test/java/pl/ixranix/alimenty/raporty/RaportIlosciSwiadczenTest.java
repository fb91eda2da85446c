/*
 * Counts benefit payments in a period per benefit kind. One benefit of 250.00 with code 701200 is
 * paid twice on a list realised on 1981-06-10 and once on a list of 1981-07-10. The report for
 * June 1981 must give one row for the code, with a count of 2 and an amount of 500.00. The session
 * attribute "wynik" holds the result rows.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.raporty.RaportIlosciSwiadczen;

/** The number of benefits paid in a period, per benefit kind. */
class RaportIlosciSwiadczenTest {

    @Test
    @SuppressWarnings("unchecked")
    void liczyWyplatyWedlugRodzaju() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int swiadczenie = w.wstaw("swiadczenie", "kwota, kod_swiadczenia", new BigDecimal("250.00"), "701200");
            int lista = w.wstaw("lista_wyplat", "data_realizacji", Date.valueOf("1981-06-10"));
            int poza = w.wstaw("lista_wyplat", "data_realizacji", Date.valueOf("1981-07-10"));
            // Two items on the June list and one on the July list, all for the same benefit and
            // code.
            w.wstaw("pozycja_listy", "id_listy, id_swiadczenia, kwota, kod_rodzaju_swiad", lista, swiadczenie, new BigDecimal("250.00"), "701200");
            w.wstaw("pozycja_listy", "id_listy, id_swiadczenia, kwota, kod_rodzaju_swiad", lista, swiadczenie, new BigDecimal("250.00"), "701200");
            w.wstaw("pozycja_listy", "id_listy, id_swiadczenia, kwota, kod_rodzaju_swiad", poza, swiadczenie, new BigDecimal("250.00"), "701200");

            RaportIlosciSwiadczen akcja = Akcje.utworz(RaportIlosciSwiadczen.class, "/raporty/RaportIlosciSwiadczen.action", "wykonajRaport");
            akcja.setDataOd(Date.valueOf("1981-06-01"));
            akcja.setDataDo(Date.valueOf("1981-06-30"));
            akcja.wykonajRaport();
            List<Map<String, Object>> wynik = (List<Map<String, Object>>) akcja.getContext().getRequest().getSession().getAttribute("wynik");
            assertEquals(1, wynik.size());
            assertEquals("701200", wynik.get(0).get("KOD_RODZAJU_SWIAD"));
            // LICZBA is read as a Number and compared as a long.
            assertEquals(2L, ((Number) wynik.get(0).get("LICZBA")).longValue());
            // Only the two June items count: 2 × 250.00 = 500.00; the July item lies outside
            // 1981-06-01 to 1981-06-30.
            assertEquals(new BigDecimal("500.00"), wynik.get(0).get("KWOTA"));
        }
    }
}
