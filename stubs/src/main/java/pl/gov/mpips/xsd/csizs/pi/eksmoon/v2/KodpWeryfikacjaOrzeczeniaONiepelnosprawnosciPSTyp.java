// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service eksmoon.v2.
package pl.gov.mpips.xsd.csizs.pi.eksmoon.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp", propOrder = {"orzeczenie", "czyZgodne"})
@XmlRootElement(name = "KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp")
public class KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp implements Serializable {

    @XmlElement(name = "Orzeczenie")
    protected java.util.List<OrzeczenieTyp> orzeczenie;

    public java.util.List<OrzeczenieTyp> getOrzeczenie() {
        if (orzeczenie == null) {
            orzeczenie = new java.util.ArrayList<>();
        }
        return orzeczenie;
    }

    /** Whether the register holds a ruling meeting the request's criteria. */
    @XmlElement(name = "CzyZgodne")
    protected Boolean czyZgodne;

    public Boolean getCzyZgodne() {
        return czyZgodne;
    }

    public void setCzyZgodne(Boolean value) {
        this.czyZgodne = value;
    }
}
