// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service slowniki.v2.
package pl.gov.mpips.xsd.csizs.pi.slowniki.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB request holder with one Joda LocalDateTime, converted to and from XML text by the named
 * adapter class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnijListeSlownikowTyp", propOrder = {"data"})
@XmlRootElement(name = "KzadUdostepnijListeSlownikowTyp")
public class KzadUdostepnijListeSlownikowTyp implements Serializable {

    @XmlElement(name = "Data")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateTimeAdapter.class)
    protected org.joda.time.LocalDateTime data;

    public org.joda.time.LocalDateTime getData() {
        return data;
    }

    public void setData(org.joda.time.LocalDateTime value) {
        this.data = value;
    }
}
