package pl.ixranix.alimenty.utils.time;

import java.time.ZoneId;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Converts other date types to java.time.LocalDate; the mirror of JodaLocalDate. A java.util.Date
 * is read in the default time zone.
 */
public final class JavaLocalDate {

    private JavaLocalDate() {
    }

    public static java.time.LocalDate from(java.util.Date date) {
        if (date instanceof java.sql.Date) {
            return ((java.sql.Date) date).toLocalDate();
        }
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * Copies the date fields, so no time zone is involved.
     */
    public static java.time.LocalDate from(org.joda.time.LocalDate date) {
        return java.time.LocalDate.of(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
    }

    /**
     * Takes the year, month and day fields as they are, ignoring the time zone offset.
     */
    public static java.time.LocalDate from(XMLGregorianCalendar date) {
        return java.time.LocalDate.of(date.getYear(), date.getMonth(), date.getDay());
    }

    /**
     * Null yields null, whereas from itself does not accept null.
     */
    public static java.time.LocalDate fromNullable(java.util.Date date) {
        return date == null ? null : from(date);
    }

    public static java.time.LocalDate fromNullable(org.joda.time.LocalDate date) {
        return date == null ? null : from(date);
    }

    public static java.time.LocalDate fromNullable(XMLGregorianCalendar date) {
        return date == null ? null : from(date);
    }
}
