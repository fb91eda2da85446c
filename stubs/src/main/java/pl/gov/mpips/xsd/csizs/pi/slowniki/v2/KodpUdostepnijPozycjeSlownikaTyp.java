// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service slowniki.v2.
package pl.gov.mpips.xsd.csizs.pi.slowniki.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB response holder bound by field; the getter creates the list lazily, so an absent element
 * reads as an empty list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnijPozycjeSlownikaTyp", propOrder = {"elementySlownika"})
@XmlRootElement(name = "KodpUdostepnijPozycjeSlownikaTyp")
public class KodpUdostepnijPozycjeSlownikaTyp implements Serializable {

    @XmlElement(name = "ElementySlownika")
    protected List<ElementSlownikaTyp> elementySlownika;

    public List<ElementSlownikaTyp> getElementySlownika() {
        if (elementySlownika == null) {
            elementySlownika = new ArrayList<>();
        }
        return this.elementySlownika;
    }
}
