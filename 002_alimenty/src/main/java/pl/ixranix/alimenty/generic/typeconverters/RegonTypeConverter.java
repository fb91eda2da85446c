package pl.ixranix.alimenty.generic.typeconverters;

import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.common.validation.REGON;

/**
 * Sprawdza czy numer REGON jest poprawny. Dashes and spaces are removed first; an invalid number
 * gives the error errors.regon and null.
 */
public class RegonTypeConverter implements TypeConverter<String> {

	@Override
	public String convert(String regon, Class<? extends String> klasaString, Collection<ValidationError> kolekcja) {
		String wartosc = regon != null ? regon.replaceAll("[-\\s]", "") : null;
		if (wartosc != null && REGON.isValid(wartosc)) {
			return wartosc;
		}
		kolekcja.add(new LocalizableError("errors.regon"));
		return null;
	}

	@Override
	public void setLocale(Locale locale) {
	}
}
