// Stand-in for the maker's library pl.ixranix.tezaurus (administracja_skarbowa.Jednostka), written from the callers.
package pl.ixranix.tezaurus.administracja_skarbowa;

import java.io.Serializable;
import java.util.Objects;

/**
 * A unit of the tax administration (a tax office): its four-digit code and its name.
 */
public final class Jednostka implements Serializable, Comparable<Jednostka> {

    private static final long serialVersionUID = 1L;

    private final String kod;
    private final String nazwa;

    Jednostka(String kod, String nazwa) {
        this.kod = kod;
        this.nazwa = nazwa;
    }

    public String getKod() {
        return kod;
    }

    public String getNazwa() {
        return nazwa;
    }

    /** By name, then by code. */
    @Override
    public int compareTo(Jednostka o) {
        int wynik = nazwa.compareTo(o.nazwa);
        return wynik != 0 ? wynik : kod.compareTo(o.kod);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Jednostka && kod.equals(((Jednostka) o).kod) && nazwa.equals(((Jednostka) o).nazwa);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kod, nazwa);
    }

    @Override
    public String toString() {
        return kod + " " + nazwa;
    }
}
