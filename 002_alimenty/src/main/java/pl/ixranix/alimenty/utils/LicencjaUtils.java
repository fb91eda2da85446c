/*
 * Builds Licencja objects from a user's stored license data, the application manifest and a public
 * key read from a truststore resource. It also downloads a license through LicencjeService as
 * UTF-8 text.
 */
package pl.ixranix.alimenty.utils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Map;

import javax.servlet.ServletContext;

import lombok.SneakyThrows;

import pl.ixranix.aktywacje2_rs_klient.LicencjeService;
import pl.ixranix.alimenty.model.DaneUzytkownika;

public class LicencjaUtils {

    /**
     * The key store is loaded from the thread's context class loader on every call and must hold a
     * certificate under the alias "tt".
     */
    public static PublicKey getPublicKey() throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader classLoader = thread.getContextClassLoader();
        InputStream inputStream = classLoader.getResourceAsStream("truststore.jks");
        KeyStore truststore = KeyStore.getInstance("JKS");
        truststore.load(inputStream, "TRUSTSTORE_PASSWORD".toCharArray());
        Certificate certificate = truststore.getCertificate("tt");
        return certificate.getPublicKey();
    }

    /**
     * SneakyThrows lets key-store failures from getPublicKey escape without a throws clause.
     */
    @SneakyThrows
    public static Licencja zbudujLicencje(final DaneUzytkownika daneOps, final Map<String, String> manifest) {
        return new Licencja(getPublicKey(),
                daneOps.getLicencjaProperties(),
                daneOps.getLicencjaLogin(),
                String.valueOf(daneOps.getKodNts()),
                daneOps.getNip(),
                manifest);
    }

    @SneakyThrows
    public static Licencja zbudujLicencje(final DaneUzytkownika daneOPS, final ServletContext context) {
        return zbudujLicencje(daneOPS, (Map<String, String>) context.getAttribute("manifest"));
    }

    /**
     * Fetches the license with the user's login, password and license number, then decodes the
     * stored XML bytes as UTF-8.
     */
    public static String pobierzLicencje(DaneUzytkownika daneUzytkownika) throws Exception {
        return new String(
                LicencjeService
                        .get(daneUzytkownika.getLicencjaLogin(), daneUzytkownika.getLicencjaHaslo(), daneUzytkownika.getLicencjaNr())
                        .storeToXML(null),
                StandardCharsets.UTF_8);
    }
}
