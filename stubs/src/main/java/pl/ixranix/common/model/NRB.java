// Stand-in for the maker's library pl.ixranix.common (model.NRB), written from the callers.
package pl.ixranix.common.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A checked numer rachunku bankowego (NRB) held as its digits. valueOf refuses a value that
 * pl.ixranix.common.validation.NRB does not accept.
 */
public final class NRB implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String value;

    private NRB(String value) {
        this.value = value;
    }

    public static NRB valueOf(String value) {
        if (!pl.ixranix.common.validation.NRB.isValid(value)) {
            throw new IllegalArgumentException("Niepoprawny numer rachunku bankowego (NRB): " + value);
        }
        return new NRB(value);
    }

    public String value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NRB && Objects.equals(value, ((NRB) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
