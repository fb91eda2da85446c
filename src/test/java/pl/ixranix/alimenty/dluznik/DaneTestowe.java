package pl.ixranix.alimenty.dluznik;

import java.time.LocalDate;
import java.util.ArrayList;

import javax.enterprise.inject.spi.CDI;

import pl.ixranix.alimenty.dluznik.service.DluznikService;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.utils.DateUtils;

/** Rows the debtor tests start from, each test with its own. */
final class DaneTestowe {

    private DaneTestowe() {
    }

    /** One row written straight into the database; gives the new row's id. */
    static int wstaw(String sql, Object... wartosci) {
        return liczba(sql + " RETURNING ID", wartosci);
    }

    /** The first column of the first row the statement gives. */
    static int liczba(String sql, Object... wartosci) {
        try (java.sql.Connection polaczenie = CDI.current().select(org.apache.ibatis.session.SqlSessionFactory.class).get()
                .getConfiguration().getEnvironment().getDataSource().getConnection();
             java.sql.PreparedStatement zapytanie = polaczenie.prepareStatement(sql)) {
            for (int i = 0; i < wartosci.length; i++) {
                zapytanie.setObject(i + 1, wartosci[i] instanceof LocalDate ? java.sql.Date.valueOf((LocalDate) wartosci[i]) : wartosci[i]);
            }
            try (java.sql.ResultSet wynik = zapytanie.executeQuery()) {
                wynik.next();
                int id = wynik.getInt(1);
                if (!polaczenie.getAutoCommit()) {
                    polaczenie.commit();
                }
                return id;
            }
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }

    /** A creditor in whose family the debtor stands (as the creditor's debtor); gives the creditor's id. */
    static int wierzyciel(Osoba dluznik) {
        int idWierzyciela = wstaw("insert into osoba (imie, nazwisko, plec) values (?, ?, 1)", "Anna", "Wierzycielka" + System.nanoTime());
        int idRodziny = wstaw("insert into rodzina (cbb_stan) values (null)");
        wstaw("insert into osoba_rodzina (id_osoby, id_rodziny, typ_osoby, czy_aktywna, czy_domyslna) values (?, ?, 4, 1, 1)", idWierzyciela, idRodziny);
        wstaw("insert into osoba_rodzina (id_osoby, id_rodziny, typ_osoby, czy_aktywna, czy_domyslna) values (?, ?, 5, 1, 0)", dluznik.getId(), idRodziny);
        return idWierzyciela;
    }

    /** A benefit the fund paid to the creditor for the debtor, on a payment list carried out on the given day. */
    static void wyplata(Osoba dluznik, int idWierzyciela, LocalDate dzien, String kwota) {
        int idDecyzji = wstaw("insert into decyzja (id, id_wierzyciela) values (next value for seq_decyzja, ?)", idWierzyciela);
        int idSwiadczenia = wstaw("insert into swiadczenie (id_decyzji, id_uprawnionego, id_dluznika, kwota, data_poczatku, data_konca) values (?, ?, ?, ?, ?, ?)",
                idDecyzji, idWierzyciela, dluznik.getId(), new java.math.BigDecimal(kwota), dzien.withDayOfMonth(1), dzien.withDayOfMonth(dzien.lengthOfMonth()));
        int idListy = wstaw("insert into lista_wyplat (data_realizacji, nr_listy) values (?, ?)", dzien, "L/" + System.nanoTime());
        wstaw("insert into pozycja_listy (id, id_swiadczenia, id_listy, kwota, id_wierzyciela, za_miesiac) values (next value for seq_pozycja_listy, ?, ?, ?, ?, ?)",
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
