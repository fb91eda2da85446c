// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v5.
package pl.gov.mpips.xsd.csizs.pi.mf.v5;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWymPeselTyp", propOrder = {"osoba1", "osoba2", "rokPodatkowy"})
public class KryteriaWymPeselTyp implements Serializable {

    @XmlElement(name = "Osoba1")
    protected DaneIdentOsobyTyp osoba1;
    @XmlElement(name = "Osoba2")
    protected DaneIdentOsobyTyp osoba2;
    @XmlElement(name = "RokPodatkowy")
    protected String rokPodatkowy;

    public DaneIdentOsobyTyp getOsoba1() {
        return osoba1;
    }

    public void setOsoba1(DaneIdentOsobyTyp value) {
        this.osoba1 = value;
    }

    public DaneIdentOsobyTyp getOsoba2() {
        return osoba2;
    }

    public void setOsoba2(DaneIdentOsobyTyp value) {
        this.osoba2 = value;
    }

    public String getRokPodatkowy() {
        return rokPodatkowy;
    }

    public void setRokPodatkowy(String value) {
        this.rokPodatkowy = value;
    }
}
