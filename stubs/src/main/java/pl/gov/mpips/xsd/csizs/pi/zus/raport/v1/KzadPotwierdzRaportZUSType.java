// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.raport.v1.
package pl.gov.mpips.xsd.csizs.pi.zus.raport.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB request confirming a report: a context element followed by the Integer report number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadPotwierdzRaportZUSType", propOrder = {"kontekst", "numerRaportu"})
@XmlRootElement(name = "KzadPotwierdzRaportZUSType")
public class KzadPotwierdzRaportZUSType implements Serializable {

    @XmlElement(name = "Kontekst")
    protected KontekstType kontekst;
    @XmlElement(name = "NumerRaportu")
    protected Integer numerRaportu;

    public KontekstType getKontekst() {
        return kontekst;
    }

    public void setKontekst(KontekstType value) {
        this.kontekst = value;
    }

    public Integer getNumerRaportu() {
        return numerRaportu;
    }

    public void setNumerRaportu(Integer value) {
        this.numerRaportu = value;
    }
}
