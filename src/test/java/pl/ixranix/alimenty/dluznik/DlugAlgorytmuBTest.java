package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;

/** J050: the debt counted by the office's second algorithm, with FA receivables set off against the payments. */
class DlugAlgorytmuBTest {

    @Test
    void naleznoscWiekszaNizWyplataPomniejszaKolejneWyplaty() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dluznik = DaneTestowe.dluznik("AlgorytmB");
        int idWierzyciela = DaneTestowe.wierzyciel(dluznik);
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 1, 10), "500.00");
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 2, 10), "500.00");
        DaneTestowe.wyplata(dluznik, idWierzyciela, LocalDate.of(2024, 3, 10), "500.00");
        // a receivable of 700 from FA, due before the first payment: 500 of it against January, 200 against February
        int idDecyzji = Program.wstaw("insert into decyzja_ws_naleznosci (id, data, nr, id_wierzyciela) values (next value for seq_decyzja_ws_naleznosci, ?, ?, ?)",
                LocalDate.of(2024, 1, 5), "N/" + System.nanoTime(), idWierzyciela);
        Program.wstaw("insert into naleznosc_za_okres (id, id_decyzji_ws_naleznosci, rodzaj_naleznosci, id_dluznika, kwota_nienaleznie_pobrana) "
                + "values (next value for seq_naleznosc_za_okres, ?, 'NALEZNOSC_FA', ?, 700.00)", idDecyzji, dluznik.getId());
        Osoba zBazy = CDI.current().select(OsobaDAO.class).get().znajdzPoId(dluznik.getId());
        Object algorytm = Program.wartosc("select algorytm_liczenia_dlugu from dane_uzytkownika");
        Program.wartosc("update dane_uzytkownika set algorytm_liczenia_dlugu = 2");
        try (StronaJsf strona = new StronaJsf()) {
            DlugDluznikaController dlug = StronaJsf.bean(DlugDluznikaController.class, d -> d.setOsoba(zBazy));
            assertEquals(800.0, dlug.getDlug().getDlugFA(), 0.001);
            assertEquals(700.0, dlug.getDlug().getNaleznosci(), 0.001);
        } finally {
            Program.wartosc("update dane_uzytkownika set algorytm_liczenia_dlugu = ?", algorytm);
        }
    }
}
