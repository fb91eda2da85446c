// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-1 version 4.

package pl.mpips.piu.rd.fa_1._4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import org.joda.time.LocalDate;
import pl.gov.crd.xml.schematy.osoba._2009._11._16.NazwiskoTyp;
import pl.mpips.piu.rd.LocalDateAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneOsobyTyp", propOrder = {
    "imie",
    "nazwisko",
    "pesel",
    "dataUrodzenia",
    "seriaNumerDokumentu",
    "pokrewienstwo"
})
public class DaneOsobyTyp {

    @XmlElement(name = "Imie")
    protected String imie;

    @XmlElement(name = "Nazwisko")
    protected NazwiskoTyp nazwisko;

    @XmlElement(name = "PESEL")
    protected String pesel;

    @XmlElement(name = "DataUrodzenia")
    @XmlJavaTypeAdapter(LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dataUrodzenia;

    @XmlElement(name = "SeriaNumerDokumentu")
    protected String seriaNumerDokumentu;

    @XmlElement(name = "Pokrewienstwo")
    protected String pokrewienstwo;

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

    public String getPESEL() {
        return pesel;
    }

    public void setPESEL(String value) {
        this.pesel = value;
    }

    public LocalDate getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(LocalDate value) {
        this.dataUrodzenia = value;
    }

    public String getSeriaNumerDokumentu() {
        return seriaNumerDokumentu;
    }

    public void setSeriaNumerDokumentu(String value) {
        this.seriaNumerDokumentu = value;
    }

    public String getPokrewienstwo() {
        return pokrewienstwo;
    }

    public void setPokrewienstwo(String value) {
        this.pokrewienstwo = value;
    }
}
