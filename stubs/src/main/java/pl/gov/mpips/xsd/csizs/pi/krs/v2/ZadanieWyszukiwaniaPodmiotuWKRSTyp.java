// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service krs.v2.
package pl.gov.mpips.xsd.csizs.pi.krs.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZadanieWyszukiwaniaPodmiotuWKRSTyp", propOrder = {"kryteria"})
public class ZadanieWyszukiwaniaPodmiotuWKRSTyp implements Serializable {

    @XmlElement(name = "Kryteria")
    protected KryteriaWyszukiwaniaPodmiotuWKRSTyp kryteria;

    public KryteriaWyszukiwaniaPodmiotuWKRSTyp getKryteria() {
        return kryteria;
    }

    public void setKryteria(KryteriaWyszukiwaniaPodmiotuWKRSTyp value) {
        this.kryteria = value;
    }
}
