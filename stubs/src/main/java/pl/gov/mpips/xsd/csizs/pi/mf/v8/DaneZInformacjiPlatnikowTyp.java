// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v8.
package pl.gov.mpips.xsd.csizs.pi.mf.v8;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneZInformacjiPlatnikowTyp", propOrder = {"dochodMlodychZeStosunkuPracy", "dochodMlodychZUmowZlecenia", "dochodMlodychZPraktyk", "dochodMlodychZZasilkuMacierzynskiego", "przychodMlodychDoLimituZwolnienia", "dochodZeStosunkuPracyOdUkonczeniaWiekuEmerytalnego", "dochodZUmowZleceniaOdUkonczeniaWiekuEmerytalnego", "dochodzZasilkuMacierzynskiegoOdUkonczeniaWiekuEmerytalnego", "przychodyZZasilkowMacierzynskichZOrganowEmerytalnorentowych", "przychodyZwolnione", "skladkaUbezpSpol"})
public class DaneZInformacjiPlatnikowTyp implements Serializable {

    @XmlElement(name = "DochodMlodychZeStosunkuPracy")
    protected BigDecimal dochodMlodychZeStosunkuPracy;
    @XmlElement(name = "DochodMlodychZUmowZlecenia")
    protected BigDecimal dochodMlodychZUmowZlecenia;
    @XmlElement(name = "DochodMlodychZPraktyk")
    protected BigDecimal dochodMlodychZPraktyk;
    @XmlElement(name = "DochodMlodychZZasilkuMacierzynskiego")
    protected BigDecimal dochodMlodychZZasilkuMacierzynskiego;
    @XmlElement(name = "PrzychodMlodychDoLimituZwolnienia")
    protected BigDecimal przychodMlodychDoLimituZwolnienia;
    @XmlElement(name = "DochodZeStosunkuPracyOdUkonczeniaWiekuEmerytalnego")
    protected BigDecimal dochodZeStosunkuPracyOdUkonczeniaWiekuEmerytalnego;
    @XmlElement(name = "DochodZUmowZleceniaOdUkonczeniaWiekuEmerytalnego")
    protected BigDecimal dochodZUmowZleceniaOdUkonczeniaWiekuEmerytalnego;
    @XmlElement(name = "DochodzZasilkuMacierzynskiegoOdUkonczeniaWiekuEmerytalnego")
    protected BigDecimal dochodzZasilkuMacierzynskiegoOdUkonczeniaWiekuEmerytalnego;
    @XmlElement(name = "PrzychodyZZasilkowMacierzynskichZOrganowEmerytalnorentowych")
    protected BigDecimal przychodyZZasilkowMacierzynskichZOrganowEmerytalnorentowych;
    @XmlElement(name = "PrzychodyZwolnione")
    protected BigDecimal przychodyZwolnione;
    @XmlElement(name = "SkladkaUbezpSpol")
    protected BigDecimal skladkaUbezpSpol;

    public BigDecimal getDochodMlodychZeStosunkuPracy() {
        return dochodMlodychZeStosunkuPracy;
    }

    public void setDochodMlodychZeStosunkuPracy(BigDecimal value) {
        this.dochodMlodychZeStosunkuPracy = value;
    }

    public BigDecimal getDochodMlodychZUmowZlecenia() {
        return dochodMlodychZUmowZlecenia;
    }

    public void setDochodMlodychZUmowZlecenia(BigDecimal value) {
        this.dochodMlodychZUmowZlecenia = value;
    }

    public BigDecimal getDochodMlodychZPraktyk() {
        return dochodMlodychZPraktyk;
    }

    public void setDochodMlodychZPraktyk(BigDecimal value) {
        this.dochodMlodychZPraktyk = value;
    }

    public BigDecimal getDochodMlodychZZasilkuMacierzynskiego() {
        return dochodMlodychZZasilkuMacierzynskiego;
    }

    public void setDochodMlodychZZasilkuMacierzynskiego(BigDecimal value) {
        this.dochodMlodychZZasilkuMacierzynskiego = value;
    }

    public BigDecimal getPrzychodMlodychDoLimituZwolnienia() {
        return przychodMlodychDoLimituZwolnienia;
    }

    public void setPrzychodMlodychDoLimituZwolnienia(BigDecimal value) {
        this.przychodMlodychDoLimituZwolnienia = value;
    }

    public BigDecimal getDochodZeStosunkuPracyOdUkonczeniaWiekuEmerytalnego() {
        return dochodZeStosunkuPracyOdUkonczeniaWiekuEmerytalnego;
    }

    public void setDochodZeStosunkuPracyOdUkonczeniaWiekuEmerytalnego(BigDecimal value) {
        this.dochodZeStosunkuPracyOdUkonczeniaWiekuEmerytalnego = value;
    }

    public BigDecimal getDochodZUmowZleceniaOdUkonczeniaWiekuEmerytalnego() {
        return dochodZUmowZleceniaOdUkonczeniaWiekuEmerytalnego;
    }

    public void setDochodZUmowZleceniaOdUkonczeniaWiekuEmerytalnego(BigDecimal value) {
        this.dochodZUmowZleceniaOdUkonczeniaWiekuEmerytalnego = value;
    }

    public BigDecimal getDochodzZasilkuMacierzynskiegoOdUkonczeniaWiekuEmerytalnego() {
        return dochodzZasilkuMacierzynskiegoOdUkonczeniaWiekuEmerytalnego;
    }

    public void setDochodzZasilkuMacierzynskiegoOdUkonczeniaWiekuEmerytalnego(BigDecimal value) {
        this.dochodzZasilkuMacierzynskiegoOdUkonczeniaWiekuEmerytalnego = value;
    }

    public BigDecimal getPrzychodyZZasilkowMacierzynskichZOrganowEmerytalnorentowych() {
        return przychodyZZasilkowMacierzynskichZOrganowEmerytalnorentowych;
    }

    public void setPrzychodyZZasilkowMacierzynskichZOrganowEmerytalnorentowych(BigDecimal value) {
        this.przychodyZZasilkowMacierzynskichZOrganowEmerytalnorentowych = value;
    }

    public BigDecimal getPrzychodyZwolnione() {
        return przychodyZwolnione;
    }

    public void setPrzychodyZwolnione(BigDecimal value) {
        this.przychodyZwolnione = value;
    }

    public BigDecimal getSkladkaUbezpSpol() {
        return skladkaUbezpSpol;
    }

    public void setSkladkaUbezpSpol(BigDecimal value) {
        this.skladkaUbezpSpol = value;
    }
}
