/*
 * Runs the report of decisions about debtors for one kind and one month. It stores a debtor with
 * an address and two decisions in May 1978: a 030 with a return amount of 700.00 and a 052. The
 * report then runs for DECYZJA_O_ZWROCIE over May 1978. The rows the action leaves in the session
 * under "wynik" must be exactly one, with the 700.00 amount and the debtor's address attached as
 * an Adres object.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.raporty.RaportDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;

/** Decisions concerning debtors of chosen kinds taken in a period, with the debtor's address. */
class RaportDecyzjiWsDluznikaTest {

    @Test
    @SuppressWarnings("unchecked")
    void wybieraDecyzjeWgRodzajuIOkresu() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int dluznik = w.wstaw("osoba", "imie, nazwisko", "Karol", "Decyzyjny");
            w.wstaw("adres", "id_osoby, typ_adresu, ulica, nr_domu, kod_pocztowy, miejscowosc", dluznik, 3, "Leśna", "7", "25-001", "Kielce");
            w.wstaw("decyzja_ws_dluznika", "id_dluznika, data_podjecia, rodzaj_decyzji, kwota_zwrotu", dluznik, Date.valueOf("1978-05-05"), "030",
                    new BigDecimal("700.00"));
            w.wstaw("decyzja_ws_dluznika", "id_dluznika, data_podjecia, rodzaj_decyzji", dluznik, Date.valueOf("1978-05-06"), "052");

            // Akcje.utworz sets the event name and fresh validation errors before the call.
            RaportDecyzjiWsDluznika akcja = Akcje.utworz(RaportDecyzjiWsDluznika.class, "/raporty/RaportDecyzjiWsDluznika.action", "wykonajRaport");
            akcja.setTypyDecyzji(new RodzajDecyzjiWsDluznika[] {RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE});
            akcja.setDataOd(Date.valueOf("1978-05-01"));
            akcja.setDataDo(Date.valueOf("1978-05-31"));
            akcja.wykonajRaport();
            List<Map<String, Object>> wynik = (List<Map<String, Object>>) akcja.getContext().getRequest().getSession().getAttribute("wynik");
            assertEquals(1, wynik.size());
            // Each row map mixes upper-case column keys with the lower-case "adres" key.
            assertEquals(new BigDecimal("700.00"), wynik.get(0).get("KWOTA_ZWROTU"));
            assertEquals("Kielce", ((Adres) wynik.get(0).get("adres")).getMiejscowosc());
        }
    }
}
