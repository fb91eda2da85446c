// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.raport.v1.
package pl.gov.mpips.xsd.csizs.pi.zus.raport.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB identifier pair: an identifier type string followed by the identifier value string.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TypIIdentyfikator", propOrder = {"typIdentyfikatora", "identyfikator"})
public class TypIIdentyfikator implements Serializable {

    @XmlElement(name = "TypIdentyfikatora")
    protected String typIdentyfikatora;
    @XmlElement(name = "Identyfikator")
    protected String identyfikator;

    public String getTypIdentyfikatora() {
        return typIdentyfikatora;
    }

    public void setTypIdentyfikatora(String value) {
        this.typIdentyfikatora = value;
    }

    public String getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(String value) {
        this.identyfikator = value;
    }
}
