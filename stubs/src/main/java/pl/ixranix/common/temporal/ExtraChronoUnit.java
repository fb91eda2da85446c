// Stand-in for the maker's library pl.ixranix.common (temporal.ExtraChronoUnit), written from the callers.
package pl.ixranix.common.temporal;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalUnit;

/**
 * Extra time units.
 */
public enum ExtraChronoUnit implements TemporalUnit {

    /**
     * Days counted as the law counts a term in days: by calendar dates, the hour being of no
     * account, so 1 January 23:59 to 2 January 00:01 is one day.
     */
    LEGAL_DAYS;

    @Override
    public Duration getDuration() {
        return ChronoUnit.DAYS.getDuration();
    }

    @Override
    public boolean isDurationEstimated() {
        return true;
    }

    @Override
    public boolean isDateBased() {
        return true;
    }

    @Override
    public boolean isTimeBased() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R extends Temporal> R addTo(R temporal, long amount) {
        return (R) temporal.plus(amount, ChronoUnit.DAYS);
    }

    @Override
    public long between(Temporal temporal1Inclusive, Temporal temporal2Exclusive) {
        return ChronoUnit.DAYS.between(LocalDate.from(temporal1Inclusive), LocalDate.from(temporal2Exclusive));
    }

    @Override
    public String toString() {
        return "LegalDays";
    }
}
