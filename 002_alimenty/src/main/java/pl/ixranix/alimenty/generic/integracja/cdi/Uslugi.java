/*
 * Bridges a Spring XML context into CDI. One application-scoped instance loads the classpath
 * resource uslugi.xml when the container creates it and closes it at shutdown. Every producer
 * method hands a bean from that context to CDI injection points of the matching port or client
 * type. Most producers look beans up by type alone. The ZapytPESEL pair and the v8 ZapytEPODATKI
 * pair look up by bean name, because two beans of one type make a by-type lookup ambiguous.
 */
package pl.ixranix.alimenty.generic.integracja.cdi;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Produces;
import javax.inject.Named;

import org.apache.cxf.jaxrs.client.WebClient;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import pl.kidt.KIDTWS;
import pl.big.api.bigapi.v1.LiabilitiesManagementPortType;
import pl.big.api.bigapi.v1.ReportOrderPortType;
import pl.infomonitor.BIG;
import pl.erif.system.ws.definitions.ErifWeb;
import pl.gov.mpips.wsdl.csizs.cbb.mon.obsluganiezgodnosciserwis.v2.ObslugaNiezgodnosciSerwisSoapPortType;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.ObslugaBeneficjentaSerwisZewnSoapPortType;
import pl.gov.mpips.wsdl.csizs.pi.ac.v3.ZapytAC;
import pl.gov.mpips.wsdl.csizs.pi.ceidg.v3.ZapytCEIDG;
import pl.gov.mpips.wsdl.csizs.pi.cepik.v2.ZapytCEPiK;
import pl.gov.mpips.wsdl.csizs.pi.eksmoon.v2.ZapytEKSMOoN;
import pl.gov.mpips.wsdl.csizs.pi.krs.v2.ZapytKRS;
import pl.gov.mpips.wsdl.csizs.pi.krus.v1.ZapytKrusPort;
import pl.gov.mpips.wsdl.csizs.pi.men.raport.v1.MenSerwis;
import pl.gov.mpips.wsdl.csizs.pi.men.uczniowie.v1.MenUczniowieSerwis;
import pl.gov.mpips.wsdl.csizs.pi.mf.v8.ZapytEPODATKI;
import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.Poczta;
import pl.gov.mpips.wsdl.csizs.pi.mnisw.raport.v1.MniswSerwis;
import pl.gov.mpips.wsdl.csizs.pi.mzt.sd.v2.SystemDziedzinowy;
import pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1.CWUSerwis;
import pl.gov.mpips.wsdl.csizs.pi.pesel.v2.ZapytPESEL;
import pl.gov.mpips.wsdl.csizs.pi.slowniki.v2.Slowniki;
import pl.gov.mpips.wsdl.csizs.pi.zus.raport.v1.ZUSSerwis;
import pl.gov.mpips.wsdl.csizs.pi.zus.v3.ZapytZUS;
import pl.gov.mrips.wsdl.csizs.pi.zgon.wsdl.ZgonSerwis;
import pl.kbig.wsdl.v1.KbigServiceV10;
import pl.krd.servicecontracts.siddin.Import;

@ApplicationScoped
public class Uslugi {
    /**
     * Shared by every producer; set in init, which the container runs before any producer method
     * on this instance, and closed in destroy.
     */
    private ClassPathXmlApplicationContext context;

    @PostConstruct
    public void init() {
        // The constructor loads uslugi.xml and refreshes the context, creating its eager beans at
        // once; a missing resource or a failing bean definition throws here and stops this CDI
        // bean from being created.
        context = new ClassPathXmlApplicationContext("uslugi.xml");
    }

    @PreDestroy
    public void destroy() {
        // Closing destroys the Spring-managed singletons; getBean on a closed context throws
        // IllegalStateException, so no producer can serve after this.
        context.close();
    }

