/*
 * Turns dates into java.util.Date set to midnight, using the system default time zone for
 * java.time input.
 */
package pl.ixranix.alimenty.utils.time;

import java.time.LocalDate;
import java.time.ZoneId;

public final class UtilDate {

    private UtilDate() {
    }

    public static java.util.Date from(LocalDate date) {
        return java.util.Date.from(date.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
    }

    public static java.util.Date from(String date) {
        // Expects ISO form such as 2020-01-31. Any other text makes LocalDate.parse throw.
        return from(LocalDate.parse(date));
    }

    public static java.util.Date from(org.joda.time.LocalDate date) {
        return date.toDate();
    }

    public static java.util.Date fromNullable(LocalDate date) {
        return date == null ? null : from(date);
    }

    public static java.util.Date fromNullable(org.joda.time.LocalDate date) {
        return date == null ? null : from(date);
    }
}
