// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service ceidg.v3.
package pl.gov.mpips.xsd.csizs.pi.ceidg.v3;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnianieDanychCeidgTyp", propOrder = {"dzialalnosc"})
@XmlRootElement(name = "KodpUdostepnianieDanychCeidgTyp")
public class KodpUdostepnianieDanychCeidgTyp implements Serializable {

    @XmlElement(name = "Dzialalnosc")
    protected java.util.List<DzialalnoscGospodarczaTyp> dzialalnosc;

    public java.util.List<DzialalnoscGospodarczaTyp> getDzialalnosc() {
        if (dzialalnosc == null) {
            dzialalnosc = new java.util.ArrayList<>();
        }
        return dzialalnosc;
    }
}
