// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.v5.
package pl.gov.mpips.xsd.csizs.pi.zus.v5;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KwotaSkladkiTyp", propOrder = {"okresRaportowy", "kwota"})
public class KwotaSkladkiTyp implements Serializable {

    @XmlElement(name = "OkresRaportowy")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.YearMonthAdapter.class)
    protected java.time.YearMonth okresRaportowy;
    @XmlElement(name = "Kwota")
    protected BigDecimal kwota;

    public java.time.YearMonth getOkresRaportowy() {
        return okresRaportowy;
    }

    public void setOkresRaportowy(java.time.YearMonth value) {
        this.okresRaportowy = value;
    }

    public BigDecimal getKwota() {
        return kwota;
    }

    public void setKwota(BigDecimal value) {
        this.kwota = value;
    }
}
