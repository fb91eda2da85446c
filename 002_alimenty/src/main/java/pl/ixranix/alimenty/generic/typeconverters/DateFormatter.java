package pl.ixranix.alimenty.generic.typeconverters;

import com.google.common.base.Strings;

/**
 * Date formatter using the yyyy-MM-dd pattern when neither pattern nor type is given.
 */
public class DateFormatter extends net.sourceforge.stripes.format.DateFormatter {

    @Override
    public void init() {
        if (Strings.isNullOrEmpty(getFormatPattern()) && Strings.isNullOrEmpty(getFormatType())) {
            // Set before super.init() so the superclass builds its format with this pattern.
            setFormatPattern("yyyy-MM-dd");
        }
        super.init();
    }
}
