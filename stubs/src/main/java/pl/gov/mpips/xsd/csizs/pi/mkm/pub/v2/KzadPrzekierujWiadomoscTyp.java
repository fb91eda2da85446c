// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.pub.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadPrzekierujWiadomoscTyp", propOrder = {"wiadomosc"})
@XmlRootElement(name = "KzadPrzekierujWiadomoscTyp")
public class KzadPrzekierujWiadomoscTyp implements Serializable {

    @XmlElement(name = "Wiadomosc")
    protected pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscWysTyp wiadomosc;

    public pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscWysTyp getWiadomosc() {
        return wiadomosc;
    }

    public void setWiadomosc(pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscWysTyp value) {
        this.wiadomosc = value;
    }
}
