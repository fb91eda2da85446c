// Stand-in for the maker's library pl.ixranix.common (StringAsNumberComparator), written from the callers.
package pl.ixranix.common;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Comparator;

/**
 * Orders texts such as title numbers the way a person reads them: runs of digits compare by their
 * numeric value and the rest as text, so "2/2020" comes before "10/2020". null comes first.
 */
public class StringAsNumberComparator implements Comparator<String>, Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public int compare(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            char ca = a.charAt(i);
            char cb = b.charAt(j);
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                int koniecA = koniecCyfr(a, i);
                int koniecB = koniecCyfr(b, j);
                int wynik = new BigInteger(a.substring(i, koniecA)).compareTo(new BigInteger(b.substring(j, koniecB)));
                if (wynik != 0) {
                    return wynik;
                }
                i = koniecA;
                j = koniecB;
            } else {
                if (ca != cb) {
                    return Character.compare(ca, cb);
                }
                i++;
                j++;
            }
        }
        return Integer.compare(a.length() - i, b.length() - j);
    }

    private static int koniecCyfr(String s, int od) {
        int k = od;
        while (k < s.length() && Character.isDigit(s.charAt(k))) {
            k++;
        }
        return k;
    }
}
