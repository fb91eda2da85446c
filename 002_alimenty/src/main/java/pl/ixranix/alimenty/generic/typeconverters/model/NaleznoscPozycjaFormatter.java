/*
 * Stripes Formatter that renders a NaleznoscPozycja as its id, the form NaleznoscPozycjaConverter
 * parses back. The configuration methods are no-ops because only the id is written.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

import pl.ixranix.alimenty.model.NaleznoscPozycja;

public class NaleznoscPozycjaFormatter implements Formatter<NaleznoscPozycja> {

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
    public String format(NaleznoscPozycja input) {
        // An item without an id renders as "". The item itself must be non-null.
        if (input.getId() != null) {
            return input.getId().toString();
        }
        return "";
    }

}
