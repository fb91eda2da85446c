// Stand-in written from the callers for the generated JAXB classes of the e-application form ZS-5 version 1.

package pl.mpips.piu.rd.zs_5._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import pl.gov.crd.xml.schematy.osoba._2009._11._16.NazwiskoTyp;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneIdentyfikacyjneOsobyTyp", propOrder = {
    "imie",
    "nazwisko",
    "pesel",
    "rodzajDokumentu",
    "numerDokumentu",
    "obywatelstwo",
    "symbolPanstwa"
})
public class DaneIdentyfikacyjneOsobyTyp {

    @XmlElement(name = "Imie")
    protected String imie;

    @XmlElement(name = "Nazwisko")
    protected NazwiskoTyp nazwisko;

    @XmlElement(name = "PESEL")
    protected String pesel;

    @XmlElement(name = "RodzajDokumentu")
    protected String rodzajDokumentu;

    @XmlElement(name = "NumerDokumentu")
    protected String numerDokumentu;

    @XmlElement(name = "Obywatelstwo")
    protected String obywatelstwo;

    @XmlElement(name = "SymbolPanstwa")
    protected String symbolPanstwa;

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

    public String getRodzajDokumentu() {
        return rodzajDokumentu;
    }

    public void setRodzajDokumentu(String value) {
        this.rodzajDokumentu = value;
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

    public String getSymbolPanstwa() {
        return symbolPanstwa;
    }

    public void setSymbolPanstwa(String value) {
        this.symbolPanstwa = value;
    }
}
