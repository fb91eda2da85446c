// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v6.
package pl.gov.mpips.xsd.csizs.pi.mf.v6;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OsobaPodatnikMlodyTyp", propOrder = {"daneZDeklaracjiPodatkowej", "daneZInformacjiPlatnikow", "pESEL", "skladkaUbezpSpolPrzychodZwolniony"})
public class OsobaPodatnikMlodyTyp implements Serializable {

    @XmlElement(name = "DaneZDeklaracjiPodatkowej")
    protected DaneZDeklaracjiPodatkowejTyp daneZDeklaracjiPodatkowej;
    @XmlElement(name = "DaneZInformacjiPlatnikow")
    protected DaneZInformacjiPlatnikowTyp daneZInformacjiPlatnikow;
    @XmlElement(name = "PESEL")
    protected String pESEL;
    @XmlElement(name = "SkladkaUbezpSpolPrzychodZwolniony")
    protected java.math.BigDecimal skladkaUbezpSpolPrzychodZwolniony;

    public DaneZDeklaracjiPodatkowejTyp getDaneZDeklaracjiPodatkowej() {
        return daneZDeklaracjiPodatkowej;
    }

    public void setDaneZDeklaracjiPodatkowej(DaneZDeklaracjiPodatkowejTyp value) {
        this.daneZDeklaracjiPodatkowej = value;
    }

    public DaneZInformacjiPlatnikowTyp getDaneZInformacjiPlatnikow() {
        return daneZInformacjiPlatnikow;
    }

    public void setDaneZInformacjiPlatnikow(DaneZInformacjiPlatnikowTyp value) {
        this.daneZInformacjiPlatnikow = value;
    }

    public String getPESEL() {
        return pESEL;
    }

    public void setPESEL(String value) {
        this.pESEL = value;
    }

    public java.math.BigDecimal getSkladkaUbezpSpolPrzychodZwolniony() {
        return skladkaUbezpSpolPrzychodZwolniony;
    }

    public void setSkladkaUbezpSpolPrzychodZwolniony(java.math.BigDecimal value) {
        this.skladkaUbezpSpolPrzychodZwolniony = value;
    }
}
