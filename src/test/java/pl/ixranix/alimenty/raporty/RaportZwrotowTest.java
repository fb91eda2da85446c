/*
 * Checks the reports of debtors' repayments. For one debtor there are two type 01 repayments with
 * their split and one type 04 repayment of 40.00, all in March 1976. The repayment report sums the
 * split per debtor for WPLATA and lists only the 04 repayment for WPLATA_ZALICZKA. The report with
 * a split between municipalities returns one debtor. The JSF test reads the sorting fields from
 * the page and feeds the page's own order values to RaportZwrotowService.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.StronaXhtml;
import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.raporty.RaportZwrotowAction;
import pl.ixranix.alimenty.action.raporty.RaportZwrotowZPodzialemAction;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.raporty.service.RaportZwrotowService;

/** Repayments of debtors to the fund, by debtor with their split, and the report split between municipalities. */
class RaportZwrotowTest {

    @Test
    @SuppressWarnings("unchecked")
    void sumujeWplatyDluznikaIDzieliJe() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            int dluznik = w.wstaw("osoba", "imie, nazwisko, pesel", "Roman", "Splacajacy", "65010112345");
            // Splits 100.00 as 60.00 to the budget and 20.00 to each municipality.
            w.wstaw("dluznik_zwrot", "id_dluznika, data_wplaty, kwota, typ_zwrotu, kwota_budzet, kwota_gmina_wierzyciel, kwota_gmina_dluznik",
                    dluznik, Date.valueOf("1976-03-05"), new BigDecimal("100.00"), "01", new BigDecimal("60.00"), new BigDecimal("20.00"), new BigDecimal("20.00"));
            // Splits 50.00 as 30.00 and 10.00 and 10.00.
            w.wstaw("dluznik_zwrot", "id_dluznika, data_wplaty, kwota, typ_zwrotu, kwota_budzet, kwota_gmina_wierzyciel, kwota_gmina_dluznik",
                    dluznik, Date.valueOf("1976-03-20"), new BigDecimal("50.00"), "01", new BigDecimal("30.00"), new BigDecimal("10.00"), new BigDecimal("10.00"));
            // This type 04 repayment has no split amounts.
            w.wstaw("dluznik_zwrot", "id_dluznika, data_wplaty, kwota, typ_zwrotu", dluznik, Date.valueOf("1976-03-21"), new BigDecimal("40.00"), "04");

            RaportZwrotowAction zwroty = Akcje.utworz(RaportZwrotowAction.class, "/RaportZwrotow.action", "wykonajRaport");
            zwroty.setTypZwrotu(TypZwrotuDluznika.WPLATA);
            zwroty.setDataZwrotowOd(Date.valueOf("1976-03-01"));
            zwroty.setDataZwrotowDo(Date.valueOf("1976-03-31"));
            zwroty.wykonajRaport();
            List<Map<String, Object>> wynik = (List<Map<String, Object>>) zwroty.getContext().getRequest().getSession().getAttribute("wynik");
            Map<String, Object> wiersz = wynik.stream().filter(m -> "Splacajacy".equals(m.get("nazwisko"))).findFirst().orElseThrow();
            // The budget share is 60.00 + 30.00 = 90.00 and the creditor's municipality gets 20.00
            // + 10.00 = 30.00. compareTo is used so that the scale of the BigDecimal does not
            // matter.
            assertEquals(0, new BigDecimal("90.00").compareTo((BigDecimal) wiersz.get("budzetPanstwa")), wiersz.toString());
            assertEquals(0, new BigDecimal("30.00").compareTo((BigDecimal) wiersz.get("gminaWierzyciela")), wiersz.toString());

