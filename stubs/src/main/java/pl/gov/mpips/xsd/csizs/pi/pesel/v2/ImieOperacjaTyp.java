// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImieOperacjaTyp", propOrder = {"operacja", "imie"})
public class ImieOperacjaTyp implements Serializable {

    @XmlElement(name = "Operacja")
    protected RodzajOperacjiEnumTyp operacja;
    @XmlElement(name = "Imie")
    protected String imie;

    public RodzajOperacjiEnumTyp getOperacja() {
        return operacja;
    }

    public void setOperacja(RodzajOperacjiEnumTyp value) {
        this.operacja = value;
    }

    public String getImie() {
        return imie;
    }

    public void setImie(String value) {
        this.imie = value;
    }
}
