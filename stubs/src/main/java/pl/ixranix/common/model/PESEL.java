// Stand-in for the maker's library pl.ixranix.common (model.PESEL), written from the callers.
package pl.ixranix.common.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A checked numer PESEL held as its digits. valueOf refuses a value that
 * pl.ixranix.common.validation.PESEL does not accept.
 */
public final class PESEL implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String value;

    private PESEL(String value) {
        this.value = value;
    }

    public static PESEL valueOf(String value) {
        if (!pl.ixranix.common.validation.PESEL.isValid(value)) {
            throw new IllegalArgumentException("Niepoprawny numer PESEL: " + value);
        }
        return new PESEL(value);
    }

    public String value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PESEL && Objects.equals(value, ((PESEL) o).value);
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
