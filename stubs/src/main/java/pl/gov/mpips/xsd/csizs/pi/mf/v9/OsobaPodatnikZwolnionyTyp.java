// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OsobaPodatnikZwolnionyTyp", propOrder = {"daneZInformacjiPlatnikow", "pesel", "daneZDeklaracjiPodatkowej", "skladkaUbezpSpolPrzychodZwolniony"})
public class OsobaPodatnikZwolnionyTyp implements Serializable {

    @XmlElement(name = "DaneZInformacjiPlatnikow")
    protected DaneZInformacjiPlatnikowTyp daneZInformacjiPlatnikow;
    @XmlElement(name = "Pesel")
    protected String pesel;
    @XmlElement(name = "DaneZDeklaracjiPodatkowej")
    protected DaneZDeklaracjiPodatkowejTyp daneZDeklaracjiPodatkowej;
    @XmlElement(name = "SkladkaUbezpSpolPrzychodZwolniony")
    protected BigDecimal skladkaUbezpSpolPrzychodZwolniony;

    public DaneZInformacjiPlatnikowTyp getDaneZInformacjiPlatnikow() {
        return daneZInformacjiPlatnikow;
    }

    public void setDaneZInformacjiPlatnikow(DaneZInformacjiPlatnikowTyp value) {
        this.daneZInformacjiPlatnikow = value;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String value) {
        this.pesel = value;
    }

    public DaneZDeklaracjiPodatkowejTyp getDaneZDeklaracjiPodatkowej() {
        return daneZDeklaracjiPodatkowej;
    }

    public void setDaneZDeklaracjiPodatkowej(DaneZDeklaracjiPodatkowejTyp value) {
        this.daneZDeklaracjiPodatkowej = value;
    }

    public BigDecimal getSkladkaUbezpSpolPrzychodZwolniony() {
        return skladkaUbezpSpolPrzychodZwolniony;
    }

    public void setSkladkaUbezpSpolPrzychodZwolniony(BigDecimal value) {
        this.skladkaUbezpSpolPrzychodZwolniony = value;
    }
}
