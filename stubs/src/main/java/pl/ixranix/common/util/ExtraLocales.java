// Stand-in for the maker's library pl.ixranix.common (util.ExtraLocales), written from the callers.
package pl.ixranix.common.util;

import java.util.Locale;

public final class ExtraLocales {

    /** Polish as used in Poland. */
    public static final Locale PL = new Locale("pl", "PL");

    private ExtraLocales() {
    }
}
