// Stand-in for the maker's library pl.ixranix.common (validation.PESEL), written from the callers.
package pl.ixranix.common.validation;

import java.time.DateTimeException;
import java.time.LocalDate;

/**
 * Checks a PESEL number: eleven digits, a real date of birth in the first six and the check digit
 * of weights 1-3-7-9.
 */
public final class PESEL {

    private static final int[] WAGI = {1, 3, 7, 9, 1, 3, 7, 9, 1, 3};

    private PESEL() {
    }

    public static boolean isValid(String pesel) {
        if (pesel == null || !pesel.matches("\\d{11}")) {
            return false;
        }
        int suma = 0;
        for (int i = 0; i < WAGI.length; i++) {
            suma += WAGI[i] * (pesel.charAt(i) - '0');
        }
        if ((10 - suma % 10) % 10 != pesel.charAt(10) - '0') {
            return false;
        }
        return dataUrodzenia(pesel) != null;
    }

    /**
     * The month carries the century: +80 for 1800-1899, +0 for 1900-1999, +20, +40 and +60 for the
     * following ones.
     */
    private static LocalDate dataUrodzenia(String pesel) {
        int rok = Integer.parseInt(pesel.substring(0, 2));
        int miesiac = Integer.parseInt(pesel.substring(2, 4));
        int dzien = Integer.parseInt(pesel.substring(4, 6));
        int stulecie;
        if (miesiac > 80) {
            stulecie = 1800;
            miesiac -= 80;
        } else if (miesiac > 60) {
            stulecie = 2200;
            miesiac -= 60;
        } else if (miesiac > 40) {
            stulecie = 2100;
            miesiac -= 40;
        } else if (miesiac > 20) {
            stulecie = 2000;
            miesiac -= 20;
        } else {
            stulecie = 1900;
        }
        try {
            return LocalDate.of(stulecie + rok, miesiac, dzien);
        } catch (DateTimeException e) {
            return null;
        }
    }
}
