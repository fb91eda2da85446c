// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service ac.v3.
package pl.gov.mpips.xsd.csizs.pi.ac.v3;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnianieDanychACTyp", propOrder = {"osoba"})
@XmlRootElement(name = "KodpUdostepnianieDanychACTyp")
public class KodpUdostepnianieDanychACTyp implements Serializable {

    @XmlElement(name = "Osoba")
    protected java.util.List<DaneBezrobotnegoTyp> osoba;

    public java.util.List<DaneBezrobotnegoTyp> getOsoba() {
        if (osoba == null) {
            osoba = new java.util.ArrayList<>();
        }
        return osoba;
    }
}
