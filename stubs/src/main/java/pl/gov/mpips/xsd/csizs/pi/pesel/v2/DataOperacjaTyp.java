// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Pairs a RodzajOperacjiEnumTyp with a Joda LocalDate converted through JodaLocalDateAdapter;
 * unset fields read null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataOperacjaTyp", propOrder = {"operacja", "data"})
public class DataOperacjaTyp implements Serializable {

    @XmlElement(name = "Operacja")
    protected RodzajOperacjiEnumTyp operacja;
    @XmlElement(name = "Data")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate data;

    public RodzajOperacjiEnumTyp getOperacja() {
        return operacja;
    }

    public void setOperacja(RodzajOperacjiEnumTyp value) {
        this.operacja = value;
    }

    public org.joda.time.LocalDate getData() {
        return data;
    }

    public void setData(org.joda.time.LocalDate value) {
        this.data = value;
    }
}
