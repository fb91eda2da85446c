/*
 * Builds a debtor and a creditor with one paid benefit, for the report tests. The debtor gets his
 * own family and also joins the creditor's family, not as his default one. The benefit covers the
 * whole month of the given day. A payment list realised on that day pays its full amount for the
 * month's first day. Returns the debtor's id at index 0 and the creditor's at index 1.
 */
package pl.ixranix.alimenty.raporty;

import java.math.BigDecimal;
import java.sql.Date;
import java.time.LocalDate;

/** A debtor in a creditor's family, with one benefit the fund paid for him. */
final class DaneDluznika {

    private DaneDluznika() {
    }

    /** Returns the ids of the debtor and of the creditor. */
    static int[] dluznikZWyplata(Wiersze w, String dzien, String kwota) throws Exception {
        LocalDate data = LocalDate.parse(dzien);
        // The nanoTime remainder, at most five digits, varies the surname between calls.
        int dluznik = w.wstaw("osoba", "imie, nazwisko, pesel", "Marek", "Dluzny" + System.nanoTime() % 100000, "70020212345");
        int wierzyciel = w.wstaw("osoba", "imie, nazwisko", "Anna", "Wierzycielka");
        int wlasna = w.wstaw("rodzina", "cbb_stan", (Object) null);
        w.wstaw("osoba_rodzina", "id_osoby, id_rodziny, typ_osoby, czy_aktywna, czy_domyslna", dluznik, wlasna, 2, 1, 1);
        int rodzina = w.wstaw("rodzina", "cbb_stan", (Object) null);
        w.wstaw("osoba_rodzina", "id_osoby, id_rodziny, typ_osoby, czy_aktywna, czy_domyslna", wierzyciel, rodzina, 4, 1, 1);
        // The last flag is 0 here, where his link to his own family got 1.
        w.wstaw("osoba_rodzina", "id_osoby, id_rodziny, typ_osoby, czy_aktywna, czy_domyslna", dluznik, rodzina, 5, 1, 0);
        int decyzja = w.wstaw("decyzja", "id_wierzyciela", wierzyciel);
        int swiadczenie = w.wstaw("swiadczenie", "id_decyzji, id_uprawnionego, id_dluznika, kwota, data_poczatku, data_konca", decyzja, wierzyciel,
                dluznik, new BigDecimal(kwota), Date.valueOf(data.withDayOfMonth(1)), Date.valueOf(data.withDayOfMonth(data.lengthOfMonth())));
        int lista = w.wstaw("lista_wyplat", "data_realizacji, nr_listy", Date.valueOf(data), "L/" + System.nanoTime());
        // The item pays the benefit's whole amount for the month beginning on its first day.
        w.wstaw("pozycja_listy", "id_swiadczenia, id_listy, kwota, id_wierzyciela, za_miesiac", swiadczenie, lista, new BigDecimal(kwota),
                wierzyciel, Date.valueOf(data.withDayOfMonth(1)));
        return new int[] {dluznik, wierzyciel};
    }
}
