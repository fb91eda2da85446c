// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PobierzDaneKlientaOPSWrapper", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "PobierzDaneKlientaOPSWrapper", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class PobierzDaneKlientaOPSWrapper implements Serializable {

    @XmlElement(name = "FaultCode", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int faultCode;
    @XmlElement(name = "FaultMsg", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String faultMsg;
    @XmlElement(name = "LISTA_KLIENTOW", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected PobierzDaneKlientaOPSWrapper.LISTA_KLIENTOW lISTA_KLIENTOW;

    public int getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(int value) {
        this.faultCode = value;
    }

    public String getFaultMsg() {
        return faultMsg;
    }

    public void setFaultMsg(String value) {
        this.faultMsg = value;
    }

    public PobierzDaneKlientaOPSWrapper.LISTA_KLIENTOW getLISTA_KLIENTOW() {
        return lISTA_KLIENTOW;
    }

    public void setLISTA_KLIENTOW(PobierzDaneKlientaOPSWrapper.LISTA_KLIENTOW value) {
        this.lISTA_KLIENTOW = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", namespace = "http://adas.ws.zeto.koszalin.pl/")
    public static class LISTA_KLIENTOW implements Serializable {

        @XmlElement(name = "KLIENT", namespace = "http://adas.ws.zeto.koszalin.pl/")
        protected List<KlientOPS> kLIENT;

        public List<KlientOPS> getKLIENT() {
            if (kLIENT == null) {
                kLIENT = new ArrayList<>();
            }
            return kLIENT;
        }
    }
}
