package pl.ixranix.alimenty.empatia.converters;

import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;

/**
 * Normalizuje tekst wpisany w kryteriach wyszukiwania usług Empatii: obcina spacje i zamienia na wielkie litery.
 */
public class Normalizator implements TypeConverter<String> {

	@Override
	public String convert(String tekst, Class<? extends String> klasa, Collection<ValidationError> bledy) {
		return EmpatiaKontekstUtils.normalizuj(tekst);
	}

	@Override
	public void setLocale(Locale locale) {
	}
}
