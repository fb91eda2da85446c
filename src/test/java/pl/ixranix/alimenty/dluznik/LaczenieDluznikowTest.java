/*
 * Covers two tools that correct debtor records: merging a duplicate debtor into the one kept, and
 * swapping the debtor on an application. Each test seeds rows in SQL through Program.wstaw and
 * runs the controller inside a StronaJsf. After the page closes it reads the foreign keys back
 * with DaneTestowe.liczba, to confirm they now point at the target debtor.
 */
package pl.ixranix.alimenty.dluznik;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.custom.LaczenieDluznikowController;
import pl.ixranix.alimenty.utils.custom.ZamianaDluznikaNaWnioskuController;

/** A duplicate debtor's records are moved onto the debtor kept; the debtor swapped on an application. */
class LaczenieDluznikowTest {

    @Test
    void daneDuplikatuPrzechodzaNaDluznikaWybranego() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba duplikat = DaneTestowe.dluznik("Duplikat");
        Osoba dluznik = DaneTestowe.dluznik("Wlasciwy");
        int idWierzyciela = DaneTestowe.wierzyciel(duplikat);
        DaneTestowe.wyplata(duplikat, idWierzyciela, LocalDate.of(2024, 2, 10), "500.00");
        // A debtor decision and a certificate of ineffectiveness both point at the duplicate.
        // After the merge, their debtor columns must name the kept debtor.
        int decyzja = Program.wstaw("insert into decyzja_ws_dluznika (id, id_dluznika, urzed_nr) values (next value for seq_decyzja_ws_dluznika, ?, ?)",
                duplikat.getId(), "DL/1");
        int zaswiadczenie = Program.wstaw("insert into zas_o_bezskutecznosci (dluznik_id) values (?)", duplikat.getId());

        try (StronaJsf strona = new StronaJsf()) {
            // The empty lambda leaves the bean as created, with no debtor set in advance.
            LaczenieDluznikowController laczenie = StronaJsf.bean(LaczenieDluznikowController.class, l -> { });
            laczenie.wyszukajDluznikow();
            // A search with no criteria is refused with this message.
            assertEquals(List.of("Wpisz kryteria wyszukiwania dłużników"), strona.komunikaty());
            strona.wyczysc();
            laczenie.setNazwisko(duplikat.getNazwisko());
            laczenie.wyszukajDluznikow();
            assertEquals(List.of(duplikat.getId()), laczenie.getDluznicy().stream().map(Osoba::getId).toList());

            laczenie.setIdDluznikaOd(duplikat.getId());
            laczenie.setIdDluznikaDo(dluznik.getId());
            // dluznicyListener runs after both ids are set and before polacz. The success message
            // names both debtors.
            laczenie.dluznicyListener();
            laczenie.polacz();
            assertEquals(List.of("Dane dłużnika: " + duplikat.getNazwiskoImie() + " zostały przeniesione do dłużnika: " + dluznik.getNazwiskoImie()),
                    strona.komunikaty());
        }
        assertEquals(dluznik.getId(), DaneTestowe.liczba("select id_dluznika from decyzja_ws_dluznika where id = ?", decyzja));
        assertEquals(dluznik.getId(), DaneTestowe.liczba("select dluznik_id from zas_o_bezskutecznosci where id = ?", zaswiadczenie));
        // The one payment made for the duplicate now counts under the kept debtor.
        assertEquals(1, DaneTestowe.liczba("select count(*) from swiadczenie where id_dluznika = ?", dluznik.getId()));
    }

    @Test
    void dluznikNaWnioskuZamienionyNaInnegoZRodzinyWierzyciela() throws Exception {
        Program.zaloguj("admin", "admin123");
        Osoba dotychczasowy = DaneTestowe.dluznik("Dotychczasowy");
        Osoba nowy = DaneTestowe.dluznik("Nowy");
        int idWierzyciela = DaneTestowe.wierzyciel(dotychczasowy);
        // Adds the new debtor to the creditor's family. It copies id_rodziny from the creditor's
        // link with typ_osoby 4 and gives the new row typ_osoby 5, active and not default.
        Program.wstaw("insert into osoba_rodzina (id_osoby, id_rodziny, typ_osoby, czy_aktywna, czy_domyslna)"
                + " select ?, id_rodziny, 5, 1, 0 from osoba_rodzina where id_osoby = ? and typ_osoby = 4", nowy.getId(), idWierzyciela);
        String nr = "ZD/" + System.nanoTime();
        // The number is made unique with nanoTime, so exactly one application matches the search
        // below.
        int idWniosku = Program.wstaw("insert into wniosek (id, nr, id_wierzyciela, data_wniosku) values (next value for seq_wniosek, ?, ?, ?)",
                nr, idWierzyciela, LocalDate.of(2024, 1, 5));
        int idDecyzji = Program.wstaw("insert into decyzja (id, id_wierzyciela, id_wniosku) values (next value for seq_decyzja, ?, ?)", idWierzyciela, idWniosku);
        int swiadczenie = Program.wstaw("insert into swiadczenie (id_decyzji, id_uprawnionego, id_dluznika, kwota) values (?, ?, ?, 500)",
                idDecyzji, idWierzyciela, dotychczasowy.getId());
        int zaswiadczenie = Program.wstaw("insert into zas_o_bezskutecznosci (dluznik_id, id_wniosku) values (?, ?)", dotychczasowy.getId(), idWniosku);

        try (StronaJsf strona = new StronaJsf()) {
            ZamianaDluznikaNaWnioskuController zamiana = StronaJsf.bean(ZamianaDluznikaNaWnioskuController.class, z -> { });
            zamiana.setNumerWniosku(nr.toUpperCase());
            zamiana.wyszukajWnioski();
            assertEquals(List.of(idWniosku), zamiana.getWnioski().stream().map(Wniosek::getId).toList());
            zamiana.setIdWniosku(idWniosku);
            zamiana.wybierzWniosek();
            // Both debtors in the creditor's family are offered. Ids are sorted on both sides, so
            // the order of the list does not matter.
            assertEquals(List.of(dotychczasowy.getId(), nowy.getId()).stream().sorted().toList(),
                    zamiana.getDluznicy().stream().map(Osoba::getId).sorted().toList());
            zamiana.setIdDluznika(nowy.getId());
            zamiana.zamien();
            assertEquals(List.of("Dłużnik na wniosku został zmieniony"), strona.komunikaty());
        }
        // After the swap, both the benefit row and the certificate tied to the application name
        // the new debtor.
        assertEquals(nowy.getId(), DaneTestowe.liczba("select id_dluznika from swiadczenie where id = ?", swiadczenie));
        assertEquals(nowy.getId(), DaneTestowe.liczba("select dluznik_id from zas_o_bezskutecznosci where id = ?", zaswiadczenie));
    }
}
