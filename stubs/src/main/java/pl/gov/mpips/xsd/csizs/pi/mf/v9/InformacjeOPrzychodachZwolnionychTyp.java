// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InformacjeOPrzychodachZwolnionychTyp", propOrder = {"daneOPrzychodachZwolnionych"})
public class InformacjeOPrzychodachZwolnionychTyp implements Serializable {

    @XmlElement(name = "DaneOPrzychodachZwolnionych")
    protected DaneOPrzychodachZwolnionychTyp daneOPrzychodachZwolnionych;

    public DaneOPrzychodachZwolnionychTyp getDaneOPrzychodachZwolnionych() {
        return daneOPrzychodachZwolnionych;
    }

    public void setDaneOPrzychodachZwolnionych(DaneOPrzychodachZwolnionychTyp value) {
        this.daneOPrzychodachZwolnionych = value;
    }
}
