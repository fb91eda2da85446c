/*
 * Builds Guava ContiguousSets holding every Joda day or every year-month between two bounds, so
 * callers can iterate over or count a period; JodaDiscreteDomains supplies the step.
 */
package pl.ixranix.alimenty.utils;

import com.google.common.collect.ContiguousSet;
import com.google.common.collect.Range;

import org.joda.time.LocalDate;
import org.joda.time.YearMonth;

public class JodaContiguousSets {

    /**
     * Both ends are included, and a start after the end makes Range.closed throw
     * IllegalArgumentException.
     */
    public static ContiguousSet<LocalDate> closed(LocalDate poczatek, LocalDate koniec) {
        return ContiguousSet.create(Range.closed(poczatek, koniec), JodaDiscreteDomains.localDates());
    }

    public static ContiguousSet<YearMonth> closed(YearMonth poczatek, YearMonth koniec) {
        return ContiguousSet.create(Range.closed(poczatek, koniec), JodaDiscreteDomains.yearMonths());
    }
}
