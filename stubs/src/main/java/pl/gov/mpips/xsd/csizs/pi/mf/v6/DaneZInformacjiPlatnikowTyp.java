// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v6.
package pl.gov.mpips.xsd.csizs.pi.mf.v6;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneZInformacjiPlatnikowTyp", propOrder = {"liczbaDokumentow", "skladkaUbezpSpol", "dochodZeStosunkuPracy", "dochodZUmowyZlecenie", "przychodDoLimituZwolnienia"})
public class DaneZInformacjiPlatnikowTyp implements Serializable {

    @XmlElement(name = "LiczbaDokumentow")
    protected Integer liczbaDokumentow;
    @XmlElement(name = "SkladkaUbezpSpol")
    protected java.math.BigDecimal skladkaUbezpSpol;
    @XmlElement(name = "DochodZeStosunkuPracy")
    protected java.math.BigDecimal dochodZeStosunkuPracy;
    @XmlElement(name = "DochodZUmowyZlecenie")
    protected java.math.BigDecimal dochodZUmowyZlecenie;
    @XmlElement(name = "PrzychodDoLimituZwolnienia")
    protected java.math.BigDecimal przychodDoLimituZwolnienia;

    public Integer getLiczbaDokumentow() {
        return liczbaDokumentow;
    }

    public void setLiczbaDokumentow(Integer value) {
        this.liczbaDokumentow = value;
    }

    public java.math.BigDecimal getSkladkaUbezpSpol() {
        return skladkaUbezpSpol;
    }

    public void setSkladkaUbezpSpol(java.math.BigDecimal value) {
        this.skladkaUbezpSpol = value;
    }

    public java.math.BigDecimal getDochodZeStosunkuPracy() {
        return dochodZeStosunkuPracy;
    }

    public void setDochodZeStosunkuPracy(java.math.BigDecimal value) {
        this.dochodZeStosunkuPracy = value;
    }

    public java.math.BigDecimal getDochodZUmowyZlecenie() {
        return dochodZUmowyZlecenie;
    }

    public void setDochodZUmowyZlecenie(java.math.BigDecimal value) {
        this.dochodZUmowyZlecenie = value;
    }

    public java.math.BigDecimal getPrzychodDoLimituZwolnienia() {
        return przychodDoLimituZwolnienia;
    }

    public void setPrzychodDoLimituZwolnienia(java.math.BigDecimal value) {
        this.przychodDoLimituZwolnienia = value;
    }
}
