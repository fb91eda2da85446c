package zaslepki.rejestry;

import java.util.List;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;

import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;
import org.apache.cxf.jaxws.EndpointImpl;

import pl.ixranix.integracja.edoreczenia.JsonProvider;
import pl.kbig.wsdl.v1.KbigServiceV10;

/** Stand-in: publishes on this machine the debt registries' ports, ZETO's ADAS port and the e-Doręczenia APIs. */
public final class SerwerRejestrow {

    private SerwerRejestrow() {
    }

    public static void publikuj(Properties ustawienia) {
        String adres = ustawienia.getProperty("uslugi.adres");
        Endpoint.publish(adres + "/infomonitor/big", INFOMONITOR_HASLA);
        UzytkownikSoap operator = new UzytkownikSoap(new QName("http://api.big.pl/bigApi/v1/types", "credentials"), "User", "Password", false);
        soap(adres + "/infomonitor/report", new RejestrInfomonitor.Raporty(INFOMONITOR), operator);
        soap(adres + "/infomonitor/liabilities", new RejestrInfomonitor.Zobowiazania(INFOMONITOR), operator);
        soap(adres + "/erif", ERIF, new UzytkownikSoap());
        soap(adres + "/kbig/v1", KBIG, new UzytkownikSoap(new QName(KbigServiceV10.NS, "messageContextIn"), "User", "Password"));
        Endpoint.publish(adres + "/zeto/adas", EKANCELARIA);
        Endpoint.publish(adres + "/krd/import", KRD);

        Edoreczenia edoreczenia = new Edoreczenia(ustawienia.getProperty("edoreczenia.auth.audience.url"));
        rest(ustawienia.getProperty("edoreczenia.auth.audience.url"), edoreczenia.new SerwerTokenow(), new JsonProvider());
        rest(ustawienia.getProperty("edoreczenia.api.ua.url"), edoreczenia.new Skrzynka(), new JsonProvider(), edoreczenia.new Autoryzacja());
        rest(ustawienia.getProperty("edoreczenia.api.se.url"), edoreczenia.new Wyszukiwarka(), new JsonProvider(), edoreczenia.new Autoryzacja());
    }

    /** The ERIF registry's store, which the tests read. */
    public static final RejestrErif ERIF = new RejestrErif();

    /** The e-kancelaria register. */
    public static final EKancelaria EKANCELARIA = new EKancelaria();

    /** InfoMonitor: the operators' passwords and the registry's store. */
    public static final InfomonitorHasla INFOMONITOR_HASLA = new InfomonitorHasla();
    public static final RejestrInfomonitor INFOMONITOR = new RejestrInfomonitor(INFOMONITOR_HASLA);

    /** The KRD registry's store. */
    public static final RejestrKrd KRD = new RejestrKrd();

    /** The KBIG registry's store. */
    public static final RejestrKbig KBIG = new RejestrKbig();

    private static void soap(String adres, Object usluga, UzytkownikSoap logowanie) {
        EndpointImpl punkt = (EndpointImpl) Endpoint.create(usluga);
        punkt.getInInterceptors().add(logowanie);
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
