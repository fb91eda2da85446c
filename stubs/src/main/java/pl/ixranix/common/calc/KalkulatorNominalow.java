// Stand-in for the maker's library pl.ixranix.common (calc.KalkulatorNominalow), written from the callers.
package pl.ixranix.common.calc;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeSet;

/**
 * Breaks a cash amount into Polish coins and notes.
 */
public final class KalkulatorNominalow {

    /** The coins and notes of the złoty, 1 grosz to 500 zł, in ascending order. */
    public static final NavigableSet<BigDecimal> NOMINALY = Collections.unmodifiableNavigableSet(new TreeSet<>(Arrays.asList(
            new BigDecimal("0.01"), new BigDecimal("0.02"), new BigDecimal("0.05"),
            new BigDecimal("0.10"), new BigDecimal("0.20"), new BigDecimal("0.50"),
            new BigDecimal("1.00"), new BigDecimal("2.00"), new BigDecimal("5.00"),
            new BigDecimal("10.00"), new BigDecimal("20.00"), new BigDecimal("50.00"),
            new BigDecimal("100.00"), new BigDecimal("200.00"), new BigDecimal("500.00"))));

    private KalkulatorNominalow() {
    }

    /**
     * The pieces that pay the amount with the fewest of them, highest first, each piece listed once
     * per copy (350.00 from 0.01-200.00 gives 200, 100, 50). The amount is rounded half up to
     * grosze; one that the given denominations cannot pay exactly is refused.
     */
    public static List<BigDecimal> nominaly(BigDecimal kwota, NavigableSet<BigDecimal> nominaly) {
        BigDecimal reszta = kwota.setScale(2, RoundingMode.HALF_UP);
        if (reszta.signum() < 0) {
            throw new IllegalArgumentException("Kwota ujemna: " + kwota);
        }
        List<BigDecimal> wynik = new ArrayList<>();
        for (BigDecimal nominal : nominaly.descendingSet()) {
            BigDecimal[] ilosc = reszta.divideAndRemainder(nominal);
            for (int i = 0; i < ilosc[0].intValueExact(); i++) {
                wynik.add(nominal);
            }
            reszta = ilosc[1];
        }
        if (reszta.signum() != 0) {
            throw new IllegalArgumentException("Kwoty " + kwota + " nie da się wypłacić nominałami " + nominaly);
        }
        return wynik;
    }
}
