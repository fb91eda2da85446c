/*
 * Stripes Formatter that renders an Osoba as its id, and renders null as "". The configuration
 * methods are empty because no format or locale affects the output.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

import pl.ixranix.alimenty.model.Osoba;

public class OsobaFormatter implements Formatter<Osoba> {

    @Override
    public void init() {
    }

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
    public String format(Osoba input) {
        if (input != null) {
            // A non-null Osoba must already have an id; only a missing Osoba is mapped to "".
            return input.getId().toString();
        } else {
            return "";
        }
    }

}
