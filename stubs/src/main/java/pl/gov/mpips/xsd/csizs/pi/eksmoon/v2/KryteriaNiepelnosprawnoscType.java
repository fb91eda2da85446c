// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service eksmoon.v2.
package pl.gov.mpips.xsd.csizs.pi.eksmoon.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaNiepelnosprawnoscType", propOrder = {"nrOrzeczenia", "stopienNiepelnosprawnosci"})
public class KryteriaNiepelnosprawnoscType implements Serializable {

    @XmlElement(name = "NrOrzeczenia")
    protected String nrOrzeczenia;
    @XmlElement(name = "StopienNiepelnosprawnosci")
    protected StopienNiepelnosprawnosciEnumTyp stopienNiepelnosprawnosci;

    public String getNrOrzeczenia() {
        return nrOrzeczenia;
    }

    public void setNrOrzeczenia(String value) {
        this.nrOrzeczenia = value;
    }

    public StopienNiepelnosprawnosciEnumTyp getStopienNiepelnosprawnosci() {
        return stopienNiepelnosprawnosci;
    }

    public void setStopienNiepelnosprawnosci(StopienNiepelnosprawnosciEnumTyp value) {
        this.stopienNiepelnosprawnosci = value;
    }
}
