// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriumPeselTyp", propOrder = {"pesel", "zakresWyszukiwania"})
public class KryteriumPeselTyp implements Serializable {

    @XmlElement(name = "Pesel")
    protected String pesel;
    @XmlElement(name = "ZakresWyszukiwania")
    protected ZakresWyszukiwaniaEnumTyp zakresWyszukiwania;

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String value) {
        this.pesel = value;
    }

    public ZakresWyszukiwaniaEnumTyp getZakresWyszukiwania() {
        return zakresWyszukiwania;
    }

    public void setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp value) {
        this.zakresWyszukiwania = value;
    }
}
