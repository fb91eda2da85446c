// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWyszukaniaSpecjalneTyp", propOrder = {"osobaPodstawowa", "czySpecjalne", "osobaDodatkowa", "rokPodatkowy"})
public class KryteriaWyszukaniaSpecjalneTyp implements Serializable {

    @XmlElement(name = "OsobaPodstawowa")
    protected DaneOsobyTyp osobaPodstawowa;
    @XmlElement(name = "CzySpecjalne")
    protected Boolean czySpecjalne;
    @XmlElement(name = "OsobaDodatkowa")
    protected DaneOsobyTyp osobaDodatkowa;
    @XmlElement(name = "RokPodatkowy")
    protected String rokPodatkowy;

    public DaneOsobyTyp getOsobaPodstawowa() {
        return osobaPodstawowa;
    }

    public void setOsobaPodstawowa(DaneOsobyTyp value) {
        this.osobaPodstawowa = value;
    }

    public Boolean isCzySpecjalne() {
        return czySpecjalne;
    }

    public void setCzySpecjalne(Boolean value) {
        this.czySpecjalne = value;
    }

    public DaneOsobyTyp getOsobaDodatkowa() {
        return osobaDodatkowa;
    }

    public void setOsobaDodatkowa(DaneOsobyTyp value) {
        this.osobaDodatkowa = value;
    }

    public String getRokPodatkowy() {
        return rokPodatkowy;
    }

    public void setRokPodatkowy(String value) {
        this.rokPodatkowy = value;
    }
}
