// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-1 version 5.

package pl.mpips.piu.rd.fa_1._5;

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
@XmlType(name = "DaneOsobyUprawnionejTyp", propOrder = {
    "imie",
    "nazwisko",
    "pesel",
    "seriaNumerDokumentu",
    "obywatelstwo",
    "dataUrodzenia",
    "niepelnosprawnosc",
    "rodzajSzkoly",
    "nazwaOrganuProwadzacegoEgzekucje",
    "adresOrganuProwadzacegoEgzekucje"
})
public class DaneOsobyUprawnionejTyp {

    @XmlElement(name = "Imie")
    protected String imie;

    @XmlElement(name = "Nazwisko")
    protected NazwiskoTyp nazwisko;

    @XmlElement(name = "PESEL")
    protected String pesel;

    @XmlElement(name = "SeriaNumerDokumentu")
    protected String seriaNumerDokumentu;

    @XmlElement(name = "Obywatelstwo")
    protected String obywatelstwo;

    @XmlElement(name = "DataUrodzenia")
    @XmlJavaTypeAdapter(LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dataUrodzenia;

    @XmlElement(name = "Niepelnosprawnosc")
    protected boolean niepelnosprawnosc;

    @XmlElement(name = "RodzajSzkoly")
    protected RodzajSzkolyTyp rodzajSzkoly;

    @XmlElement(name = "NazwaOrganuProwadzacegoEgzekucje")
    protected String nazwaOrganuProwadzacegoEgzekucje;

    @XmlElement(name = "AdresOrganuProwadzacegoEgzekucje")
    protected String adresOrganuProwadzacegoEgzekucje;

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

    public String getSeriaNumerDokumentu() {
        return seriaNumerDokumentu;
    }

    public void setSeriaNumerDokumentu(String value) {
        this.seriaNumerDokumentu = value;
    }

    public String getObywatelstwo() {
        return obywatelstwo;
    }

    public void setObywatelstwo(String value) {
        this.obywatelstwo = value;
    }

    public LocalDate getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(LocalDate value) {
        this.dataUrodzenia = value;
    }

    public boolean isNiepelnosprawnosc() {
        return niepelnosprawnosc;
    }

    public void setNiepelnosprawnosc(boolean value) {
        this.niepelnosprawnosc = value;
    }

    public RodzajSzkolyTyp getRodzajSzkoly() {
        return rodzajSzkoly;
    }

    public void setRodzajSzkoly(RodzajSzkolyTyp value) {
        this.rodzajSzkoly = value;
    }

    public String getNazwaOrganuProwadzacegoEgzekucje() {
        return nazwaOrganuProwadzacegoEgzekucje;
    }

    public void setNazwaOrganuProwadzacegoEgzekucje(String value) {
        this.nazwaOrganuProwadzacegoEgzekucje = value;
    }

    public String getAdresOrganuProwadzacegoEgzekucje() {
        return adresOrganuProwadzacegoEgzekucje;
    }

    public void setAdresOrganuProwadzacegoEgzekucje(String value) {
        this.adresOrganuProwadzacegoEgzekucje = value;
    }
}
