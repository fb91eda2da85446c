package pl.ixranix.alimenty.big;

import pl.ixranix.alimenty.Program;

/** Rows the tests of this part need from other parts' tables, written directly. */
public final class Dane {

    private Dane() {
    }

    /** A debtor (osoba) with the given name and PESEL; returns its id. */
    public static int dluznik(String nazwisko, String imie, String pesel) throws Exception {
        return Program.wstaw("INSERT INTO osoba (nazwisko, imie, pesel) VALUES (?, ?, ?)", nazwisko, imie, pesel);
    }

    /** Runs one statement with its parameters. */
    public static void sql(String zapytanie, Object... parametry) throws Exception {
        Program.wartosc(zapytanie, parametry);
    }
}
