/*
 * Parses a form field into a BigDecimal, accepting a comma as the decimal separator; blank input
 * yields null with no error, while unparsable text adds an invalidNumber error and yields null.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.ScopedLocalizableError;
import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

public class BigDecimalConverter implements TypeConverter<BigDecimal> {

	@Override
	public BigDecimal convert(String input, Class<? extends BigDecimal> inputClass, Collection<ValidationError> errors) {
		if (!Strings.isNullOrEmpty(input)) {
			BigDecimal returnVal = null;
			String tmp = null;
			if (!Strings.isNullOrEmpty(input)) {
				// Every comma becomes a dot, so "12,50" parses as 12.50, but "1,000.5" becomes
				// "1.000.5" and fails.
				tmp = input.replaceAll(",", ".");
			}
			try {
				if (tmp != null) {
					returnVal = new BigDecimal(tmp);
				}
			} catch (Exception e) {
				errors.add(new ScopedLocalizableError("converter.number", "invalidNumber"));
			}

			return returnVal;
		} 
		return null;
	}

	public void setLocale(Locale locale) {
	}
}
