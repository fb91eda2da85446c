// Stand-in written from the callers: JAXB classes of the paper executive title TW-1 schema (t20140520).
package pl.ixranix.tytulwykonawczy.schema.t20140520;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElementE", propOrder = {"id", "kwotaNaleznosciPienieznej", "kwotaOdsetekNaDzienWystawieniaTytulu", "dataOdKtorejNaliczaSieOdsetki", "dataOkresNaleznosciOdDnia", "dataOkresNaleznosciDoDnia", "podstawaPrawnaPierwszenstwaZaspokojenia"})
public class ElementE implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "ID")
    protected int id;
    @XmlElement(name = "KwotaNaleznosciPienieznej")
    protected Double kwotaNaleznosciPienieznej;
    @XmlElement(name = "KwotaOdsetekNaDzienWystawieniaTytulu")
    protected Double kwotaOdsetekNaDzienWystawieniaTytulu;
    @XmlElement(name = "DataOdKtorejNaliczaSieOdsetki")
    protected org.joda.time.LocalDate dataOdKtorejNaliczaSieOdsetki;
    @XmlElement(name = "DataOkresNaleznosciOdDnia")
    protected org.joda.time.LocalDate dataOkresNaleznosciOdDnia;
    @XmlElement(name = "DataOkresNaleznosciDoDnia")
    protected org.joda.time.LocalDate dataOkresNaleznosciDoDnia;
    @XmlElement(name = "PodstawaPrawnaPierwszenstwaZaspokojenia")
    protected String podstawaPrawnaPierwszenstwaZaspokojenia;

    public int getID() {
        return id;
    }

    public void setID(int value) {
        this.id = value;
    }

    public Double getKwotaNaleznosciPienieznej() {
        return kwotaNaleznosciPienieznej;
    }

    public void setKwotaNaleznosciPienieznej(Double value) {
        this.kwotaNaleznosciPienieznej = value;
    }

    public Double getKwotaOdsetekNaDzienWystawieniaTytulu() {
        return kwotaOdsetekNaDzienWystawieniaTytulu;
    }

    public void setKwotaOdsetekNaDzienWystawieniaTytulu(Double value) {
        this.kwotaOdsetekNaDzienWystawieniaTytulu = value;
    }

    public org.joda.time.LocalDate getDataOdKtorejNaliczaSieOdsetki() {
        return dataOdKtorejNaliczaSieOdsetki;
    }

    public void setDataOdKtorejNaliczaSieOdsetki(org.joda.time.LocalDate value) {
        this.dataOdKtorejNaliczaSieOdsetki = value;
    }

    public org.joda.time.LocalDate getDataOkresNaleznosciOdDnia() {
        return dataOkresNaleznosciOdDnia;
    }

    public void setDataOkresNaleznosciOdDnia(org.joda.time.LocalDate value) {
        this.dataOkresNaleznosciOdDnia = value;
    }

    public org.joda.time.LocalDate getDataOkresNaleznosciDoDnia() {
        return dataOkresNaleznosciDoDnia;
    }

    public void setDataOkresNaleznosciDoDnia(org.joda.time.LocalDate value) {
        this.dataOkresNaleznosciDoDnia = value;
    }

    public String getPodstawaPrawnaPierwszenstwaZaspokojenia() {
        return podstawaPrawnaPierwszenstwaZaspokojenia;
    }

    public void setPodstawaPrawnaPierwszenstwaZaspokojenia(String value) {
        this.podstawaPrawnaPierwszenstwaZaspokojenia = value;
    }
}
