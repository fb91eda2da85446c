package zaslepki.rejestry;

import java.util.List;
import java.util.Properties;

import javax.xml.ws.Endpoint;

import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;
import org.apache.cxf.jaxws.EndpointImpl;

import pl.ixranix.integracja.edoreczenia.JsonProvider;

/** Stand-in: publishes on this machine the debt registries' ports, ZETO's ADAS port and the e-Doręczenia APIs. */
public final class SerwerRejestrow {

    private SerwerRejestrow() {
    }

    public static void publikuj(Properties ustawienia) {
        String adres = ustawienia.getProperty("uslugi.adres");
        Endpoint.publish(adres + "/infomonitor/big", new InfomonitorHasla());
        soap(adres + "/erif", ERIF);

        Edoreczenia edoreczenia = new Edoreczenia(ustawienia.getProperty("edoreczenia.auth.audience.url"));
        rest(ustawienia.getProperty("edoreczenia.auth.audience.url"), edoreczenia.new SerwerTokenow(), new JsonProvider());
        rest(ustawienia.getProperty("edoreczenia.api.ua.url"), edoreczenia.new Skrzynka(), new JsonProvider(), edoreczenia.new Autoryzacja());
        rest(ustawienia.getProperty("edoreczenia.api.se.url"), edoreczenia.new Wyszukiwarka(), new JsonProvider(), edoreczenia.new Autoryzacja());
    }

    /** The ERIF registry's store, which the tests read. */
    public static final RejestrErif ERIF = new RejestrErif();

    private static void soap(String adres, Object usluga) {
        EndpointImpl punkt = (EndpointImpl) Endpoint.create(usluga);
        punkt.getInInterceptors().add(new UzytkownikSoap());
        punkt.publish(adres);
    }

    private static void rest(String adres, Object usluga, Object... dostawcy) {
        JAXRSServerFactoryBean serwer = new JAXRSServerFactoryBean();
        serwer.setAddress(adres);
        serwer.setServiceBean(usluga);
        serwer.setProviders(List.of(dostawcy));
        serwer.create();
    }
}
