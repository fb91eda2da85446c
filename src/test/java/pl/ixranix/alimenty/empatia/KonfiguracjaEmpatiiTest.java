/*
 * Drives EmpatiaController through its configuration steps on one StronaJsf page. The steps are
 * registration under a fresh user name, a second registration that must be refused, certificate
 * renewal, saving the AC district code, and a renewal with a comma in the office name. The
 * services and the program context are started before any CDI lookup. Each step's result is read
 * from the navigation outcome it returns, null on failure with a message on the page, and from the
 * stored Empatia row or the keystore named in Ustawienia.
 */
package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.empatia.beans.Ustawienia;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;
import zaslepki.SerwerUslug;

/** Register the system with Empatia, renew its certificate, set the district code. */
class KonfiguracjaEmpatiiTest {

    @Test
    void rejestracjaOdnowienieCertyfikatuIKodPowiatu() throws Exception {
        SerwerUslug.uruchom();
        Program.kontekst();
        EmpatiaMapper empatiaMapper = CDI.current().select(EmpatiaMapper.class).get();
        Ustawienia ustawienia = CDI.current().select(Ustawienia.class).get();
        try (StronaJsf strona = new StronaJsf()) {
            EmpatiaController konfiguracja = Program.utworz(EmpatiaController.class);
            // The nanoTime suffix gives a user name that was not registered before.
            konfiguracja.getEmpatia().setUzytkownik("ops-" + System.nanoTime());
            konfiguracja.getEmpatia().setHaslo("tajne");
            // The page texts are the failure message, so a failed registration shows why.
            assertEquals("/jsf/empatia/konfiguracja.xhtml?faces-redirect=true", konfiguracja.zarejestruj(), strona.teksty());
            Empatia zapisana = empatiaMapper.pobierz();
            assertNotNull(zapisana.getSystemId());
            assertEquals("JO-0001", zapisana.getJoId());
            assertEquals(konfiguracja.getEmpatia().getUzytkownik(), zapisana.getUzytkownik());

            // The same account registers once only: the service's fault becomes the page's message.
            assertNull(konfiguracja.zarejestruj());
            assertTrue(strona.teksty().contains("System został już zarejestrowany w Empatii"), strona.teksty());

            // A new controller is created for the renewal instead of reusing the one whose
            // registration was just refused.
            konfiguracja = Program.utworz(EmpatiaController.class);
            assertEquals("/jsf/empatia/konfiguracja.xhtml?faces-redirect=true", konfiguracja.odnowCertyfikat(), strona.teksty());
            assertTrue(empatiaMapper.pobierz().isCertyfikatWazny());
            // The renewed certificate is read from the PKCS12 keystore under the configured alias,
            // and its subject must be CN= followed by the system id saved at registration.
            KeyStore keystore = KeyStore.getInstance("PKCS12");
            keystore.load(Files.newInputStream(Paths.get(ustawienia.getKeystoreFile())), ustawienia.getKeystorePassword().toCharArray());
            X509Certificate certyfikat = (X509Certificate) keystore.getCertificate(ustawienia.getKluczAlias());
            assertEquals("CN=" + zapisana.getSystemId(), certyfikat.getSubjectX500Principal().getName());

            // The code is set on the controller's Empatia, saved, and read back through the
            // mapper.
            konfiguracja.getEmpatia().setAcKodPowiatu("0201");
            konfiguracja.zapiszKodPowiatu();
            assertEquals("0201", empatiaMapper.pobierz().getAcKodPowiatu());

            // An office name with a comma (a unit and its department) is one value of the request's subject.
            Object nazwa = Program.wartosc("select nazwa from dane_uzytkownika");
            Program.wartosc("update dane_uzytkownika set nazwa = 'Urząd Miasta, Wydział Świadczeń'");
            // The finally block puts the saved office name back even when the renewal check fails,
            // so later tests see the original name.
            try {
                assertEquals("/jsf/empatia/konfiguracja.xhtml?faces-redirect=true", Program.utworz(EmpatiaController.class).odnowCertyfikat(), strona.teksty());
            } finally {
                Program.wartosc("update dane_uzytkownika set nazwa = ?", nazwa);
            }
        }
    }
}
