/*
 * Converts java.time and java.util values to Joda LocalDateTime. The fromNullable variants return
 * null for null input.
 */
package pl.ixranix.alimenty.utils.time;

public class JodaLocalDateTime {

    public static org.joda.time.LocalDateTime from(java.time.LocalDateTime date) {
        // Only whole seconds are passed, so the nanosecond part of the input is dropped.
        return new org.joda.time.LocalDateTime(date.getYear(), date.getMonthValue(), date.getDayOfMonth(), date.getHour(), date.getMinute(), date.getSecond());
    }

    public static org.joda.time.LocalDateTime from(java.util.Date date) {
        return org.joda.time.LocalDateTime.fromDateFields(date);
    }

    public static org.joda.time.LocalDateTime fromNullable(java.time.LocalDateTime date) {
        return date == null ? null : from(date);
    }

    public static org.joda.time.LocalDateTime fromNullable(java.util.Date date) {
        return date == null ? null : from(date);
    }
}
