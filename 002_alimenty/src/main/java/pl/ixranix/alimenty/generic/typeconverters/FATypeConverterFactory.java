package pl.ixranix.alimenty.generic.typeconverters;

import java.util.Locale;

import net.sourceforge.stripes.validation.DefaultTypeConverterFactory;
import net.sourceforge.stripes.validation.TypeConverter;

public class FATypeConverterFactory extends DefaultTypeConverterFactory {

	@SuppressWarnings("unchecked")
	@Override
	public TypeConverter getTypeConverter(Class forType, Locale locale)
			throws Exception {
		// Double always gets a fresh DoubleConverter, whatever converter is registered for it.
		if (forType.equals(Double.class))
			return new DoubleConverter();
		else {
			return super.getTypeConverter(forType, locale);
		}
	}

	@Override
	public TypeConverter getInstance(Class<? extends TypeConverter> clazz, Locale locale)
			throws Exception {
		return super.getInstance(clazz, locale);
	}

	@Override
	public void add(Class<?> targetType,
			Class<? extends TypeConverter<?>> converterClass) {
		// Registrations of these four converters are dropped, so none of them becomes the default
		// converter for its target type through this factory.
		if (converterClass.equals(PeselTypeConverter.class) ||
				converterClass.equals(NIPTypeConverter.class) ||
				converterClass.equals(RegonTypeConverter.class) ||
				converterClass.equals(KontoBankoweConverter.class)) {
			// do nothing
		} else {
			super.add(targetType, converterClass);
		}
	}
}
