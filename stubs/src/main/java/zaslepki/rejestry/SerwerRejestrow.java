package zaslepki.rejestry;

import java.util.Properties;

import javax.xml.ws.Endpoint;

/** Stand-in: publishes on this machine the debt registries' ports, ZETO's ADAS port and the e-Doręczenia APIs. */
public final class SerwerRejestrow {

    private SerwerRejestrow() {
    }

    public static void publikuj(Properties ustawienia) {
        String adres = ustawienia.getProperty("uslugi.adres");
        Endpoint.publish(adres + "/infomonitor/big", new InfomonitorHasla());
    }
}
