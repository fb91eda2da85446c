/*
 * Gives Stripes a WniosekWsDluznika's id as text, which WniosekWsDluznikaConverter parses back,
 * and ignores all format settings.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

import pl.ixranix.alimenty.model.WniosekWsDluznika;

public class WniosekWsDluznikaFormatter implements Formatter<WniosekWsDluznika> {
	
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
	public String format(WniosekWsDluznika input) {
		// A null id gives an empty string, which the converter reads as null.
		if (input.getId() != null)
			return input.getId().toString();
		else
			return "";
	}
	
}
