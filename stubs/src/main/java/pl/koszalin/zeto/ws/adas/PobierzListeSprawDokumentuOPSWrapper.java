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
@XmlType(name = "PobierzListeSprawDokumentuOPSWrapper", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "PobierzListeSprawDokumentuOPSWrapper", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class PobierzListeSprawDokumentuOPSWrapper implements Serializable {

    @XmlElement(name = "FaultCode", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int faultCode;
    @XmlElement(name = "FaultMsg", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String faultMsg;
    @XmlElement(name = "LISTA_SPRAW", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected PobierzListeSprawDokumentuOPSWrapper.LISTA_SPRAW lISTA_SPRAW;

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

    public PobierzListeSprawDokumentuOPSWrapper.LISTA_SPRAW getLISTA_SPRAW() {
        return lISTA_SPRAW;
    }

    public void setLISTA_SPRAW(PobierzListeSprawDokumentuOPSWrapper.LISTA_SPRAW value) {
        this.lISTA_SPRAW = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", namespace = "http://adas.ws.zeto.koszalin.pl/")
    public static class LISTA_SPRAW implements Serializable {

        @XmlElement(name = "SPRAWA", namespace = "http://adas.ws.zeto.koszalin.pl/")
        protected List<SprawaOPS> sPRAWA;

        public List<SprawaOPS> getSPRAWA() {
            if (sPRAWA == null) {
                sPRAWA = new ArrayList<>();
            }
            return sPRAWA;
        }
    }
}
