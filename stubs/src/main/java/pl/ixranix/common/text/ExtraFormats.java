// Stand-in for the maker's library pl.ixranix.common (text.ExtraFormats), written from the callers.
package pl.ixranix.common.text;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public final class ExtraFormats {

    /**
     * Whole numbers 1-3999 as Roman numerals (4 gives "IV", 12 gives "XII"); parse reads them back.
     */
    public static final NumberFormat ROMAN = new RzymskiFormat();

    private ExtraFormats() {
    }

    private static final class RzymskiFormat extends NumberFormat {

        private static final long serialVersionUID = 1L;
        private static final int[] WARTOSCI = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        private static final String[] ZNAKI = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

        @Override
        public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
            if (number != Math.rint(number)) {
                throw new IllegalArgumentException("Liczba rzymska musi być całkowita: " + number);
            }
            return format((long) number, toAppendTo, pos);
        }

        @Override
        public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
            if (number < 1 || number > 3999) {
                throw new IllegalArgumentException("Poza zakresem liczb rzymskich (1-3999): " + number);
            }
            long reszta = number;
            for (int i = 0; i < WARTOSCI.length; i++) {
                while (reszta >= WARTOSCI[i]) {
                    toAppendTo.append(ZNAKI[i]);
                    reszta -= WARTOSCI[i];
                }
            }
            return toAppendTo;
        }

        @Override
        public Number parse(String source, ParsePosition parsePosition) {
            int poczatek = parsePosition.getIndex();
            int indeks = poczatek;
            long wynik = 0;
            for (int i = 0; i < ZNAKI.length; i++) {
                while (source.startsWith(ZNAKI[i], indeks)) {
                    wynik += WARTOSCI[i];
                    indeks += ZNAKI[i].length();
                }
            }
            if (indeks == poczatek) {
                parsePosition.setErrorIndex(poczatek);
                return null;
            }
            parsePosition.setIndex(indeks);
            return wynik;
        }
    }
}
