// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v8.
package pl.gov.mpips.xsd.csizs.pi.mf.v8;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneZDeklaracjiPodatkowejTyp", propOrder = {"czyWspolne", "kodFormularza", "przychodZPraktyk", "przychodZwolnionyZeStosunkuSluzbowego", "przychodZwolnionyZUmowZlecenia", "przychodZwolnionyZZasilkuMacierzynskiego", "przychodZwolnionyZPozarolniczejDzialalnosciGospodarczej"})
public class DaneZDeklaracjiPodatkowejTyp implements Serializable {

    @XmlElement(name = "CzyWspolne")
    protected String czyWspolne;
    @XmlElement(name = "KodFormularza")
    protected String kodFormularza;
    @XmlElement(name = "PrzychodZPraktyk")
    protected BigDecimal przychodZPraktyk;
    @XmlElement(name = "PrzychodZwolnionyZeStosunkuSluzbowego")
    protected BigDecimal przychodZwolnionyZeStosunkuSluzbowego;
    @XmlElement(name = "PrzychodZwolnionyZUmowZlecenia")
    protected BigDecimal przychodZwolnionyZUmowZlecenia;
    @XmlElement(name = "PrzychodZwolnionyZZasilkuMacierzynskiego")
    protected BigDecimal przychodZwolnionyZZasilkuMacierzynskiego;
    @XmlElement(name = "PrzychodZwolnionyZPozarolniczejDzialalnosciGospodarczej")
    protected BigDecimal przychodZwolnionyZPozarolniczejDzialalnosciGospodarczej;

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

    public BigDecimal getPrzychodZPraktyk() {
        return przychodZPraktyk;
    }

    public void setPrzychodZPraktyk(BigDecimal value) {
        this.przychodZPraktyk = value;
    }

    public BigDecimal getPrzychodZwolnionyZeStosunkuSluzbowego() {
        return przychodZwolnionyZeStosunkuSluzbowego;
    }

    public void setPrzychodZwolnionyZeStosunkuSluzbowego(BigDecimal value) {
        this.przychodZwolnionyZeStosunkuSluzbowego = value;
    }

    public BigDecimal getPrzychodZwolnionyZUmowZlecenia() {
        return przychodZwolnionyZUmowZlecenia;
    }

    public void setPrzychodZwolnionyZUmowZlecenia(BigDecimal value) {
        this.przychodZwolnionyZUmowZlecenia = value;
    }

    public BigDecimal getPrzychodZwolnionyZZasilkuMacierzynskiego() {
        return przychodZwolnionyZZasilkuMacierzynskiego;
    }

    public void setPrzychodZwolnionyZZasilkuMacierzynskiego(BigDecimal value) {
        this.przychodZwolnionyZZasilkuMacierzynskiego = value;
    }

    public BigDecimal getPrzychodZwolnionyZPozarolniczejDzialalnosciGospodarczej() {
        return przychodZwolnionyZPozarolniczejDzialalnosciGospodarczej;
    }

    public void setPrzychodZwolnionyZPozarolniczejDzialalnosciGospodarczej(BigDecimal value) {
        this.przychodZwolnionyZPozarolniczejDzialalnosciGospodarczej = value;
    }
}
