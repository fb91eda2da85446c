package pl.ixranix.alimenty.model.comparator;

import java.util.Comparator;

import pl.ixranix.alimenty.model.Slowo;

/**
 * Orders dictionary words by their code read as a number, so "10" comes after "9"; codes that are
 * missing come first, non-numeric ones after the numeric, compared as text.
 */
public class SlowoComparator implements Comparator<Slowo> {

    @Override
    public int compare(Slowo s1, Slowo s2) {
        String k1 = s1.getKod() != null ? s1.getKod().trim() : null;
        String k2 = s2.getKod() != null ? s2.getKod().trim() : null;
        if (k1 == null || k2 == null) {
            return k1 == null ? (k2 == null ? 0 : -1) : 1;
        }
        Long l1 = liczba(k1);
        Long l2 = liczba(k2);
        if (l1 != null && l2 != null) {
            return l1.compareTo(l2);
        }
        if (l1 != null || l2 != null) {
            return l1 != null ? -1 : 1;
        }
        return k1.compareTo(k2);
    }

    private static Long liczba(String kod) {
        try {
            return Long.valueOf(kod);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
