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
@XmlType(name = "DodajDokumentPrzychOPSWrapper", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "DodajDokumentPrzychOPSWrapper", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class DodajDokumentPrzychOPSWrapper implements Serializable {

    @XmlElement(name = "FaultCode", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int faultCode;
    @XmlElement(name = "FaultMsg", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String faultMsg;
    @XmlElement(name = "LISTA_ID_DOK", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected DodajDokumentPrzychOPSWrapper.LISTA_ID_DOK lISTA_ID_DOK;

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

    public DodajDokumentPrzychOPSWrapper.LISTA_ID_DOK getLISTA_ID_DOK() {
        return lISTA_ID_DOK;
    }

    public void setLISTA_ID_DOK(DodajDokumentPrzychOPSWrapper.LISTA_ID_DOK value) {
        this.lISTA_ID_DOK = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", namespace = "http://adas.ws.zeto.koszalin.pl/")
    public static class LISTA_ID_DOK implements Serializable {

        @XmlElement(name = "ID_DOK", namespace = "http://adas.ws.zeto.koszalin.pl/")
        protected List<Integer> iD_DOK;

        public List<Integer> getID_DOK() {
            if (iD_DOK == null) {
                iD_DOK = new ArrayList<>();
            }
            return iD_DOK;
        }
    }
}
