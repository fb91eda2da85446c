// Stand-in written from the callers: MF eTW commons types (2022/10/18) used by the TW-1(5) v1-9E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TOsobaUpowazniona", propOrder = {"imie", "nazwisko", "stanowisko"})
public class TOsobaUpowazniona implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Imie")
    protected String imie;
    @XmlElement(name = "Nazwisko")
    protected String nazwisko;
    @XmlElement(name = "Stanowisko")
    protected String stanowisko;

    public String getImie() {
        return imie;
    }

    public void setImie(String value) {
        this.imie = value;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(String value) {
        this.nazwisko = value;
    }

    public String getStanowisko() {
        return stanowisko;
    }

    public void setStanowisko(String value) {
        this.stanowisko = value;
    }
}
