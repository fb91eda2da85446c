// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v8.
package pl.gov.mpips.xsd.csizs.pi.mf.v8;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneOUldzeTyp", propOrder = {"rokPodatkowy", "kwotaZwrotu"})
public class DaneOUldzeTyp implements Serializable {

    @XmlElement(name = "RokPodatkowy")
    protected String rokPodatkowy;
    @XmlElement(name = "KwotaZwrotu")
    protected BigDecimal kwotaZwrotu;

    public String getRokPodatkowy() {
        return rokPodatkowy;
    }

    public void setRokPodatkowy(String value) {
        this.rokPodatkowy = value;
    }

    public BigDecimal getKwotaZwrotu() {
        return kwotaZwrotu;
    }

    public void setKwotaZwrotu(BigDecimal value) {
        this.kwotaZwrotu = value;
    }
}
