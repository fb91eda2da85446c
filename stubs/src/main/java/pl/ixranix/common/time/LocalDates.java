// Stand-in for the maker's library pl.ixranix.common (time.LocalDates), written from the callers.
package pl.ixranix.common.time;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * java.util.Date (java.sql.Date and Timestamp included) to the LocalDate it falls on in the system
 * time zone.
 */
public final class LocalDates {

    private LocalDates() {
    }

    public static LocalDate from(Date data) {
        if (data instanceof java.sql.Date) {
            return ((java.sql.Date) data).toLocalDate();
        }
        return Instant.ofEpochMilli(data.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static LocalDate fromNullable(Date data) {
        return data == null ? null : from(data);
    }
}
