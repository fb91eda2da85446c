// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-2 version 1.

package pl.mpips.piu.rd.fa_2._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import pl.gov.crd.xml.schematy.osoba._2009._11._16.NazwiskoTyp;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneIdentyfikacyjneTyp", propOrder = {
    "imie",
    "nazwisko",
    "pesel",
    "numerDokumentu",
    "obywatelstwo"
})
public class DaneIdentyfikacyjneTyp {

    @XmlElement(name = "Imie")
    protected String imie;

    @XmlElement(name = "Nazwisko")
    protected NazwiskoTyp nazwisko;

    @XmlElement(name = "PESEL")
    protected String pesel;

    @XmlElement(name = "NumerDokumentu")
    protected String numerDokumentu;

    @XmlElement(name = "Obywatelstwo")
    protected String obywatelstwo;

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

    public String getNumerDokumentu() {
        return numerDokumentu;
    }

    public void setNumerDokumentu(String value) {
        this.numerDokumentu = value;
    }

    public String getObywatelstwo() {
        return obywatelstwo;
    }

    public void setObywatelstwo(String value) {
        this.obywatelstwo = value;
    }
}
