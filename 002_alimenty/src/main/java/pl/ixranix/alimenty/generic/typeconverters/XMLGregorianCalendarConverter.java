/*
 * Converts form text in XML Schema lexical form into an XMLGregorianCalendar for Stripes; any
 * failure adds a scoped converter.date error and yields null.
 */
package pl.ixranix.alimenty.generic.typeconverters;

import java.util.Collection;
import java.util.Locale;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import net.sourceforge.stripes.validation.ScopedLocalizableError;
import net.sourceforge.stripes.validation.TypeConverter;
import net.sourceforge.stripes.validation.ValidationError;

/**
 * Parsuje date zapisana w postaci leksykalnej XML (np. 2026-12-17, rok 2026), jak ja wypisuje
 * XMLGregorianCalendar.toXMLFormat()
 */
public class XMLGregorianCalendarConverter implements TypeConverter<XMLGregorianCalendar> {

	public void setLocale(Locale locale) {
	}

	@Override
	public XMLGregorianCalendar convert(String fromVal, Class<? extends XMLGregorianCalendar> targetClass, Collection<ValidationError> errors) {
		try {
			// A new DatatypeFactory is made on each call. Trimmed text such as 2026-12-17 parses,
			// while null, unparsable text or a factory that cannot be created all throw and land
			// in the catch.
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(fromVal.trim());
		} catch (Exception e) {
			errors.add(new ScopedLocalizableError("converter.date", "invalidDate"));
			return null;
		}
	}

}
