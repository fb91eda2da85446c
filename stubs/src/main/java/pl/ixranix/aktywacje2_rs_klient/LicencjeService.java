// Stand-in for the maker's licence library pl.ixranix.aktywacje2_rs_klient (LicencjeService), written from the callers.
package pl.ixranix.aktywacje2_rs_klient;

import java.io.IOException;

import pl.ixranix.aktywacje2_core.SignedProperties;

/**
 * Client of the vendor's licence server. In this build no licence server is reachable: every
 * call is refused, so no licence is fetched and the program's licence check stays in force.
 */
public final class LicencjeService {

    private LicencjeService() {
    }

    /**
     * Would fetch the licence of the given account; always refused.
     */
    public static SignedProperties get(String login, String haslo, String nrLicencji) throws IOException {
        throw new IOException("Serwer licencji jest niedostępny: nie pobrano licencji nr " + nrLicencji);
    }

    /**
     * Would report the installed channel and version; always refused.
     */
    public static void post(String login, String haslo, String nrLicencji, String kanal, String wersja) throws IOException {
        throw new IOException("Serwer licencji jest niedostępny: nie przesłano informacji o wersji " + wersja);
    }
}
