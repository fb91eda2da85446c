/*
 * Formats a Calendar through DateUtils.format with the pattern Stripes sets, ignoring format type
 * and locale.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import java.util.Calendar;
import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

import org.apache.commons.lang3.StringUtils;

import pl.ixranix.alimenty.utils.DateUtils;

public class CalendarFormatter implements Formatter<Calendar> {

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
	}

	@Override
	public String format(Calendar input) {
		// With no pattern set, yyyy-MM-dd is stored into the field, so it stays the pattern for
		// later calls on this instance.
		if (StringUtils.isEmpty(formatPattern)) {
            formatPattern = "yyyy-MM-dd";
        }
        return DateUtils.format(input.getTime(), formatPattern);
	}
}
