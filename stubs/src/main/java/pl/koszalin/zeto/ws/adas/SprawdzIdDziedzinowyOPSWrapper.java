// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SprawdzIdDziedzinowyOPSWrapper", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "SprawdzIdDziedzinowyOPSWrapper", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class SprawdzIdDziedzinowyOPSWrapper implements Serializable {

    @XmlElement(name = "FaultCode", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int faultCode;
    @XmlElement(name = "FaultMsg", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String faultMsg;
    @XmlElement(name = "ID_DOK", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_DOK;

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

    public int getID_DOK() {
        return iD_DOK;
    }

    public void setID_DOK(int value) {
        this.iD_DOK = value;
    }
}
