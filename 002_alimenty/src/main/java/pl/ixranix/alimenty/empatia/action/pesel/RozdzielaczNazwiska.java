/*
 * Splits a hyphenated surname at its first hyphen into at most two parts.
 */
package pl.ixranix.alimenty.empatia.action.pesel;

import com.google.common.base.Splitter;

import java.util.List;

public class RozdzielaczNazwiska {

    public static String pierwszyCzlonNazwiska(String nazwisko) {
        return podzielNazwiskoNaDwaCzlony(nazwisko).get(0);
    }

    public static String drugiCzlonNazwiska(String nazwisko) {
        List<String> czlony = podzielNazwiskoNaDwaCzlony(nazwisko);
        if (czlony.size() > 1) {
            return czlony.get(1);
        } else {
            return null;
        }
    }

    private static List<String> podzielNazwiskoNaDwaCzlony(String nazwisko) {
        // Example: "A-B-C" gives ["A", "B-C"]. A surname without a hyphen gives one part, so
        // drugiCzlonNazwiska returns null.
        return Splitter.on("-").limit(2).omitEmptyStrings().splitToList(nazwisko);
    }

}
