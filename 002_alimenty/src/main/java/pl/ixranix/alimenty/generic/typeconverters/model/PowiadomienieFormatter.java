/*
 * Gives Stripes the string form of a Powiadomienie's id, the form PowiadomienieConverter parses
 * back, and ignores every formatting hook.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

import pl.ixranix.alimenty.model.Powiadomienie;

public class PowiadomienieFormatter implements Formatter<Powiadomienie> {
	@Override
	public void setFormatType(String formatType) {
	}

	@Override
	public void setFormatPattern(String formatPattern) {
	}

	@Override
	public void setLocale(Locale locale) {
	}

	@Override
	public void init() {
	}

	@Override
	public String format(Powiadomienie input) {
		// A null id becomes an empty string, which the converter turns back into null.
		if (input.getId() != null) {
			return input.getId().toString();
		} else {
			return "";
		}
	}
}
