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
        Port.publikuj(adres + "/pesel/v2", pl.gov.mpips.wsdl.csizs.pi.pesel.v2.ZapytPESEL.class, new ZapytPeselZaslepka());
        Port.publikuj(adres + "/mf/v8", pl.gov.mpips.wsdl.csizs.pi.mf.v8.ZapytEPODATKI.class, new EpodatkiZaslepka.V8());
        Port.publikuj(adres + "/mf/v9", pl.gov.mpips.wsdl.csizs.pi.mf.v9.ZapytEPODATKI.class, new EpodatkiZaslepka.V9());
        Port.publikuj(adres + "/cbb/rb/v4", pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.ObslugaBeneficjentaSerwisZewnSoapPortType.class, new CbbZaslepka());
    }
}
