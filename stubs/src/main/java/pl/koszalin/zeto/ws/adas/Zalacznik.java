// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Zalacznik", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class Zalacznik implements Serializable {

    @XmlElement(name = "MIME", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String mIME;
    @XmlElement(name = "ROZMIAR", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected long rOZMIAR;
    @XmlElement(name = "ROZSZERZENIE", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String rOZSZERZENIE;
    @XmlElement(name = "SKROT", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String sKROT;
    @XmlElement(name = "ZAWARTOSC", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String zAWARTOSC;

    public String getMIME() {
        return mIME;
    }

    public void setMIME(String value) {
        this.mIME = value;
    }

    public long getROZMIAR() {
        return rOZMIAR;
    }

    public void setROZMIAR(long value) {
        this.rOZMIAR = value;
    }

    public String getROZSZERZENIE() {
        return rOZSZERZENIE;
    }

    public void setROZSZERZENIE(String value) {
        this.rOZSZERZENIE = value;
    }

    public String getSKROT() {
        return sKROT;
    }

    public void setSKROT(String value) {
        this.sKROT = value;
    }

    public String getZAWARTOSC() {
        return zAWARTOSC;
    }

    public void setZAWARTOSC(String value) {
        this.zAWARTOSC = value;
    }
}
