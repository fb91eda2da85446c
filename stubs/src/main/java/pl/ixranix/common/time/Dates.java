// Stand-in for the maker's library pl.ixranix.common (time.Dates), written from the callers.
package pl.ixranix.common.time;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * java.time values to java.util.Date in the system time zone; a day becomes its first moment.
 */
public final class Dates {

    private Dates() {
    }

    public static Date from(LocalDate data) {
        return Date.from(data.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    public static Date from(LocalDateTime dataCzas) {
        return Date.from(dataCzas.atZone(ZoneId.systemDefault()).toInstant());
    }

    public static Date fromNullable(LocalDate data) {
        return data == null ? null : from(data);
    }

    public static Date fromNullable(LocalDateTime dataCzas) {
        return dataCzas == null ? null : from(dataCzas);
    }
}
