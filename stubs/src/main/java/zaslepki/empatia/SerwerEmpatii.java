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
        Port.publikuj(adres + "/mf/v3", pl.gov.mpips.wsdl.csizs.pi.mf.v3.ZapytEPODATKI.class, new EpodatkiZaslepka.V3());
        Port.publikuj(adres + "/mf/v4", pl.gov.mpips.wsdl.csizs.pi.mf.v4.ZapytEPODATKI.class, new EpodatkiZaslepka.V4());
        Port.publikuj(adres + "/mf/v5", pl.gov.mpips.wsdl.csizs.pi.mf.v5.ZapytEPODATKI.class, new EpodatkiZaslepka.V5());
        Port.publikuj(adres + "/mf/v6", pl.gov.mpips.wsdl.csizs.pi.mf.v6.ZapytEPODATKI.class, new EpodatkiZaslepka.V6());
        Port.publikuj(adres + "/mf/v7", pl.gov.mpips.wsdl.csizs.pi.mf.v7.ZapytEPODATKI.class, new EpodatkiZaslepka.V7());
        Port.publikuj(adres + "/mf/v8", pl.gov.mpips.wsdl.csizs.pi.mf.v8.ZapytEPODATKI.class, new EpodatkiZaslepka.V8());
        Port.publikuj(adres + "/mf/v9", pl.gov.mpips.wsdl.csizs.pi.mf.v9.ZapytEPODATKI.class, new EpodatkiZaslepka.V9());
        Port.publikuj(adres + "/cbb/rb/v4", pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.ObslugaBeneficjentaSerwisZewnSoapPortType.class, new CbbZaslepka());
        Port.publikuj(adres + "/cbb/rb/v2", pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v2.ObslugaBeneficjentaSerwisZewnSoapPortType.class, new CbbZaslepka.V2());
        Port.publikuj(adres + "/cbb/mon/v2", pl.gov.mpips.wsdl.csizs.cbb.mon.obsluganiezgodnosciserwis.v2.ObslugaNiezgodnosciSerwisSoapPortType.class, new NiezgodnosciZaslepka());
        Port.publikuj(adres + "/slowniki/v2", pl.gov.mpips.wsdl.csizs.pi.slowniki.v2.Slowniki.class, new SlownikiZaslepka());
        Port.publikuj(adres + "/zgon/v1", pl.gov.mrips.wsdl.csizs.pi.zgon.wsdl.ZgonSerwis.class, new ZgonZaslepka());
        Port.publikuj(adres + "/mkm/v2/poczta", pl.gov.mpips.wsdl.csizs.pi.mkm.v2.Poczta.class, new PocztaZaslepka());
        Port.publikuj(adres + "/cepik/v2", pl.gov.mpips.wsdl.csizs.pi.cepik.v2.ZapytCEPiK.class, new CepikZaslepka());
        Port.publikuj(adres + "/nfz/us/v1", pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1.CWUSerwis.class, new NfzZaslepka());
        Port.publikuj(adres + "/ceidg/v3", pl.gov.mpips.wsdl.csizs.pi.ceidg.v3.ZapytCEIDG.class, new RejestryGospodarczeZaslepka.Ceidg());
        Port.publikuj(adres + "/krs/v2", pl.gov.mpips.wsdl.csizs.pi.krs.v2.ZapytKRS.class, new RejestryGospodarczeZaslepka.Krs());
        Port.publikuj(adres + "/ac/v3", pl.gov.mpips.wsdl.csizs.pi.ac.v3.ZapytAC.class, new OrzeczeniaIBezrobotniZaslepka.Ac());
        Port.publikuj(adres + "/eksmoon/v2", pl.gov.mpips.wsdl.csizs.pi.eksmoon.v2.ZapytEKSMOoN.class, new OrzeczeniaIBezrobotniZaslepka.Eksmoon());
        Port.publikuj(adres + "/krus/v1", pl.gov.mpips.wsdl.csizs.pi.krus.v1.ZapytKrusPort.class, new KrusZaslepka());
        Port.publikuj(adres + "/zus/raport/v1", pl.gov.mpips.wsdl.csizs.pi.zus.raport.v1.ZUSSerwis.class, new ZusRaportZaslepka());
        Port.publikuj(adres + "/zus/v3", pl.gov.mpips.wsdl.csizs.pi.zus.v3.ZapytZUS.class, new ZusZaslepka.V3());
        Port.publikuj(adres + "/zus/v5", pl.gov.mpips.wsdl.csizs.pi.zus.v5.ZapytZUS.class, new ZusZaslepka.V5());
        Port.publikuj(adres + "/men/raport/v1", pl.gov.mpips.wsdl.csizs.pi.men.raport.v1.MenSerwis.class, new MenRaportZaslepka());
        Port.publikuj(adres + "/mnisw/raport/v1", pl.gov.mpips.wsdl.csizs.pi.mnisw.raport.v1.MniswSerwis.class, new MniswRaportZaslepka());
    }
}
