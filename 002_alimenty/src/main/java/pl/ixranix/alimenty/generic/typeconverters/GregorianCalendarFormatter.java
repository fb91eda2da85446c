/*
 * Renders a GregorianCalendar with SimpleDateFormat, falling back to yyyy-MM-dd, which is then
 * kept in the field, when no pattern was set.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

import org.apache.commons.lang3.StringUtils;

public class GregorianCalendarFormatter implements Formatter<GregorianCalendar>{
	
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
	public String format(GregorianCalendar input) {
		if (StringUtils.isEmpty(formatPattern)) {
            formatPattern = "yyyy-MM-dd";
        }
        if (input != null) {
        	// A new SimpleDateFormat per call avoids sharing that non-thread-safe class; it uses
        	// the JVM default locale because setLocale is ignored.
        	SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
        	return sdf.format(input.getTime());
        } else {
        	// Null input renders as an empty string.
        	return "";
        }       
	}

}
