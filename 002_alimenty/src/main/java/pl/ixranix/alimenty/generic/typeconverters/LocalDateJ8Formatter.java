/*
 * Formats a java.time LocalDate with DateTimeFormatter, using the pattern Stripes sets or
 * yyyy-MM-dd when none is given.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import com.google.common.base.Strings;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

/**
 * Formatuje date na typie java.time.LocalDate
 */
public class LocalDateJ8Formatter implements Formatter<LocalDate> {

    private static final String YYYY_MM_DD = "yyyy-MM-dd";
    private String formatPattern;

    @Override
    public void setFormatType(String formatType) {
    }

    @Override
    public void setFormatPattern(String formatPattern) {
        this.formatPattern = formatPattern;
    }

    @Override
    public void setLocale(Locale locale) {
    }

    @Override
    public void init() {
        // init must run after setFormatPattern and before format, since format passes
        // formatPattern straight to ofPattern.
        if (Strings.isNullOrEmpty(formatPattern)) {
            formatPattern = YYYY_MM_DD;
        }
    }

    @Override
    public String format(LocalDate input) {
        // A formatter is built on each call; ofPattern uses the default locale because setLocale
        // is ignored.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(formatPattern);
        return formatter.format(input);
    }
}
