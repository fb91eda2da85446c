package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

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
        java.util.Properties ustawienia = new java.util.Properties();
        ustawienia.load(UslugiTest.class.getResourceAsStream("/alimenty.properties"));
        String tenKomputer = ustawienia.getProperty("uslugi.adres") + "/";
        for (Object klient : new Object[] {CDI.current().select(Poczta.class).get(), CDI.current().select(ADASWS.class).get()}) {
            Map<String, Object> kontekstZadania = ((BindingProvider) klient).getRequestContext();
            String adres = (String) kontekstZadania.get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY);
            assertTrue(adres.startsWith(tenKomputer) && tenKomputer.startsWith("http://localhost:"), adres);
        }
    }
}
