// Stand-in for the maker's library pl.ixranix.common (i18n.Transliterator), written from the callers.
package pl.ixranix.common.i18n;

import java.text.Normalizer;

public final class Transliterator {

    private Transliterator() {
    }

    /**
     * Latin letters with diacritics to their plain ASCII letters ("Żółć" gives "Zolc"); ł and Ł,
     * which do not decompose, are mapped by hand. Other characters are kept.
     */
    public static String romanize(String tekst) {
        if (tekst == null) {
            return null;
        }
        String bezKresek = tekst.replace('ł', 'l').replace('Ł', 'L');
        return Normalizer.normalize(bezKresek, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
    }
}
