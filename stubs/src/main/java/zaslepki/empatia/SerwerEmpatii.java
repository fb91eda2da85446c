package zaslepki.empatia;

import java.util.Properties;

/**
 * Stand-in: publishes on this machine the ports of Empatia (CSIZS) and the public registries that
 * uslugi.xml calls, under {uslugi.adres}/empatia. Each answers from the small store of records in
 * {@link Magazyn}.
 */
public final class SerwerEmpatii {

    private SerwerEmpatii() {
    }

    public static void publikuj(Properties ustawienia) {
        String adres = ustawienia.getProperty("uslugi.adres", "http://localhost:8089") + "/empatia";
        Port.publikuj(adres + "/mzt/sd/v2", pl.gov.mpips.wsdl.csizs.pi.mzt.sd.v2.SystemDziedzinowy.class, new SystemDziedzinowyZaslepka());
    }
}
