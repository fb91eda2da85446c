// Stand-in for the maker's library pl.ixranix.common (model.REGON), written from the callers.
package pl.ixranix.common.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A checked numer REGON held as its digits. valueOf refuses a value that
 * pl.ixranix.common.validation.REGON does not accept.
 */
public final class REGON implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String value;

    private REGON(String value) {
        this.value = value;
    }

    public static REGON valueOf(String value) {
        if (!pl.ixranix.common.validation.REGON.isValid(value)) {
            throw new IllegalArgumentException("Niepoprawny numer REGON: " + value);
        }
        return new REGON(value);
    }

    public String value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof REGON && Objects.equals(value, ((REGON) o).value);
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
