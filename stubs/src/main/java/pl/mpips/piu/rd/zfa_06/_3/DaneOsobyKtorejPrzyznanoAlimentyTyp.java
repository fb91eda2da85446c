// Stand-in written from the callers for the generated JAXB classes of the e-application form ZFA-06 version 3.

package pl.mpips.piu.rd.zfa_06._3;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import pl.gov.crd.xml.schematy.osoba._2009._11._16.NazwiskoTyp;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneOsobyKtorejPrzyznanoAlimentyTyp", propOrder = {
    "imie",
    "nazwisko"
})
public class DaneOsobyKtorejPrzyznanoAlimentyTyp {

    @XmlElement(name = "Imie")
    protected String imie;

    @XmlElement(name = "Nazwisko")
    protected NazwiskoTyp nazwisko;

    public String getImie() {
        return imie;
    }

    public void setImie(String value) {
        this.imie = value;
    }

    public NazwiskoTyp getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(NazwiskoTyp value) {
        this.nazwisko = value;
    }
}
