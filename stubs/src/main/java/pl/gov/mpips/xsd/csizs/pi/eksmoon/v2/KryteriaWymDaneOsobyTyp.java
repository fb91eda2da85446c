// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service eksmoon.v2.
package pl.gov.mpips.xsd.csizs.pi.eksmoon.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWymDaneOsobyTyp", propOrder = {"dataUrodzenia", "imie1", "nazwisko", "imie2"})
public class KryteriaWymDaneOsobyTyp implements Serializable {

    @XmlElement(name = "DataUrodzenia")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataUrodzenia;
    @XmlElement(name = "Imie1")
    protected String imie1;
    @XmlElement(name = "Nazwisko")
    protected String nazwisko;
    @XmlElement(name = "Imie2")
    protected String imie2;

    public org.joda.time.LocalDate getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(org.joda.time.LocalDate value) {
        this.dataUrodzenia = value;
    }

    public String getImie1() {
        return imie1;
    }

    public void setImie1(String value) {
        this.imie1 = value;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(String value) {
        this.nazwisko = value;
    }

    public String getImie2() {
        return imie2;
    }

    public void setImie2(String value) {
        this.imie2 = value;
    }

    public void setDataUrodzenia(java.util.Calendar value) {
    this.dataUrodzenia = value == null ? null : org.joda.time.LocalDate.fromCalendarFields(value);
    }
}
