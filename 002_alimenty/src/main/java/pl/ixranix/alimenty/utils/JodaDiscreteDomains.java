/*
 * Provides Guava DiscreteDomain singletons for Joda LocalDate and YearMonth that step one day or
 * one month at a time, so ranges of these types can be turned into a ContiguousSet and iterated.
 * Both domains hold no state and are reached only through the two factory methods.
 */
package pl.ixranix.alimenty.utils;

import java.io.Serializable;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.YearMonth;

import com.google.common.collect.DiscreteDomain;

/**
 * Guava discrete domains of Joda days and months, for ContiguousSet (see JodaContiguousSets).
 */
public final class JodaDiscreteDomains {

    private JodaDiscreteDomains() {
    }

    public static DiscreteDomain<LocalDate> localDates() {
        return LocalDates.INSTANCE;
    }

    public static DiscreteDomain<YearMonth> yearMonths() {
        return YearMonths.INSTANCE;
    }

    /**
     * Neither domain overrides minValue or maxValue, so a range given to ContiguousSet.create must
     * be bounded at both ends.
     */
    private static final class LocalDates extends DiscreteDomain<LocalDate> implements Serializable {
        private static final long serialVersionUID = 1L;
        static final LocalDates INSTANCE = new LocalDates();

        @Override
        public LocalDate next(LocalDate value) {
            return value.plusDays(1);
        }

        @Override
        public LocalDate previous(LocalDate value) {
            return value.minusDays(1);
        }

        @Override
        public long distance(LocalDate start, LocalDate end) {
            // A signed count of whole days: an end before the start gives a negative number, so
            // day 10 to day 7 of one month is -3.
            return Days.daysBetween(start, end).getDays();
        }
    }

    private static final class YearMonths extends DiscreteDomain<YearMonth> implements Serializable {
        private static final long serialVersionUID = 1L;
        static final YearMonths INSTANCE = new YearMonths();

        @Override
        public YearMonth next(YearMonth value) {
            return value.plusMonths(1);
        }

        @Override
        public YearMonth previous(YearMonth value) {
            return value.minusMonths(1);
        }

        @Override
        public long distance(YearMonth start, YearMonth end) {
            // Counts whole months, so month 11 of one year to month 2 of the next is 3, and the
            // reverse is -3.
            return Months.monthsBetween(start, end).getMonths();
        }
    }
}
