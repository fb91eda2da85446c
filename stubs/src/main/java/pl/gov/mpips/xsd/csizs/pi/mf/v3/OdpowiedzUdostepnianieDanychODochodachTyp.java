// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v3.
package pl.gov.mpips.xsd.csizs.pi.mf.v3;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OdpowiedzUdostepnianieDanychODochodachTyp", propOrder = {"rokPodatkowy", "kwotaZwrotu", "osoba1", "osoba2"})
public class OdpowiedzUdostepnianieDanychODochodachTyp implements Serializable {

    @XmlElement(name = "RokPodatkowy")
    protected String rokPodatkowy;
    @XmlElement(name = "KwotaZwrotu")
    protected BigDecimal kwotaZwrotu;
    @XmlElement(name = "Osoba1")
    protected DochodyOsobyTyp osoba1;
    @XmlElement(name = "Osoba2")
    protected DochodyOsobyTyp osoba2;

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

    public DochodyOsobyTyp getOsoba1() {
        return osoba1;
    }

    public void setOsoba1(DochodyOsobyTyp value) {
        this.osoba1 = value;
    }

    public DochodyOsobyTyp getOsoba2() {
        return osoba2;
    }

    public void setOsoba2(DochodyOsobyTyp value) {
        this.osoba2 = value;
    }
}
