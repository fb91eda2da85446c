/*
 * Converts trimmed ISO date text such as 2024-03-05 into a LocalDate for Stripes; text that does
 * not parse adds a scoped converter.date error and yields null.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import java.time.LocalDate;
import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.ScopedLocalizableError;
import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

/**
 * Parsuje date na typ java.time.LocalDate (yyyy-MM-dd, jak formatuje LocalDateJ8Formatter)
 */
public class LocalDateJ8Converter implements TypeConverter<LocalDate> {

	public void setLocale(Locale locale) {
	}

	@Override
	public LocalDate convert(String fromVal, Class<? extends LocalDate> targetClass, Collection<ValidationError> errors) {
		try {
			// A null value throws on trim and ends in the same catch.
			return LocalDate.parse(fromVal.trim());
		} catch (Exception e) {
			errors.add(new ScopedLocalizableError("converter.date", "invalidDate"));
			return null;
		}
	}

}
