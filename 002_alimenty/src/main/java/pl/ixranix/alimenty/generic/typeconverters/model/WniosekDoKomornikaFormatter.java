/*
 * Writes a WniosekDoKomornika as its id text for Stripes so WniosekDoKomornikaConverter can read
 * it back; type, pattern, locale and init are all ignored.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

import pl.ixranix.alimenty.model.WniosekDoKomornika;

public class WniosekDoKomornikaFormatter implements Formatter<WniosekDoKomornika> {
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
	public String format(WniosekDoKomornika wniosekDoKomornika) {
		// A null id gives an empty string, and the converter maps that back to null.
		if (wniosekDoKomornika.getId() != null) {
			return wniosekDoKomornika.getId().toString();
		} else {
			return "";
		}
	}
}
