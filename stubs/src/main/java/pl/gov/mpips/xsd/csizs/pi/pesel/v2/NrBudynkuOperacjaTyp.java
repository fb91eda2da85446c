// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NrBudynkuOperacjaTyp", propOrder = {"operacja", "nrBudynku"})
public class NrBudynkuOperacjaTyp implements Serializable {

    @XmlElement(name = "Operacja")
    protected RodzajOperacjiEnumTyp operacja;
    @XmlElement(name = "NrBudynku")
    protected String nrBudynku;

    public RodzajOperacjiEnumTyp getOperacja() {
        return operacja;
    }

    public void setOperacja(RodzajOperacjiEnumTyp value) {
        this.operacja = value;
    }

    public String getNrBudynku() {
        return nrBudynku;
    }

    public void setNrBudynku(String value) {
        this.nrBudynku = value;
    }
}
