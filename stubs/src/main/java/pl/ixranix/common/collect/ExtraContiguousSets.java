// Stand-in for the maker's library pl.ixranix.common (collect.ExtraContiguousSets), written from the callers.
package pl.ixranix.common.collect;

import com.google.common.collect.ContiguousSet;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;

public final class ExtraContiguousSets {

    private ExtraContiguousSets() {
    }

    /**
     * All months from od to do, both included, in order. od after do is refused by Range.closed.
     */
    public static ContiguousSet<YearMonth> closed(YearMonth od, YearMonth doMiesiaca) {
        return ContiguousSet.create(Range.closed(od, doMiesiaca), MIESIACE);
    }

    private static final DiscreteDomain<YearMonth> MIESIACE = new DiscreteDomain<YearMonth>() {

        @Override
        public YearMonth next(YearMonth value) {
            return value.equals(YearMonth.of(java.time.Year.MAX_VALUE, 12)) ? null : value.plusMonths(1);
        }

        @Override
        public YearMonth previous(YearMonth value) {
            return value.equals(YearMonth.of(java.time.Year.MIN_VALUE, 1)) ? null : value.minusMonths(1);
        }

        @Override
        public long distance(YearMonth start, YearMonth end) {
            return ChronoUnit.MONTHS.between(start, end);
        }

        @Override
        public YearMonth minValue() {
            return YearMonth.of(java.time.Year.MIN_VALUE, 1);
        }

        @Override
        public YearMonth maxValue() {
            return YearMonth.of(java.time.Year.MAX_VALUE, 12);
        }
    };
}