    /**
     * No producer here declares a scope, so CDI treats each as dependent and calls the method
     * again for every injection; whether the same object comes back depends on the bean's scope in
     * uslugi.xml.
     */
    @Produces
    @Default
    public Poczta getPoczta() {
        // A by-type lookup throws if uslugi.xml holds no bean of this type or more than one.
        return context.getBean(Poczta.class);
    }

    @Produces
    @Default
    public KIDTWS getKIDTWS() {
        return context.getBean(KIDTWS.class);
    }

    @Produces
    @Default
    public SystemDziedzinowy getSystemDziedzinowy() {
        return context.getBean(SystemDziedzinowy.class);
    }

    @Produces
    @Default
    public Slowniki getSlowniki() {
        return context.getBean(Slowniki.class);
    }

    @Produces
    @Default
    @Named("peselService")
    public ZapytPESEL getZapytPESEL() {
        // Looking up by id and type also throws if the bean with this id is not a ZapytPESEL.
        return context.getBean("peselService", ZapytPESEL.class);
    }

    @Produces
    @Default
    @Named("peselServiceZgony")
    public ZapytPESEL getZapytPESELZgony() {
        return context.getBean("peselServiceZgony", ZapytPESEL.class);
    }

    @Produces
    @Default
    public ZapytCEPiK getZapytCEPiK() {
        return context.getBean(ZapytCEPiK.class);
    }

    @Produces
    @Default
    public ZapytAC getZapytAC() {
        return context.getBean(ZapytAC.class);
    }

    @Produces
    @Default
    public ZapytEKSMOoN getZapytEKSMOoN() {
        return context.getBean(ZapytEKSMOoN.class);
    }

    @Produces
    @Default
    public ZapytCEIDG getZapytCEIDG() {
        return context.getBean(ZapytCEIDG.class);
    }

    @Produces
    @Default
    public ZapytKRS getZapytKRS() {
        return context.getBean(ZapytKRS.class);
    }

    @Produces
    @Default
    public ZapytKrusPort getZapytKrusPort() {
        return context.getBean(ZapytKrusPort.class);
    }

    /**
     * The v8 ZapytEPODATKI pair follows the PESEL pattern: one type, two beans, told apart only by
     * name in both containers.
     */
    @Produces
    @Default
    @Named("epodatkiServiceV8")
    public ZapytEPODATKI getEPODATKIV8() {
        return context.getBean("epodatkiServiceV8", ZapytEPODATKI.class);
    }

    @Produces
    @Default
    @Named("epodatkiServiceV8WywolaniePonowne")
    public ZapytEPODATKI getEPODATKIV8WywolaniePonowne() {
        return context.getBean("epodatkiServiceV8WywolaniePonowne", ZapytEPODATKI.class);
    }

    /**
     * Older ZapytEPODATKI versions share the simple name, so they are written with full package
     * names; each package is a distinct type, so these by-type lookups do not collide with the v8
     * pair or with each other.
     */
    @Produces
    @Default
    public pl.gov.mpips.wsdl.csizs.pi.mf.v7.ZapytEPODATKI getEPODATKIV7() {
        return context.getBean(pl.gov.mpips.wsdl.csizs.pi.mf.v7.ZapytEPODATKI.class);
    }

    @Produces
    @Default
    public pl.gov.mpips.wsdl.csizs.pi.mf.v6.ZapytEPODATKI getEPODATKIV6() {
        return context.getBean(pl.gov.mpips.wsdl.csizs.pi.mf.v6.ZapytEPODATKI.class);
    }

    @Produces
    @Default
    public pl.gov.mpips.wsdl.csizs.pi.mf.v5.ZapytEPODATKI getEPODATKIV5() {
        return context.getBean(pl.gov.mpips.wsdl.csizs.pi.mf.v5.ZapytEPODATKI.class);
    }

    @Produces
    @Default
    public pl.gov.mpips.wsdl.csizs.pi.mf.v3.ZapytEPODATKI getEpodatkiV3() {
        return context.getBean(pl.gov.mpips.wsdl.csizs.pi.mf.v3.ZapytEPODATKI.class);
    }

