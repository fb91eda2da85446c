/*
 * Stripes Formatter that writes a DecyzjaWsNaleznosci as its id, so that
 * DecyzjaWsNaleznosciConverter can resolve it again. The configuration methods do nothing because
 * the output depends on the id alone.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;

public class DecyzjaWsNaleznosciFormatter implements Formatter<DecyzjaWsNaleznosci> {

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
    public String format(DecyzjaWsNaleznosci input) {
        // An unsaved object without an id renders as "". The object itself must be non-null.
        if (input.getId() != null) {
            return input.getId().toString();
        }
        return "";
    }

}
