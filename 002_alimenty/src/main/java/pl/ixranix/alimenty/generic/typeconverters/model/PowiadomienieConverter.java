/*
 * Binds a request string to a Powiadomienie for Stripes by parsing it as a long and passing it to
 * the injected mapper's znajdzPoId.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.mapper.PowiadomienieMapper;
import pl.ixranix.alimenty.model.Powiadomienie;

public class PowiadomienieConverter implements TypeConverter<Powiadomienie> {
	
	@Inject
	private PowiadomienieMapper powiadomienieMapper;

	@Override
	public void setLocale(Locale locale) {
	}

	@Override
	public Powiadomienie convert(String id, Class<? extends Powiadomienie> aClass, Collection<ValidationError> collection) {
		// Null or empty input returns null without a lookup, while a non-numeric string makes
		// parseLong throw NumberFormatException.
		if (!Strings.isNullOrEmpty(id)) {
			return powiadomienieMapper.znajdzPoId(Long.parseLong(id));
		}
		return null;
	}

}