            zwroty = Akcje.utworz(RaportZwrotowAction.class, "/RaportZwrotow.action", "wykonajRaport");
            zwroty.setTypZwrotu(TypZwrotuDluznika.WPLATA_ZALICZKA);
            zwroty.setDataZwrotowOd(Date.valueOf("1976-03-01"));
            zwroty.setDataZwrotowDo(Date.valueOf("1976-03-31"));
            zwroty.wykonajRaport();
            wynik = (List<Map<String, Object>>) zwroty.getContext().getRequest().getSession().getAttribute("wynik");
            // Only the type 04 repayment of 40.00 is expected for WPLATA_ZALICZKA.
            assertEquals(List.of(new BigDecimal("40.00")), wynik.stream().map(m -> m.get("kwotaZwrotu")).toList());

            RaportZwrotowZPodzialemAction zPodzialem = Akcje.utworz(RaportZwrotowZPodzialemAction.class, "/RaportZwrotowZPodzialem.action", "wykonajRaport");
            zPodzialem.setDataOd(Date.valueOf("1976-03-01"));
            zPodzialem.setDataDo(Date.valueOf("1976-03-31"));
            zPodzialem.setDataNaWydruku(Date.valueOf("1976-04-01"));
            zPodzialem.wykonajRaport();
            Map<Integer, Map<String, Object>> dluznicy = (Map<Integer, Map<String, Object>>) zPodzialem.getContext().getRequest().getSession().getAttribute("dluznicy");
            // The split report's map has exactly one entry, for the single debtor of this period.
            assertEquals(1, dluznicy.size());
        }
    }

    /** The report's JSF form: "Sortuj po kwocie" is a checkbox (false when left empty, null made the service fail) and the order is one the service reads. */
    @Test
    void formularzJsfSortujePoKwocie() throws Exception {
        StronaXhtml strona = new StronaXhtml("jsf/raporty/raportZwrotow.xhtml");
        // The sorting flag must be a selectBooleanCheckbox.
        assertEquals("selectBooleanCheckbox", strona.pole("#{raportZwrotowController.parametry.czySortowacPoKwocieZwrotu}").getLocalName());
        List<Object> kolejnosci = strona.wartosciPozycji(strona.pole("#{raportZwrotowController.parametry.jakSortowac}"));
        // The page offers asc and desc, in that order.
        assertEquals(List.of("asc", "desc"), kolejnosci);
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            // Inserts two debtors with WPLATA repayments of 30.00 and 70.00 on 1977-04-05.
            for (String kwota : new String[] {"30.00", "70.00"}) {
                int dluznik = w.wstaw("osoba", "imie, nazwisko", "Jerzy", "Sortowany");
                w.wstaw("dluznik_zwrot", "id_dluznika, data_wplaty, kwota, typ_zwrotu", dluznik, Date.valueOf("1977-04-05"), new BigDecimal(kwota), "01");
            }
            RaportZwrotowController.Parametry parametry = new RaportZwrotowController.Parametry();
            parametry.setTypZwrotu(TypZwrotuDluznika.WPLATA);
            parametry.setDataZwrotowOd(java.time.LocalDate.of(1977, 4, 1));
            parametry.setDataZwrotowDo(java.time.LocalDate.of(1977, 4, 30));
            parametry.setPodzial(0);
            parametry.setCzySortowacPoKwocieZwrotu(false);
            // The service comes from the running CDI container, as the controller would use it.
            RaportZwrotowService usluga = javax.enterprise.inject.spi.CDI.current().select(RaportZwrotowService.class).get();
            // With sorting off, both repayments are listed.
            assertEquals(2, usluga.utworzRaportDlaZwrotowZFaLubUs(parametry).getLista().size());
            parametry.setCzySortowacPoKwocieZwrotu(true);
            // Each order value taken from the page is passed to the service. desc must give 70.00
            // then 30.00, and asc must give 30.00 then 70.00.
            for (Object kolejnosc : kolejnosci) {
                parametry.setJakSortowac((String) kolejnosc);
                assertEquals("desc".equals(kolejnosc) ? List.of(new BigDecimal("70.00"), new BigDecimal("30.00")) : List.of(new BigDecimal("30.00"), new BigDecimal("70.00")),
                        usluga.utworzRaportDlaZwrotowZFaLubUs(parametry).getLista().stream().map(m -> m.get("kwotaZwrotu")).toList());
            }
        }
    }
}
