// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service krs.v2.
package pl.gov.mpips.xsd.csizs.pi.krs.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWyszukiwaniaPodmiotuWKRSTyp", propOrder = {"kryteria", "numerKRS"})
public class KryteriaWyszukiwaniaPodmiotuWKRSTyp implements Serializable {

    @XmlElement(name = "Kryteria")
    protected KryteriaWyszPodmiotuBezKRSTyp kryteria;
    @XmlElement(name = "NumerKRS")
    protected String numerKRS;

    public KryteriaWyszPodmiotuBezKRSTyp getKryteria() {
        return kryteria;
    }

    public void setKryteria(KryteriaWyszPodmiotuBezKRSTyp value) {
        this.kryteria = value;
    }

    public String getNumerKRS() {
        return numerKRS;
    }

    public void setNumerKRS(String value) {
        this.numerKRS = value;
    }
}
