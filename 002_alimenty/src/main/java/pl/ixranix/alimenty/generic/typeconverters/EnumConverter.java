package pl.ixranix.alimenty.generic.typeconverters;

import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.ScopedLocalizableError;
import net.sourceforge.stripes.validation.TypeConverter;

public class EnumConverter implements TypeConverter<Enum<?>> {
	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public Enum<?> convert(String value, Class enumClass, Collection errors) {
		if (enumClass.isEnum() && value != null) {
			// The name must match a constant exactly. An unknown or empty name adds
			// a validation error and yields null.
			try {
				return Enum.valueOf(enumClass, value);
			} catch (IllegalArgumentException e) {
				errors.add(new ScopedLocalizableError("converter.enum", "notAnEnumeratedValue"));
				return null;
			}
		}
		return null;
	}

	@Override
	public void setLocale(Locale locale) {
	}
}
