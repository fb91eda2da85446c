// Stand-in for the maker's library pl.ixranix.common (i18n.Kwota), written from the callers.
package pl.ixranix.common.i18n;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts in Polish words, złote and grosze: 123.45 gives "sto dwadzieścia trzy złote czterdzieści
 * pięć groszy".
 */
public final class Kwota {

    private Kwota() {
    }

    /**
     * The amount is rounded half up to whole grosze. No amount (null) gives an empty text.
     */
    public static String slownie(BigDecimal kwota) {
        if (kwota == null) {
            return "";
        }
        BigDecimal zaokraglona = kwota.setScale(2, RoundingMode.HALF_UP);
        String znak = zaokraglona.signum() < 0 ? "minus " : "";
        BigDecimal wartosc = zaokraglona.abs();
        long zlote = wartosc.setScale(0, RoundingMode.DOWN).longValueExact();
        int grosze = wartosc.subtract(BigDecimal.valueOf(zlote)).movePointRight(2).intValueExact();
        return znak
                + Liczba.slownie(zlote) + " " + Liczba.odmiana(zlote, "złoty", "złote", "złotych")
                + " " + Liczba.slownie(grosze) + " " + Liczba.odmiana(grosze, "grosz", "grosze", "groszy");
    }
}
