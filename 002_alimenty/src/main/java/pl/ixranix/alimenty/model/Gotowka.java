/*
 * Accumulates cash amounts split into denominations and prints the tally. Each dodaj call breaks
 * an amount into pieces with KalkulatorNominalow and adds them to a sorted multiset, and toString
 * reports the counts from largest to smallest.
 */
package pl.ixranix.alimenty.model;

import com.google.common.collect.SortedMultiset;
import com.google.common.collect.TreeMultiset;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.NavigableSet;
import java.util.stream.Collectors;

import pl.ixranix.common.calc.KalkulatorNominalow;

public class Gotowka {

    /**
     * The calculator's denominations, limited to 0.01 through 200.00 inclusive.
     */
    private final NavigableSet<BigDecimal> NOMINALY = KalkulatorNominalow.NOMINALY.subSet(new BigDecimal("0.01"), true, new BigDecimal("200.00"), true);

    private SortedMultiset<BigDecimal> nominaly = TreeMultiset.create();

    public void dodaj(BigDecimal kwota) {
        nominaly.addAll(KalkulatorNominalow.nominaly(kwota, NOMINALY));
    }

    @Override
    public String toString() {
        DecimalFormat format = new DecimalFormat("0.00");
        // Each distinct denomination prints once as value/count, with two decimals and entries
        // separated by spaces.
        return nominaly.descendingMultiset().entrySet().stream().map(e -> String.format("%s/%s", format.format(e.getElement()), e.getCount())).collect(Collectors.joining(" "));
    }
}
