// Stand-in for the maker's licence library pl.ixranix.aktywacje2_rs_klient (StatystykiService), written from the callers.
package pl.ixranix.aktywacje2_rs_klient;

import java.io.IOException;

import pl.ixranix.aktywacje2_rs_klient.model.Statystyki;

/**
 * Client of the vendor's statistics service. In this build the server is not reachable: every
 * call is refused.
 */
public final class StatystykiService {

    private StatystykiService() {
    }

    public static void post(String login, String haslo, String nrLicencji, Statystyki statystyki) throws IOException {
        throw new IOException("Serwer licencji jest niedostępny: nie przesłano statystyk");
    }
}
