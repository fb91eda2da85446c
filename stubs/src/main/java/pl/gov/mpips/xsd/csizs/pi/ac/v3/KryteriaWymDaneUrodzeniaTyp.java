// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service ac.v3.
package pl.gov.mpips.xsd.csizs.pi.ac.v3;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWymDaneUrodzeniaTyp", propOrder = {"imie", "nazwisko", "imieMatki", "imieOjca", "miejsceUrodzenia", "dataUrodzenia"})
public class KryteriaWymDaneUrodzeniaTyp implements Serializable {

    @XmlElement(name = "Imie")
    protected String imie;
    @XmlElement(name = "Nazwisko")
    protected String nazwisko;
    @XmlElement(name = "ImieMatki")
    protected String imieMatki;
    @XmlElement(name = "ImieOjca")
    protected String imieOjca;
    @XmlElement(name = "MiejsceUrodzenia")
    protected String miejsceUrodzenia;
    @XmlElement(name = "DataUrodzenia")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataUrodzenia;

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

    public String getImieMatki() {
        return imieMatki;
    }

    public void setImieMatki(String value) {
        this.imieMatki = value;
    }

    public String getImieOjca() {
        return imieOjca;
    }

    public void setImieOjca(String value) {
        this.imieOjca = value;
    }

    public String getMiejsceUrodzenia() {
        return miejsceUrodzenia;
    }

    public void setMiejsceUrodzenia(String value) {
        this.miejsceUrodzenia = value;
    }

    public org.joda.time.LocalDate getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(org.joda.time.LocalDate value) {
        this.dataUrodzenia = value;
    }
}
