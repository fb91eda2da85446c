// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service eksmoon.v2.
package pl.gov.mpips.xsd.csizs.pi.eksmoon.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWymPeselTyp", propOrder = {"imie1", "nazwisko", "pesel"})
public class KryteriaWymPeselTyp implements Serializable {

    @XmlElement(name = "Imie1")
    protected String imie1;
    @XmlElement(name = "Nazwisko")
    protected String nazwisko;
    @XmlElement(name = "Pesel")
    protected String pesel;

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

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String value) {
        this.pesel = value;
    }
}
