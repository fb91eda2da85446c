// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KwotaPodatkuNaleznegoDuchownychTyp", propOrder = {"kwotaPodatkuNaleznego"})
public class KwotaPodatkuNaleznegoDuchownychTyp implements Serializable {

    @XmlElement(name = "KwotaPodatkuNaleznego")
    protected BigDecimal kwotaPodatkuNaleznego;

    public BigDecimal getKwotaPodatkuNaleznego() {
        return kwotaPodatkuNaleznego;
    }

    public void setKwotaPodatkuNaleznego(BigDecimal value) {
        this.kwotaPodatkuNaleznego = value;
    }
}
