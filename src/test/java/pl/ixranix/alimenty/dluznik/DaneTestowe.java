package pl.ixranix.alimenty.dluznik;

import java.time.LocalDate;
import java.util.ArrayList;

import javax.enterprise.inject.spi.CDI;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.dluznik.service.DluznikService;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.utils.DateUtils;

/** Rows the debtor tests start from, each test with its own. */
final class DaneTestowe {

    private DaneTestowe() {
    }

    /** The first column of the first row the statement gives. */
    static int liczba(String sql, Object... wartosci) {
        return ((Number) Program.wartosc(sql, wartosci)).intValue();
    }

    /** A creditor in whose family the debtor stands (as the creditor's debtor); gives the creditor's id. */
    static int wierzyciel(Osoba dluznik) {
        int idWierzyciela = Program.wstaw("insert into osoba (imie, nazwisko, plec) values (?, ?, 1)", "Anna", "Wierzycielka" + System.nanoTime());
        int idRodziny = Program.wstaw("insert into rodzina (cbb_stan) values (null)");
        Program.wstaw("insert into osoba_rodzina (id_osoby, id_rodziny, typ_osoby, czy_aktywna, czy_domyslna) values (?, ?, 4, 1, 1)", idWierzyciela, idRodziny);
        Program.wstaw("insert into osoba_rodzina (id_osoby, id_rodziny, typ_osoby, czy_aktywna, czy_domyslna) values (?, ?, 5, 1, 0)", dluznik.getId(), idRodziny);
        return idWierzyciela;
    }

    /** A benefit the fund paid to the creditor for the debtor, on a payment list carried out on the given day. */
    static void wyplata(Osoba dluznik, int idWierzyciela, LocalDate dzien, String kwota) {
        int idDecyzji = Program.wstaw("insert into decyzja (id, id_wierzyciela) values (next value for seq_decyzja, ?)", idWierzyciela);
        int idSwiadczenia = Program.wstaw("insert into swiadczenie (id_decyzji, id_uprawnionego, id_dluznika, kwota, data_poczatku, data_konca) values (?, ?, ?, ?, ?, ?)",
                idDecyzji, idWierzyciela, dluznik.getId(), new java.math.BigDecimal(kwota), dzien.withDayOfMonth(1), dzien.withDayOfMonth(dzien.lengthOfMonth()));
        int idListy = Program.wstaw("insert into lista_wyplat (data_realizacji, nr_listy) values (?, ?)", dzien, "L/" + System.nanoTime());
        Program.wstaw("insert into pozycja_listy (id, id_swiadczenia, id_listy, kwota, id_wierzyciela, za_miesiac) values (next value for seq_pozycja_listy, ?, ?, ?, ?, ?)",
                idSwiadczenia, idListy, new java.math.BigDecimal(kwota), idWierzyciela, dzien.withDayOfMonth(1));
    }

    /** A debtor with an address of residence, saved as the registration page saves one. */
    static Osoba dluznik(String imie) {
        Osoba dluznik = new Osoba();
        dluznik.setImie(imie);
        dluznik.setNazwisko("Test" + System.nanoTime());
        dluznik.setPlec(Plec.MEZCZYZNA);
        dluznik.setDataUrodzenia(DateUtils.asDate(LocalDate.of(1975, 3, 15)));
        dluznik.setNrKartoteki("$auto");
        dluznik.setZamieszkanie(true);
        dluznik.setPobytCzasowy(false);
        dluznik.getAdresZamieszkania().setMiejscowosc("Kielce");
        dluznik.getAdresZamieszkania().setNrDomu("1");
        OsobaInstytucja organ = new OsobaInstytucja();
        organ.setDataOd(DateUtils.asDate(LocalDate.of(2020, 1, 1)));
        CDI.current().select(DluznikService.class).get().dodaj(dluznik, new ArrayList<>(), organ, null);
        return dluznik;
    }
}
