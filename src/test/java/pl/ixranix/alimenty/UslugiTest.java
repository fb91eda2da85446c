/*
 * Checks that the two web service clients the CDI container supplies send requests to the address
 * set as uslugi.adres in alimenty.properties, and that this address is on localhost.
 */
package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import javax.enterprise.inject.spi.CDI;
import javax.xml.ws.BindingProvider;

import org.junit.jupiter.api.Test;

import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.Poczta;
import pl.koszalin.zeto.ws.adas.ADASWS;

/** The clients of the outside services come from uslugi.xml and eKancelaria.xml, aimed at this machine. */
class UslugiTest {

    @Test
    void klienciUslugWskazujaNaTeMaszyne() throws Exception {
        Program.kontekst();
        Properties ustawienia = new Properties();
        try (InputStream in = UslugiTest.class.getResourceAsStream("/alimenty.properties")) {
            ustawienia.load(in);
        }
        // A missing uslugi.adres makes getProperty return null, so this line throws rather than
        // failing the assertion.
        assertTrue(ustawienia.getProperty("uslugi.adres").startsWith("http://localhost:"));
        for (Object klient : new Object[] {CDI.current().select(Poczta.class).get(), CDI.current().select(ADASWS.class).get()}) {
            Map<String, Object> kontekstZadania = ((BindingProvider) klient).getRequestContext();
            String adres = (String) kontekstZadania.get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY);
            // The base address must be followed by a slash, so a host or port that only begins
            // with the same text does not pass; the message shows the address found.
            assertTrue(adres.startsWith(ustawienia.getProperty("uslugi.adres") + "/"), adres);
        }
    }
}
