/*
 * Stripes Formatter that renders a CBB as its id, matching what CBBConverter parses back. The
 * setup methods are no-ops because the output depends on nothing but the id.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

import pl.ixranix.alimenty.empatia.cbb.model.CBB;

public class CBBFormatter implements Formatter<CBB> {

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
    public String format(CBB input) {
        // A CBB with no id yet renders as "". The CBB itself must be non-null.
        return input.getId() != null ? input.getId().toString() : "";
    }

}
