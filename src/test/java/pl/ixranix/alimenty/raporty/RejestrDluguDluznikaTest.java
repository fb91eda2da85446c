/*
 * Builds a debtor and a creditor with DaneDluznika.dluznikZWyplata, where dw[0] is the debtor id,
 * dw[1] the creditor id, and one payment of 500 falls on 2024-01-10. Repayments, list payments and
 * FA receivables are added through Wiersze before RejestrDluguDluznikaAction.drukujRejestr runs.
 * The action leaves one map per month in the session attribute dane, and the tests read its
 * zwrotyFA, dlug and dataDo entries. The first test then passes the same debtor, creditor and
 * range to the report service taken from CDI, whose parameters take LocalDate instead of
 * java.sql.Date.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.dlug.RejestrDluguDluznikaAction;
import pl.ixranix.alimenty.raporty.service.RaportZadluzeniaDluznikaWierzycieluService;
import pl.ixranix.alimenty.utils.DlugDluznika;

/** The debt register of one debtor month by month; the same towards one creditor from the JSF report's service. */
class RejestrDluguDluznikaTest {

    @Test
    @SuppressWarnings("unchecked")
    void rejestrMiesiecznyZWyplatamiIWplatami() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int[] dw = DaneDluznika.dluznikZWyplata(w, "2024-01-10", "500.00");
            // Falls in February, so only the second row (index 1) should show the 120.
            w.wstaw("dluznik_zwrot", "id_dluznika, id_wierzyciela, data_wplaty, kwota, typ_zwrotu", dw[0], dw[1], Date.valueOf("2024-02-15"),
                    new BigDecimal("120.00"), "01");

