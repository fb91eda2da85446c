// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PobierzZalacznikOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "PobierzZalacznikOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class PobierzZalacznikOPSParams implements Serializable {

    @XmlElement(name = "NAZWA_ZALACZNIKA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWA_ZALACZNIKA;

    public String getNAZWA_ZALACZNIKA() {
        return nAZWA_ZALACZNIKA;
    }

    public void setNAZWA_ZALACZNIKA(String value) {
        this.nAZWA_ZALACZNIKA = value;
    }
}
