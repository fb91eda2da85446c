/*
 * Turns a non-empty string into a Calendar through DateUtils.parse; empty or null input yields
 * null without an error.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import org.apache.commons.lang3.StringUtils;

import pl.ixranix.alimenty.utils.DateUtils;

public class CalendarConverter implements TypeConverter<Calendar> {

	public void setLocale(Locale locale) {
	}

	@Override
	public Calendar convert(String input, Class<? extends Calendar> targetType, Collection<ValidationError> errors) {
		if (StringUtils.isNotEmpty(input)) {
			try {
				// getInstance uses the default time zone and locale, because the locale passed to
				// setLocale is ignored.
				Calendar cal = Calendar.getInstance();
				Date d = DateUtils.parse(input);
				cal.setTime(d);
				return cal;
			} catch (Exception e) {
				// Any failure while parsing or setting the time adds this fixed text as a
				// SimpleError rather than a localized key.
				errors.add(new SimpleError("Proszę podać prawidłową datę"));
				return null;
			}
		} else {
			return null;
		}
	}
}
