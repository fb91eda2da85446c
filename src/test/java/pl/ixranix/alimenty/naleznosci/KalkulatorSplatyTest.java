package pl.ixranix.alimenty.naleznosci;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.StronaJsp;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.wierzyciel.naleznosci.KalkulatorSplatyController;

/** The repayment calculator splits a planned repayment of a decision's item into principal and interest. */
class KalkulatorSplatyTest {

    @Test
    void dzieliSplateNaKapitalIOdsetkiAPustaKwotaNiczegoNieLiczy() throws Exception {
        Program.zaloguj("admin", "admin123");
        int wierzyciel = Dane.osoba("Wierzyciel");
        int przyznajaca = Program.wstaw("insert into decyzja (id, id_wierzyciela, rodzaj_decyzji, data_podjecia)"
                + " values (next value for seq_decyzja, ?, '021', ?)", wierzyciel, LocalDate.of(2016, 1, 10));
        int swiadczenie = Program.wstaw("insert into swiadczenie (id_decyzji, kwota, data_poczatku, data_konca, status) values (?, 500, ?, ?, '05')",
                przyznajaca, LocalDate.of(2016, 1, 1), LocalDate.of(2016, 9, 30));
        // 1000 unduly received in March 2016, with interest (7% a year then); 400 of it repaid.
        int decyzja = Program.wstaw("insert into decyzja_ws_naleznosci (id, data, nr, rodzaj, kwota_naleznosci, id_wierzyciela, bez_odsetek)"
                + " values (next value for seq_decyzja_ws_naleznosci, ?, ?, '024', 1000, ?, 0)", LocalDate.of(2016, 3, 15), "K/" + System.nanoTime(), wierzyciel);
        Program.wstaw("insert into naleznosc_za_okres (id, id_decyzji_ws_naleznosci, id_swiadczenia, kwota_nienaleznie_pobrana, nienalezne_od,"
                + " nienalezne_do, rodzaj_naleznosci) values (next value for seq_naleznosc_za_okres, ?, ?, 1000, ?, ?, 'NALEZNOSC_FA')",
                decyzja, swiadczenie, LocalDate.of(2016, 3, 1), LocalDate.of(2016, 3, 31));
        pozycja(decyzja, swiadczenie, "400.00", LocalDate.of(2016, 4, 10), LocalDate.of(2016, 4, 10));
        int rata = pozycja(decyzja, swiadczenie, "100.00", LocalDate.of(2016, 4, 30), null);

        try (StronaJsf strona = new StronaJsf("wierzyciel", String.valueOf(wierzyciel), "decyzja", String.valueOf(decyzja))) {
            // The view beans live in the view's storage; the unload script OmniFaces adds to a stateful view needs a rendered page.
            javax.faces.context.FacesContext.getCurrentInstance().getViewRoot().setTransient(true);
            KalkulatorSplatyController kalkulator = StronaJsf.bean(KalkulatorSplatyController.class, k -> { });
            NaleznoscPozycja splacana = rata(kalkulator, rata);
            kalkulator.iniciujPodpowiedzSplaty(splacana);
            // The page's buttons post back to the URL with its parameters: the decision's periods bean,
            // first used by this postback, takes the creditor and the decision from them.
            assertTrue(pl.ixranix.alimenty.Strony.tekst("/jsf/wierzyciel/naleznosci/kalkulatorSplatyController.xhtml").contains("<o:form id=\"formularz\" useRequestURI=\"true\">"));
            // The panel the page then shows reads only what the controller has.
            for (String wyrazenie : StronaJsp.wyrazenia("/jsf/wierzyciel/naleznosci/kalkulatorSplatyController.xhtml", "kalkulatorSplatyController")) {
                StronaJsp.wartosc(wyrazenie, java.util.Map.of("kalkulatorSplatyController", kalkulator));
            }
            assertEquals(swiadczenie, ((pl.ixranix.alimenty.model.Swiadczenie) StronaJsp.wartosc("kalkulatorSplatyController.splacaneSwiadczenie",
                    java.util.Map.of("kalkulatorSplatyController", kalkulator))).getId());
            assertEquals(LocalDate.of(2016, 4, 30), kalkulator.getPlanowanaDataSplaty());
            assertEquals(0, new BigDecimal("600").compareTo(kalkulator.getDlugWierzyciela().getPozostaloDoSplaty()));

            // 100 on 30 April: interest 600 * 7% * 30/365 = 3.45 for April; the 100 is split in that proportion.
            kalkulator.wylicz();
            assertEquals(new BigDecimal("99.43"), kalkulator.getProponowanaKwotaSplatyKapitalu());
            assertEquals(new BigDecimal("0.57"), kalkulator.getProponowanaKwotaSplatyOdsetek());
            assertTrue(kalkulator.isMoznaWstawicWyliczenie());

            // Without an amount nothing is computed: the earlier proposal stays and goes into the item.
            kalkulator.setPlanowanaKwotaSplaty(null);
            kalkulator.setPlanowanaDataSplaty(LocalDate.of(2016, 12, 31));
            kalkulator.wylicz();
            assertEquals(new BigDecimal("99.43"), kalkulator.getProponowanaKwotaSplatyKapitalu());
            kalkulator.wstawWyliczenie();
            assertEquals(new BigDecimal("99.43"), splacana.getKwotaRaty());
            assertEquals(new BigDecimal("0.57"), splacana.getKwotaOdsetek());

            // Opening the item again starts from a zero proposal.
            kalkulator.iniciujPodpowiedzSplaty(splacana);
            assertFalse(kalkulator.isMoznaWstawicWyliczenie());
        }
    }

    private static int pozycja(int decyzja, int swiadczenie, String kwota, LocalDate termin, LocalDate wplata) throws Exception {
        return Program.wstaw("insert into naleznosc_pozycja (id, id_decyzji_ws_naleznosci, dotyczy_swiadczenia_id, rodzaj_naleznosci, forma_zwrotu,"
                + " kwota_raty, termin_splaty, data_wplaty) values (next value for seq_naleznosc_pozycja, ?, ?, 'NALEZNOSC_FA', '1', ?, ?, ?)",
                decyzja, swiadczenie, kwota, termin, wplata);
    }

    /** The decision's item as the page lists it (the items bean of the same view). */
    private static NaleznoscPozycja rata(KalkulatorSplatyController kalkulator, int id) {
        pl.ixranix.alimenty.wierzyciel.naleznosci.PozycjeNaleznosciController pozycje = javax.enterprise.inject.spi.CDI.current()
                .select(pl.ixranix.alimenty.wierzyciel.naleznosci.PozycjeNaleznosciController.class).get();
        return pozycje.getPozycje().stream().filter(p -> p.getId() == id).findFirst().orElseThrow();
    }
}
