// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpWeryfikacjaOsobyWPeselTyp", propOrder = {"osoba", "czyZgodne"})
@XmlRootElement(name = "KodpWeryfikacjaOsobyWPeselTyp")
public class KodpWeryfikacjaOsobyWPeselTyp implements Serializable {

    /** The persons the registry found for the request. */
    @XmlElement(name = "Osoba")
    protected java.util.List<DaneOsobyPeselTyp> osoba;

    public java.util.List<DaneOsobyPeselTyp> getOsoba() {
        if (osoba == null) {
            osoba = new java.util.ArrayList<>();
        }
        return osoba;
    }

    /** Whether the registry holds a person meeting every criterion of the request. */
    @XmlElement(name = "CzyZgodne")
    protected Boolean czyZgodne;

    public Boolean getCzyZgodne() {
        return czyZgodne;
    }

    public void setCzyZgodne(Boolean value) {
        this.czyZgodne = value;
    }
}
