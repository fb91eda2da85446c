package pl.ixranix.alimenty.naleznosci;

import pl.ixranix.alimenty.Program;

import java.time.LocalDate;

/** Receivable rows for the tests: a decision on undue benefits with one advance period, its items. */
final class Naleznosci {

    private Naleznosci() {
    }

    /** A decision of kind 024, without interest, over an advance (zaliczka) period of the whole month of the date. */
    static int decyzjaOZwrocie(int wierzyciel, String kwota, LocalDate od) throws Exception {
        int decyzja = Program.wstaw("insert into decyzja_ws_naleznosci (id, data, nr, rodzaj, kwota_naleznosci, id_wierzyciela, bez_odsetek)"
                + " values (next value for seq_decyzja_ws_naleznosci, ?, ?, '024', ?, ?, 1)", od, "N/" + System.nanoTime(), kwota, wierzyciel);
        Program.wstaw("insert into naleznosc_za_okres (id, id_decyzji_ws_naleznosci, kwota_nienaleznie_pobrana, nienalezne_od, nienalezne_do,"
                + " rodzaj_naleznosci) values (next value for seq_naleznosc_za_okres, ?, ?, ?, ?, 'NALEZNOSC_ZALICZKA')",
                decyzja, kwota, od, od.withDayOfMonth(od.lengthOfMonth()));
        return decyzja;
    }

    /** An advance item of the decision paid on the given day. */
    static int pozycja(int decyzja, String kwota, LocalDate wplata) throws Exception {
        return Program.wstaw("insert into naleznosc_pozycja (id, id_decyzji_ws_naleznosci, rodzaj_naleznosci, forma_zwrotu, kwota_raty,"
                + " termin_splaty, data_wplaty) values (next value for seq_naleznosc_pozycja, ?, 'NALEZNOSC_ZALICZKA', '1', ?, ?, ?)",
                decyzja, kwota, wplata, wplata);
    }
}
