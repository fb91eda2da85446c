// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeklaracjaPITTyp", propOrder = {"typ", "czyLimit", "czyWspolne", "dochod", "dochodMaloletnich", "dochodyOsiagnieteZaGranica", "naleznyPodatek", "skladkaUbezpSpol"})
public class DeklaracjaPITTyp implements Serializable {

    @XmlElement(name = "Typ")
    protected String typ;
    @XmlElement(name = "CzyLimit")
    protected Boolean czyLimit;
    @XmlElement(name = "CzyWspolne")
    protected String czyWspolne;
    @XmlElement(name = "Dochod")
    protected BigDecimal dochod;
    @XmlElement(name = "DochodMaloletnich")
    protected BigDecimal dochodMaloletnich;
    @XmlElement(name = "DochodyOsiagnieteZaGranica")
    protected BigDecimal dochodyOsiagnieteZaGranica;
    @XmlElement(name = "NaleznyPodatek")
    protected BigDecimal naleznyPodatek;
    @XmlElement(name = "SkladkaUbezpSpol")
    protected BigDecimal skladkaUbezpSpol;

    public String getTyp() {
        return typ;
    }

    public void setTyp(String value) {
        this.typ = value;
    }

    public Boolean isCzyLimit() {
        return czyLimit;
    }

    public void setCzyLimit(Boolean value) {
        this.czyLimit = value;
    }

    public String getCzyWspolne() {
        return czyWspolne;
    }

    public void setCzyWspolne(String value) {
        this.czyWspolne = value;
    }

    public BigDecimal getDochod() {
        return dochod;
    }

    public void setDochod(BigDecimal value) {
        this.dochod = value;
    }

    public BigDecimal getDochodMaloletnich() {
        return dochodMaloletnich;
    }

    public void setDochodMaloletnich(BigDecimal value) {
        this.dochodMaloletnich = value;
    }

    public BigDecimal getDochodyOsiagnieteZaGranica() {
        return dochodyOsiagnieteZaGranica;
    }

    public void setDochodyOsiagnieteZaGranica(BigDecimal value) {
        this.dochodyOsiagnieteZaGranica = value;
    }

    public BigDecimal getNaleznyPodatek() {
        return naleznyPodatek;
    }

    public void setNaleznyPodatek(BigDecimal value) {
        this.naleznyPodatek = value;
    }

    public BigDecimal getSkladkaUbezpSpol() {
        return skladkaUbezpSpol;
    }

    public void setSkladkaUbezpSpol(BigDecimal value) {
        this.skladkaUbezpSpol = value;
    }
}
