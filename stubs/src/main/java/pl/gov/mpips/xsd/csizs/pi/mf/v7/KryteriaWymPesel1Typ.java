// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v7.
package pl.gov.mpips.xsd.csizs.pi.mf.v7;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWymPesel1Typ", propOrder = {"osoba1", "rokPodatkowy"})
public class KryteriaWymPesel1Typ implements Serializable {

    @XmlElement(name = "Osoba1")
    protected DaneIdentOsobyTyp osoba1;
    @XmlElement(name = "RokPodatkowy")
    protected String rokPodatkowy;

    public DaneIdentOsobyTyp getOsoba1() {
        return osoba1;
    }

    public void setOsoba1(DaneIdentOsobyTyp value) {
        this.osoba1 = value;
    }

    public String getRokPodatkowy() {
        return rokPodatkowy;
    }

    public void setRokPodatkowy(String value) {
        this.rokPodatkowy = value;
    }
}
