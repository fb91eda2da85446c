// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v6.
package pl.gov.mpips.xsd.csizs.pi.mf.v6;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneZDeklaracjiPodatkowejTyp", propOrder = {"czyWspolne", "kodFormularza", "przychodZeStosunkuPracy", "przychodZUmowyZlecenie"})
public class DaneZDeklaracjiPodatkowejTyp implements Serializable {

    @XmlElement(name = "CzyWspolne")
    protected String czyWspolne;
    @XmlElement(name = "KodFormularza")
    protected String kodFormularza;
    @XmlElement(name = "PrzychodZeStosunkuPracy")
    protected java.math.BigDecimal przychodZeStosunkuPracy;
    @XmlElement(name = "PrzychodZUmowyZlecenie")
    protected java.math.BigDecimal przychodZUmowyZlecenie;

    public String getCzyWspolne() {
        return czyWspolne;
    }

    public void setCzyWspolne(String value) {
        this.czyWspolne = value;
    }

    public String getKodFormularza() {
        return kodFormularza;
    }

    public void setKodFormularza(String value) {
        this.kodFormularza = value;
    }

    public java.math.BigDecimal getPrzychodZeStosunkuPracy() {
        return przychodZeStosunkuPracy;
    }

    public void setPrzychodZeStosunkuPracy(java.math.BigDecimal value) {
        this.przychodZeStosunkuPracy = value;
    }

    public java.math.BigDecimal getPrzychodZUmowyZlecenie() {
        return przychodZUmowyZlecenie;
    }

    public void setPrzychodZUmowyZlecenie(java.math.BigDecimal value) {
        this.przychodZUmowyZlecenie = value;
    }
}
