// Stand-in for the maker's library pl.ixranix.common (model.NIP), written from the callers.
package pl.ixranix.common.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A checked numer NIP held as its digits. valueOf refuses a value that
 * pl.ixranix.common.validation.NIP does not accept.
 */
public final class NIP implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String value;

    private NIP(String value) {
        this.value = value;
    }

    public static NIP valueOf(String value) {
        if (!pl.ixranix.common.validation.NIP.isValid(value)) {
            throw new IllegalArgumentException("Niepoprawny numer NIP: " + value);
        }
        return new NIP(value);
    }

    public String value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NIP && Objects.equals(value, ((NIP) o).value);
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
