// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service krus.v1.
package pl.gov.mpips.xsd.csizs.pi.krus.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpPrzygotujSkladkiZdrowotneTyp", propOrder = {"identyfikator"})
@XmlRootElement(name = "KodpPrzygotujSkladkiZdrowotneTyp")
public class KodpPrzygotujSkladkiZdrowotneTyp implements Serializable {

    @XmlElement(name = "Identyfikator")
    protected IdentyfikatorTyp identyfikator;

    public IdentyfikatorTyp getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(IdentyfikatorTyp value) {
        this.identyfikator = value;
    }
}
