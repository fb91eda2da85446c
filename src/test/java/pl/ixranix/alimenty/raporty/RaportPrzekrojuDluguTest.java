/*
 * Checks two reports for one debtor who has a 500.00 payment on 2024-01-10. The first is the debt
 * split by benefit period, and the second is the interest accrued over a quarter. Each action is
 * built with Akcje.utworz after logging in, runs wykonajRaport, and is then checked through the
 * session attribute it fills. Before the interest report runs, the test changes two columns of
 * dane_uzytkownika. It restores the saved values in a finally block, so the tests that follow see
 * the earlier settings again.
 */
package pl.ixranix.alimenty.raporty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.ForwardResolution;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.raporty.NaliczenieZadluzeniaAction;
import pl.ixranix.alimenty.action.raporty.RaportPrzekrojDluguAction;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DlugDluznika;

/** A debtor's debt across benefit periods, and the interest accrued on the debtors' debt in a quarter. */
class RaportPrzekrojuDluguTest {

    @Test
    @SuppressWarnings("unchecked")
    void liczyDlugWOkresachIOdsetkiKwartalu() throws Exception {
        Program.zaloguj("admin", "admin123");
        try (Wiersze w = new Wiersze()) {
            // dluznikZWyplata returns an int array, and element 0 is taken as the debtor's id.
            // Elsewhere element 1 is used as the creditor.
            int dluznik = DaneDluznika.dluznikZWyplata(w, "2024-01-10", "500.00")[0];

            RaportPrzekrojDluguAction przekroj = Akcje.utworz(RaportPrzekrojDluguAction.class, "/raporty/RaportPrzekrojDlugu.action", "wykonajRaport");
            przekroj.setIdDluznika(dluznik);
            przekroj.setData(Date.valueOf("2024-03-31"));
            // The benefit period is taken from the same day as the report date, so both parameters
            // point at the same moment.
            przekroj.setOkresSwiadczeniowy(OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(java.time.LocalDate.of(2024, 3, 31)));
            // The report ends by forwarding to its form page, so the cast to ForwardResolution
            // holds.
            assertEquals("/jsp/raporty/raportPrzekrojDluguFormatka.jsp", ((ForwardResolution) przekroj.wykonajRaport()).getPath());
            List<Map<String, Object>> dlugi = (List<Map<String, Object>>) przekroj.getContext().getRequest().getSession().getAttribute("dlugi");
            // The test passes when any period shows a FA debt of 500.0 within 0.001, which means
            // the whole payment was counted. On failure the message lists each period with its
            // debt.
            assertTrue(dlugi.stream().anyMatch(d -> Math.abs(((DlugDluznika) d.get("dlug")).getDlugFA() - 500.0) < 0.001),
                    () -> dlugi.stream().map(d -> d.get("okres") + "=" + ((DlugDluznika) d.get("dlug")).getDlugFA()).toList().toString());

            // The office's interest settings: the end day counts, amounts accumulate from payment to payment.
            Object[] ustawienia = {w.wartosc("select odsetki_dni from dane_uzytkownika"), w.wartosc("select algorytm_liczenia_dlugu from dane_uzytkownika")};
            w.wykonaj("update dane_uzytkownika set odsetki_dni = 1, algorytm_liczenia_dlugu = 1");
            // The try starts right after the update, so the settings are restored even if the
            // report or an assertion throws.
            try {
            NaliczenieZadluzeniaAction naliczenie = Akcje.utworz(NaliczenieZadluzeniaAction.class, "/raporty/NaliczenieZadluzenia.action", "wykonajRaport");
            // Quarter 1 of 2024 contains the January payment created above.
            naliczenie.rok = 2024;
            naliczenie.kwartal = 1;
            naliczenie.rodzajRaportu = 1;
            naliczenie.wykonajRaport();
            List<Map<String, Object>> odsetki = (List<Map<String, Object>>) naliczenie.getContext().getRequest().getSession().getAttribute("listaWynikowa");
            // The row for the debtor created here is found by the name prefix Dluzny. orElseThrow
            // fails the test when that row is missing.
            Map<String, Object> wiersz = odsetki.stream().filter(m -> m.get("nazwiskoImieDluznika").toString().startsWith("Dluzny")).findFirst().orElseThrow();
            // Only a positive interest amount is required here, not an exact value.
            assertTrue((Double) wiersz.get("odsetki2") > 0, wiersz.toString());
            } finally {
                w.wykonaj("update dane_uzytkownika set odsetki_dni = ?, algorytm_liczenia_dlugu = ?", ustawienia);
            }
        }
    }
}
