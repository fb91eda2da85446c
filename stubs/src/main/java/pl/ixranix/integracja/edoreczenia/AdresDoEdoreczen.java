// Stand-in written from the callers for the maker's e-Doreczenia client library (an e-delivery address).
package pl.ixranix.integracja.edoreczenia;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * An address in the e-delivery address base, e.g. AE:PL-12345-67890-ABCDE-12. valueOf rejects text
 * of another form.
 */
public final class AdresDoEdoreczen implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Pattern WZORZEC = Pattern.compile("AE:PL-\\d{5}-\\d{5}-[A-Z]{5}-\\d{2}");

    private final String value;

    private AdresDoEdoreczen(String value) {
        this.value = value;
    }

    public static AdresDoEdoreczen valueOf(String adres) {
        if (adres == null) {
            throw new IllegalArgumentException("Brak adresu do e-doręczeń");
        }
        String znormalizowany = adres.trim().toUpperCase();
        if (!WZORZEC.matcher(znormalizowany).matches()) {
            throw new IllegalArgumentException("Niepoprawny adres do e-doręczeń: " + adres);
        }
        return new AdresDoEdoreczen(znormalizowany);
    }

    public String value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdresDoEdoreczen && Objects.equals(value, ((AdresDoEdoreczen) o).value);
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