    @Produces
    @Default
    public pl.gov.mpips.wsdl.csizs.pi.mf.v4.ZapytEPODATKI getEpodatkiV4() {
        return context.getBean(pl.gov.mpips.wsdl.csizs.pi.mf.v4.ZapytEPODATKI.class);
    }

    @Produces
    @Default
    public pl.gov.mpips.wsdl.csizs.pi.mf.v9.ZapytEPODATKI getEpodatkiV9() {
        return context.getBean(pl.gov.mpips.wsdl.csizs.pi.mf.v9.ZapytEPODATKI.class);
    }

    @Produces
    @Default
    public CWUSerwis getNFZ() {
        return context.getBean(CWUSerwis.class);
    }

    @Produces
    @Default
    public ObslugaBeneficjentaSerwisZewnSoapPortType getObslugaBeneficjentaSerwisZewnV4() {
        return context.getBean(ObslugaBeneficjentaSerwisZewnSoapPortType.class);
    }

    /**
     * Same simple name as the imported v4 port type but a different package, so CDI and Spring
     * treat it as a separate bean type.
     */
    @Produces
    @Default
    public pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v2.ObslugaBeneficjentaSerwisZewnSoapPortType getObslugaBeneficjentaSerwisZewnV2() {
        return context.getBean(pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v2.ObslugaBeneficjentaSerwisZewnSoapPortType.class);
    }

    @Produces
    @Default
    public ObslugaNiezgodnosciSerwisSoapPortType getObslugaNiezgodnosciSerwis() {
        return context.getBean(ObslugaNiezgodnosciSerwisSoapPortType.class);
    }

    @Produces
    @Default
    public MenSerwis getMenSerwis() {
        return context.getBean(MenSerwis.class);
    }

    @Produces
    @Default
    public MenUczniowieSerwis getMenUczniowieSerwis() {
        return context.getBean(MenUczniowieSerwis.class);
    }

    @Produces
    @Default
    public MniswSerwis getMniswSerwis() {
        return context.getBean(MniswSerwis.class);
    }

    @Produces
    @Default
    public ZUSSerwis getZUSSerwis() {
        return context.getBean(ZUSSerwis.class);
    }

    /**
     * The imported ZapytZUS is the v3 type; v5 below is spelled with its full package.
     */
    @Produces
    @Default
    public ZapytZUS getZapytZUSV3() {
        return context.getBean(ZapytZUS.class);
    }

    @Produces
    @Default
    public pl.gov.mpips.wsdl.csizs.pi.zus.v5.ZapytZUS getZapytZUSV5() {
        return context.getBean(pl.gov.mpips.wsdl.csizs.pi.zus.v5.ZapytZUS.class);
    }

    @Produces
    @Default
    public ZgonSerwis getZgonSerwis() {
        return context.getBean(ZgonSerwis.class);
    }

    @Produces
    @Default
    public KbigServiceV10 getKBIG() {
        return context.getBean(KbigServiceV10.class);
    }

    @Produces
    @Default
    public ErifWeb getErif() {
        return context.getBean(ErifWeb.class);
    }

    @Produces
    @Default
    public LiabilitiesManagementPortType getInfomonitorLiabilities() {
        return context.getBean(LiabilitiesManagementPortType.class);
    }

    @Produces
    @Default
    public ReportOrderPortType getInfomonitorReport() {
        return context.getBean(ReportOrderPortType.class);
    }

    @Produces
    @Default
    public BIG getInfomonitorBIG() {
        return context.getBean(BIG.class);
    }

    @Produces
    @Default
    public Import getKrd() {
        return context.getBean(Import.class);
    }

    /**
     * The CXF WebClient comes from the Spring context like the other beans, so its address and
     * settings are whatever uslugi.xml defines for it.
     */
    @Produces
    @Default
    public WebClient getWebClient() {
        return context.getBean(WebClient.class);
    }
}
