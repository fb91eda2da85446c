// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service cepik.v2.
package pl.gov.mpips.xsd.csizs.pi.cepik.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnianieDanychCEPTyp", propOrder = {"pojazd"})
@XmlRootElement(name = "KodpUdostepnianieDanychCEPTyp")
public class KodpUdostepnianieDanychCEPTyp implements Serializable {

    @XmlElement(name = "Pojazd")
    protected java.util.List<PojazdTyp> pojazd;

    public java.util.List<PojazdTyp> getPojazd() {
        if (pojazd == null) {
            pojazd = new java.util.ArrayList<>();
        }
        return pojazd;
    }
}
