// Stand-in for the maker's library pl.ixranix.ftl (utils.FTLDateUtils), written from the callers.
package pl.ixranix.ftl.utils;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

public final class FTLDateUtils {

    private static final DateTimeFormatter DATA_SLOWNIE = DateTimeFormatter.ofPattern("d MMMM yyyy", new Locale("pl", "PL"));

    private FTLDateUtils() {
    }

    /**
     * The day with the month's Polish name in the genitive, as written in letters: "17 grudnia
     * 2026". No date gives an empty text.
     */
    public static String dataSlownie(Date data) {
        if (data == null) {
            return "";
        }
        return DATA_SLOWNIE.format(Instant.ofEpochMilli(data.getTime()).atZone(ZoneId.systemDefault()).toLocalDate());
    }
}
