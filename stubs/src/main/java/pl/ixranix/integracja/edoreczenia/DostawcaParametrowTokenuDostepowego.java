// Stand-in written from the callers for the maker's e-Doreczenia client library (what the access-token provider signs with).
package pl.ixranix.integracja.edoreczenia;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * The system's key, certificate and mailbox address, used to sign the client assertion sent for an
 * access token.
 */
public interface DostawcaParametrowTokenuDostepowego {

    String pobierzIdentyfikatorKlienta();

    PrivateKey pobierzKluczPrywatny();

    X509Certificate pobierzCertyfikat();
}
