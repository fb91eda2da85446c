// Stand-in for the maker's library pl.ixranix.common (calc.KalkulatorRat), written from the callers.
package pl.ixranix.common.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits an amount into instalments.
 */
public class KalkulatorRat {

    /**
     * iloscRat instalments of whole grosze that add up exactly to the amount (rounded half up to
     * grosze). They differ by at most one grosz; the larger ones come first, e.g. 100.00 in 3 gives
     * 33.34, 33.33, 33.33.
     */
    public List<BigDecimal> raty(BigDecimal kwota, int iloscRat) {
        if (iloscRat < 1) {
            throw new IllegalArgumentException("Liczba rat musi być dodatnia: " + iloscRat);
        }
        long grosze = kwota.setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        long rata = grosze / iloscRat;
        long reszta = grosze % iloscRat;
        long krok = Long.signum(reszta);
        List<BigDecimal> raty = new ArrayList<>(iloscRat);
        for (int i = 0; i < iloscRat; i++) {
            long wartosc = rata + (i < Math.abs(reszta) ? krok : 0);
            raty.add(BigDecimal.valueOf(wartosc, 2));
        }
        return raty;
    }
}
