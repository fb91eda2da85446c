/*
 * Holds the bytes of a produced document with its content type, an optional file name and the
 * wyedytowany flag. The first constructor sets the flag and leaves nazwaPliku null; the second
 * always sets the flag to false and adds the name. getTrescHtml decodes the bytes as UTF-8 only
 * for the exact HTML content type.
 */
package pl.ixranix.alimenty.wydruki;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;

import lombok.Getter;

@Getter
public class WydrukowanyDokument {
    byte[] tresc;
    String nazwaPliku;
    String contentType;
    boolean wyedytowany;

    WydrukowanyDokument(byte[] tresc, String contentType, boolean wyedytowany) {
        this.tresc = tresc;
        this.contentType = contentType;
        this.wyedytowany = wyedytowany;
    }

    WydrukowanyDokument(byte[] tresc, String contentType, String nazwaPliku) {
        this(tresc, contentType, false);
        this.nazwaPliku = nazwaPliku;
    }

    public boolean isWydrukHtml() {
        // Exact, case-sensitive match: a type such as "text/html;charset=utf-8" without the space
        // counts as not HTML.
        return "text/html; charset=utf-8".equals(contentType);
    }

    public String getTrescHtml() {
        Preconditions.checkState(isWydrukHtml(), "Wydruk nie jest html");
        return new String(tresc, Charsets.UTF_8);
    }
}
