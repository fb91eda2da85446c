// Stand-in for the maker's library pl.ixranix.common (i18n.Liczba), written from the callers.
package pl.ixranix.common.i18n;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole numbers in Polish words: 1234 gives "tysiąc dwieście trzydzieści cztery", -5 gives "minus
 * pięć".
 */
public final class Liczba {

    private static final String[] JEDNOSCI = {"", "jeden", "dwa", "trzy", "cztery", "pięć", "sześć", "siedem", "osiem", "dziewięć"};
    private static final String[] NASTKI = {"dziesięć", "jedenaście", "dwanaście", "trzynaście", "czternaście", "piętnaście",
        "szesnaście", "siedemnaście", "osiemnaście", "dziewiętnaście"};
    private static final String[] DZIESIATKI = {"", "", "dwadzieścia", "trzydzieści", "czterdzieści", "pięćdziesiąt",
        "sześćdziesiąt", "siedemdziesiąt", "osiemdziesiąt", "dziewięćdziesiąt"};
    private static final String[] SETKI = {"", "sto", "dwieście", "trzysta", "czterysta", "pięćset", "sześćset", "siedemset",
        "osiemset", "dziewięćset"};
    /** Singular, plural of 2-4 and plural of 5 and more for each power of a thousand. */
    private static final String[][] RZEDY = {
        {"", "", ""},
        {"tysiąc", "tysiące", "tysięcy"},
        {"milion", "miliony", "milionów"},
        {"miliard", "miliardy", "miliardów"},
        {"bilion", "biliony", "bilionów"},
        {"biliard", "biliardy", "biliardów"},
        {"trylion", "tryliony", "trylionów"}};

    private Liczba() {
    }

    public static String slownie(long liczba) {
        if (liczba == 0) {
            return "zero";
        }
        if (liczba == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Liczba poza zakresem: " + liczba);
        }
        if (liczba < 0) {
            return "minus " + slownie(-liczba);
        }
        List<String> slowa = new ArrayList<>();
        List<Integer> grupy = new ArrayList<>();
        for (long reszta = liczba; reszta > 0; reszta /= 1000) {
            grupy.add((int) (reszta % 1000));
        }
        for (int rzad = grupy.size() - 1; rzad >= 0; rzad--) {
            int grupa = grupy.get(rzad);
            if (grupa == 0) {
                continue;
            }
            if (rzad > 0 && grupa == 1) {
                slowa.add(RZEDY[rzad][0]);
                continue;
            }
            slowa.add(setki(grupa));
            if (rzad > 0) {
                slowa.add(odmiana(grupa, RZEDY[rzad][0], RZEDY[rzad][1], RZEDY[rzad][2]));
            }
        }
        return String.join(" ", slowa);
    }

    /**
     * The form of a noun after a number: 1 takes the first, numbers ending in 2-4 (but not 12-14)
     * the second, all others the third.
     */
    static String odmiana(long liczba, String jeden, String dwaDoCztery, String piecIWiecej) {
        long n = Math.abs(liczba);
        if (n == 1) {
            return jeden;
        }
        long jednosci = n % 10;
        long dziesiatki = n % 100;
        if (jednosci >= 2 && jednosci <= 4 && (dziesiatki < 12 || dziesiatki > 14)) {
            return dwaDoCztery;
        }
        return piecIWiecej;
    }

    private static String setki(int liczba) {
        List<String> slowa = new ArrayList<>();
        int s = liczba / 100;
        int d = liczba % 100 / 10;
        int j = liczba % 10;
        if (s > 0) {
            slowa.add(SETKI[s]);
        }
        if (d == 1) {
            slowa.add(NASTKI[j]);
        } else {
            if (d > 1) {
                slowa.add(DZIESIATKI[d]);
            }
            if (j > 0) {
                slowa.add(JEDNOSCI[j]);
            }
        }
        return String.join(" ", slowa);
    }
}
