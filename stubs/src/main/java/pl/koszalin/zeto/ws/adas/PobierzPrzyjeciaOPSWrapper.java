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
@XmlType(name = "PobierzPrzyjeciaOPSWrapper", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "PobierzPrzyjeciaOPSWrapper", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class PobierzPrzyjeciaOPSWrapper implements Serializable {

    @XmlElement(name = "FaultCode", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int faultCode;
    @XmlElement(name = "FaultMsg", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String faultMsg;
    @XmlElement(name = "LISTA_PRZYJEC", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected PobierzPrzyjeciaOPSWrapper.LISTA_PRZYJEC lISTA_PRZYJEC;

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

    public PobierzPrzyjeciaOPSWrapper.LISTA_PRZYJEC getLISTA_PRZYJEC() {
        return lISTA_PRZYJEC;
    }

    public void setLISTA_PRZYJEC(PobierzPrzyjeciaOPSWrapper.LISTA_PRZYJEC value) {
        this.lISTA_PRZYJEC = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", namespace = "http://adas.ws.zeto.koszalin.pl/")
    public static class LISTA_PRZYJEC implements Serializable {

        @XmlElement(name = "PRZYJECIE", namespace = "http://adas.ws.zeto.koszalin.pl/")
        protected List<PrzyjecieOPS> pRZYJECIE;

        public List<PrzyjecieOPS> getPRZYJECIE() {
            if (pRZYJECIE == null) {
                pRZYJECIE = new ArrayList<>();
            }
            return pRZYJECIE;
        }
    }
}