            RejestrDluguDluznikaAction rejestr = Akcje.utworz(RejestrDluguDluznikaAction.class, "/dlug/RejestrDluguDluznika.action", "drukujRejestr");
            rejestr.setIdDluznika(dw[0]);
            rejestr.setIdWierzyciela(dw[1]);
            rejestr.setDataOd(Date.valueOf("2024-01-01"));
            rejestr.setDataDo(Date.valueOf("2024-03-31"));
            rejestr.drukujRejestr();
            List<Map<String, Object>> dane = (List<Map<String, Object>>) rejestr.getContext().getRequest().getSession().getAttribute("dane");
            // January to March inclusive gives one row per month.
            assertEquals(3, dane.size());
            assertEquals(new BigDecimal("120.00"), dane.get(1).get("zwrotyFA"));
            // compareTo rather than equals, since BigDecimal.equals also compares scale and a zero
            // of any scale must pass.
            assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) dane.get(0).get("zwrotyFA")));

            RaportZadluzeniaDluznikaWierzycieluController.Parametry parametry = new RaportZadluzeniaDluznikaWierzycieluController.Parametry();
            parametry.setIdDluznika(dw[0]);
            parametry.setIdWierzyciela(dw[1]);
            parametry.setDataOd(LocalDate.of(2024, 1, 1));
            parametry.setDataDo(LocalDate.of(2024, 3, 31));
            // The service reads the same rows the action did, since wstaw has already committed
            // them.
            List<Map<String, Object>> wobecWierzyciela = CDI.current().select(RaportZadluzeniaDluznikaWierzycieluService.class).get().generuj(parametry);
            assertEquals(new BigDecimal("120.00"), wobecWierzyciela.get(1).get("zwrotyFA"));
            // Worked: 500 paid in January less the 120 repaid in February leaves 380 in the March
            // row; getDlugFA is a double, hence the delta.
            assertEquals(380.0, ((DlugDluznika) wobecWierzyciela.get(2).get("dlug")).getDlugFA(), 0.001);
        }
    }

    /**
     * The debt register with a benefit period chosen (and the debt's cross-section, the same count): each row's running
     * debt counts the payments up to its own end, less the FA receivables counted into the debt by
     * then, as the count without a period does.
     */
    @Test
    @SuppressWarnings("unchecked")
    void rejestrZOkresemLiczyDoKoncaWiersza() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int[] dw = DaneDluznika.dluznikZWyplata(w, "2024-01-10", "500.00");
            // System.nanoTime gives each run its own list number.
            int lista = w.wstaw("lista_wyplat", "data_realizacji, nr_listy", Date.valueOf("2024-03-10"), "L/" + System.nanoTime());
            // The benefit row was made by dluznikZWyplata; its id is read back so the new list
            // item and the receivable can point to it.
            int swiadczenie = ((Number) w.wartosc("select id from swiadczenie where id_dluznika = ?", dw[0])).intValue();
            // 400 paid on the March list for March 2024, for the same creditor.
            w.wstaw("pozycja_listy", "id_swiadczenia, id_listy, kwota, id_wierzyciela, za_miesiac", swiadczenie, lista, new BigDecimal("400.00"), dw[1],
                    Date.valueOf("2024-03-01"));
            int decyzja = w.wstaw("decyzja_ws_naleznosci", "data, nr, rodzaj, id_wierzyciela", Date.valueOf("2024-02-20"), "N/095", "024", dw[1]);
            // A 300 receivable for January, entered into the debt on 2024-02-20, so it first
            // counts in the February row.
            w.wstaw("naleznosc_za_okres", "id_decyzji_ws_naleznosci, kwota_nienaleznie_pobrana, id_swiadczenia, id_dluznika, nienalezne_od, nienalezne_do, rodzaj_naleznosci, data_do_dlugu",
                    decyzja, new BigDecimal("300.00"), swiadczenie, dw[0], Date.valueOf("2024-01-01"), Date.valueOf("2024-01-31"), "NALEZNOSC_FA", Date.valueOf("2024-02-20"));

            RejestrDluguDluznikaAction rejestr = Akcje.utworz(RejestrDluguDluznikaAction.class, "/dlug/RejestrDluguDluznika.action", "drukujRejestr");
            rejestr.setIdDluznika(dw[0]);
            rejestr.setIdWierzyciela(dw[1]);
            // Starting in December 2023 adds a month with no activity, giving four rows.
            rejestr.setDataOd(Date.valueOf("2023-12-01"));
            rejestr.setDataDo(Date.valueOf("2024-03-31"));
            rejestr.setOkresSwiadczeniowy(pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy.O_2023_2024);
            rejestr.drukujRejestr();
            List<Map<String, Object>> dane = (List<Map<String, Object>>) rejestr.getContext().getRequest().getSession().getAttribute("dane");
            // Worked: December 0; January 500 from the payment; February 500 - 300 = 200 once the
            // receivable counts; March 200 + 400 = 600 from the list payment.
            assertEquals(List.of(0.0, 500.0, 200.0, 600.0), dane.stream().map(d -> ((DlugDluznika) d.get("dlug")).getDlugFA()).toList());
        }
    }

    /** The debt register from mid-month to an earlier day of a later month, and within one month: each row ends on dataDo at the latest, the last month kept. */
    @Test
    @SuppressWarnings("unchecked")
    void rejestrKonczySieNaDacieDoWOstatnimMiesiacu() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int[] dw = DaneDluznika.dluznikZWyplata(w, "2024-01-10", "500.00");
            // Each entry is from, to and the expected row count: mid-January to 10 March spans
            // three months, 1 to 10 February spans one.
            for (String[] okres : new String[][] {{"2024-01-15", "2024-03-10", "3"}, {"2024-02-01", "2024-02-10", "1"}}) {
                // A fresh action on each pass, so no field set for the previous period carries
                // over.
                RejestrDluguDluznikaAction rejestr = Akcje.utworz(RejestrDluguDluznikaAction.class, "/dlug/RejestrDluguDluznika.action", "drukujRejestr");
                rejestr.setIdDluznika(dw[0]);
                rejestr.setIdWierzyciela(dw[1]);
                rejestr.setDataOd(Date.valueOf(okres[0]));
                rejestr.setDataDo(Date.valueOf(okres[1]));
                rejestr.drukujRejestr();
                List<Map<String, Object>> dane = (List<Map<String, Object>>) rejestr.getContext().getRequest().getSession().getAttribute("dane");
                assertEquals(Integer.parseInt(okres[2]), dane.size());
                // The last row ends on dataDo itself, not on the end of its month.
                assertEquals(Date.valueOf(okres[1]), dane.get(dane.size() - 1).get("dataDo"));
            }
        }
    }
}
