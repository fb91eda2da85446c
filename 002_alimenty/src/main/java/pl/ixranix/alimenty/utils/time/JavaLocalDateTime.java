/*
 * Converts java.util.Date, Joda LocalDateTime and XMLGregorianCalendar values to
 * java.time.LocalDateTime through static methods. The from methods expect a non-null argument, and
 * each fromNullable passes null through before delegating.
 */
package pl.ixranix.alimenty.utils.time;

import java.time.ZoneId;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Converts other date-time types to java.time.LocalDateTime; the mirror of JodaLocalDateTime. A
 * java.util.Date is read in the default time zone.
 */
public final class JavaLocalDateTime {

    private JavaLocalDateTime() {
    }

    public static java.time.LocalDateTime from(java.util.Date date) {
        // The two java.sql checks come before the generic path because java.sql.Date.toInstant
        // throws UnsupportedOperationException. A Timestamp keeps its nanoseconds through
        // toLocalDateTime, and a SQL date becomes midnight of its own day.
        if (date instanceof java.sql.Timestamp) {
            return ((java.sql.Timestamp) date).toLocalDateTime();
        }
        if (date instanceof java.sql.Date) {
            return ((java.sql.Date) date).toLocalDate().atStartOfDay();
        }
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    public static java.time.LocalDateTime from(org.joda.time.LocalDateTime date) {
        // Joda stores milliseconds, while LocalDateTime.of takes nanoseconds, so 250 ms becomes
        // 250,000,000 ns.
        return java.time.LocalDateTime.of(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), date.getHourOfDay(),
                date.getMinuteOfHour(), date.getSecondOfMinute(), date.getMillisOfSecond() * 1_000_000);
    }

    /**
     * Converted in the default time zone.
     */
    public static java.time.LocalDateTime from(XMLGregorianCalendar date) {
        return date.toGregorianCalendar().toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
    }

    /**
     * Null yields null instead of failing inside from.
     */
    public static java.time.LocalDateTime fromNullable(java.util.Date date) {
        return date == null ? null : from(date);
    }

    public static java.time.LocalDateTime fromNullable(org.joda.time.LocalDateTime date) {
        return date == null ? null : from(date);
    }

    public static java.time.LocalDateTime fromNullable(XMLGregorianCalendar date) {
        return date == null ? null : from(date);
    }
}
