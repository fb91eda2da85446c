package pl.ixranix.alimenty.generic.typeconverters;

import java.util.Collection;
import java.util.Locale;

import net.sourceforge.stripes.validation.TypeConverter;

public class EnumConverter implements TypeConverter<Enum<?>> {
	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public Enum<?> convert(String value, Class enumClass, Collection errors) {
		if (enumClass.isEnum() && value != null) {
			// The name must match a constant exactly. An unknown or empty name throws
			// IllegalArgumentException instead of adding an error.
			return Enum.valueOf(enumClass, value);
		}
		return null;
	}

	@Override
	public void setLocale(Locale locale) {
	}
}
