// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWyszukaniaDodatkoweTyp", propOrder = {"podatnik", "rokPodatkowy"})
public class KryteriaWyszukaniaDodatkoweTyp implements Serializable {

    @XmlElement(name = "Podatnik")
    protected DaneOsobyTyp podatnik;
    @XmlElement(name = "RokPodatkowy")
    protected String rokPodatkowy;

    public DaneOsobyTyp getPodatnik() {
        return podatnik;
    }

    public void setPodatnik(DaneOsobyTyp value) {
        this.podatnik = value;
    }

    public String getRokPodatkowy() {
        return rokPodatkowy;
    }

    public void setRokPodatkowy(String value) {
        this.rokPodatkowy = value;
    }
}
