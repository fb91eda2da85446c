package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.custom.LaczenieDluznikowController;

/** J064: a duplicate debtor's records are moved onto the debtor kept. */
class LaczenieDluznikowTest {

    @Test
    void daneDuplikatuPrzechodzaNaDluznikaWybranego() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba duplikat = DaneTestowe.dluznik("Duplikat");
        Osoba dluznik = DaneTestowe.dluznik("Wlasciwy");
        int idWierzyciela = DaneTestowe.wierzyciel(duplikat);
        DaneTestowe.wyplata(duplikat, idWierzyciela, LocalDate.of(2024, 2, 10), "500.00");
        int decyzja = DaneTestowe.wstaw("insert into decyzja_ws_dluznika (id, id_dluznika, urzed_nr) values (next value for seq_decyzja_ws_dluznika, ?, ?)",
                duplikat.getId(), "DL/1");
        int zaswiadczenie = DaneTestowe.wstaw("insert into zas_o_bezskutecznosci (dluznik_id) values (?)", duplikat.getId());

        try (StronaJsf strona = new StronaJsf()) {
            LaczenieDluznikowController laczenie = StronaJsf.bean(LaczenieDluznikowController.class, l -> { });
            laczenie.wyszukajDluznikow();
            assertEquals(List.of("Wpisz kryteria wyszukiwania dłużników"), strona.komunikaty());
            strona.wyczysc();
            laczenie.setNazwisko(duplikat.getNazwisko());
            laczenie.wyszukajDluznikow();
            assertEquals(List.of(duplikat.getId()), laczenie.getDluznicy().stream().map(Osoba::getId).toList());

            laczenie.setIdDluznikaOd(duplikat.getId());
            laczenie.setIdDluznikaDo(dluznik.getId());
            laczenie.dluznicyListener();
            laczenie.polacz();
            assertEquals(List.of("Dane dłużnika: " + duplikat.getNazwiskoImie() + " zostały przeniesione do dłużnika: " + dluznik.getNazwiskoImie()),
                    strona.komunikaty());
        }
        assertEquals(dluznik.getId(), DaneTestowe.liczba("select id_dluznika from decyzja_ws_dluznika where id = ?", decyzja));
        assertEquals(dluznik.getId(), DaneTestowe.liczba("select dluznik_id from zas_o_bezskutecznosci where id = ?", zaswiadczenie));
        assertEquals(1, DaneTestowe.liczba("select count(*) from swiadczenie where id_dluznika = ?", dluznik.getId()));
    }
}
