// Stand-in written from the callers for the maker's e-Doreczenia client library (subject attributes of a certificate request).
package pl.ixranix.integracja.edoreczenia;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class X500Atrybuty {

    private final String wojewodztwo;
    private final String miejscowosc;
    private final String organizacja;
    private final String domena;
}
