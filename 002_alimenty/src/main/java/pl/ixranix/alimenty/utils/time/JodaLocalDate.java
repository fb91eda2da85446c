/*
 * Converts java.time and java.util dates to Joda LocalDate. The fromNullable variants map null to
 * null.
 */
package pl.ixranix.alimenty.utils.time;

public final class JodaLocalDate {

    private JodaLocalDate() {
    }

    public static org.joda.time.LocalDate from(java.time.LocalDate date) {
        return new org.joda.time.LocalDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    public static org.joda.time.LocalDate from(java.util.Date date) {
        // Reads the date's fields in the JVM's default time zone.
        return org.joda.time.LocalDate.fromDateFields(date);
    }

    public static org.joda.time.LocalDate fromNullable(java.time.LocalDate date) {
        return date == null ? null : from(date);
    }

    public static org.joda.time.LocalDate fromNullable(java.util.Date date) {
        return date == null ? null : from(date);
    }
}
