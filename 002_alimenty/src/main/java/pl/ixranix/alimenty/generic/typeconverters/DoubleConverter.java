/*
 * Parses a form field into a Double, treating commas as decimal points; blank input yields null
 * without an error, and text Double.parseDouble rejects adds an invalidNumber error.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.ScopedLocalizableError;
import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

public class DoubleConverter implements TypeConverter<Double> {

	@Override
	public Double convert(String input, Class<? extends Double> inputClass, Collection<ValidationError> errors) {
		if (!Strings.isNullOrEmpty(input)) {
			Double returnValue = null;
			String tmp = null;
			if (!Strings.isNullOrEmpty(input)) {
				// For example "2,5" becomes "2.5" and parses to 2.5; parseDouble also accepts
				// surrounding whitespace and forms such as "NaN".
				tmp = input.replaceAll(",", ".");
			}

			if (tmp != null) {
				try {
					returnValue = Double.parseDouble(tmp);
				} catch (NumberFormatException nfe) {
					errors.add(new ScopedLocalizableError("converter.number", "invalidNumber"));
				}
			}

			return returnValue;
		} 
		return null;
	}

	public void setLocale(Locale locale) {
	}
}
