/*
 * Stripes Formatter that renders a DluznikZwrot as its id, the text DluznikZwrotConverter reads
 * back. The setup methods are empty because the output needs no format or locale.
 */
package pl.ixranix.alimenty.generic.typeconverters.model;

import java.util.Locale;

import net.sourceforge.stripes.format.Formatter;

import pl.ixranix.alimenty.model.DluznikZwrot;

public class DluznikZwrotFormatter implements Formatter<DluznikZwrot> {

    @Override
    public void init() {

    }

    @Override
    public void setFormatType(String s) {

    }

    @Override
    public void setFormatPattern(String s) {

    }

    @Override
    public void setLocale(Locale locale) {

    }

    @Override
    public String format(DluznikZwrot dluznikZwrot) {
        // Both a null record and one without an id render as "", so an empty field round-trips to
        // null in the converter.
        if (dluznikZwrot == null || dluznikZwrot.getId() == null) {
            return "";
        } else {
            return dluznikZwrot.getId().toString();
        }
    }

}
