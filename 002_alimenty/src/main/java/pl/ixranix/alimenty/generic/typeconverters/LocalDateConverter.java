/*
 * Parses a Joda LocalDate with LocalDate.parse, which expects ISO form such as yyyy-MM-dd.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.ScopedLocalizableError;
import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import org.joda.time.LocalDate;

public class LocalDateConverter implements TypeConverter<LocalDate> {

	public void setLocale(Locale locale) {
	}

	@Override
	public LocalDate convert(String fromVal, Class<? extends LocalDate> targetClass, Collection<ValidationError> errors) {
		try {
			return LocalDate.parse(fromVal);
		} catch (Exception e) {
			// Any parse failure adds an invalidDate error and returns null; there is no
			// blank-input shortcut, so empty text also fails here.
			errors.add(new ScopedLocalizableError("converter.date", "invalidDate"));
			return null;
		}

	}

}
