/*
 * Stripes Formatter that prints a Joda LocalDateTime at second precision, and prints null as "".
 * Any format type or pattern Stripes supplies is ignored.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

import org.joda.time.LocalDateTime;

public class LocalDateTimeFormatter implements Formatter<LocalDateTime> {

    @Override
    public void init() {
    }

    @Override
    public void setFormatType(String formatType) {
    }

    @Override
    public void setFormatPattern(String formatPattern) {
    }

    @Override
    public void setLocale(Locale locale) {
    }

    @Override
    public String format(LocalDateTime input) {
        if (input != null) {
            // Uses a 24-hour clock and drops milliseconds, so 2:07:09.500 pm on 5 March 2024
            // prints as "2024-03-05 14:07:09".
            return input.toString("yyyy-MM-dd HH:mm:ss");
        }
        return "";
    }
}
