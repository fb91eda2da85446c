// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v7.
package pl.gov.mpips.xsd.csizs.pi.mf.v7;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrzychodRETyp", propOrder = {"stawka", "wysokoscWykazana"})
public class PrzychodRETyp implements Serializable {

    @XmlElement(name = "Stawka")
    protected BigDecimal stawka;
    @XmlElement(name = "WysokoscWykazana")
    protected BigDecimal wysokoscWykazana;

    public BigDecimal getStawka() {
        return stawka;
    }

    public void setStawka(BigDecimal value) {
        this.stawka = value;
    }

    public BigDecimal getWysokoscWykazana() {
        return wysokoscWykazana;
    }

    public void setWysokoscWykazana(BigDecimal value) {
        this.wysokoscWykazana = value;
    }
}
