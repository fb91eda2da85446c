// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service eksmoon.v2.
package pl.gov.mpips.xsd.csizs.pi.eksmoon.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** The benefit a ruling is asked about: the code of the Empatia dictionary of benefit contexts. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KontekstSwiadczeniaTyp", propOrder = {"swiadczenie"})
public class KontekstSwiadczeniaTyp implements Serializable {

    @XmlElement(name = "Swiadczenie")
    protected Long swiadczenie;

    public Long getSwiadczenie() {
        return swiadczenie;
    }

    public void setSwiadczenie(Long value) {
        this.swiadczenie = value;
    }
}
