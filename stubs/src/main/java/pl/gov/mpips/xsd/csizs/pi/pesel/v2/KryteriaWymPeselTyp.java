// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWymPeselTyp", propOrder = {"pesel", "daneUrodzenia", "daneAdresowe", "nazwisko1", "nazwisko2", "imie1", "imie2", "seriaNrDokumentu", "dataUrodzenia"})
public class KryteriaWymPeselTyp implements Serializable {

    @XmlElement(name = "Pesel")
    protected KryteriumPeselTyp pesel;
    @XmlElement(name = "DaneUrodzenia")
    protected KryteriaDaneUrodzeniaTyp daneUrodzenia;
    @XmlElement(name = "DaneAdresowe")
    protected KryteriaDaneAdresoweTyp daneAdresowe;
    @XmlElement(name = "Nazwisko1")
    protected KryteriumNazwiskoTyp nazwisko1;
    @XmlElement(name = "Nazwisko2")
    protected KryteriumNazwiskoTyp nazwisko2;
    @XmlElement(name = "Imie1")
    protected String imie1;
    @XmlElement(name = "Imie2")
    protected String imie2;
    @XmlElement(name = "SeriaNrDokumentu")
    protected String seriaNrDokumentu;
    @XmlElement(name = "DataUrodzenia")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataUrodzenia;

    public KryteriumPeselTyp getPesel() {
        return pesel;
    }

    public void setPesel(KryteriumPeselTyp value) {
        this.pesel = value;
    }

    public KryteriaDaneUrodzeniaTyp getDaneUrodzenia() {
        return daneUrodzenia;
    }

    public void setDaneUrodzenia(KryteriaDaneUrodzeniaTyp value) {
        this.daneUrodzenia = value;
    }

    public KryteriaDaneAdresoweTyp getDaneAdresowe() {
        return daneAdresowe;
    }

    public void setDaneAdresowe(KryteriaDaneAdresoweTyp value) {
        this.daneAdresowe = value;
    }

    public KryteriumNazwiskoTyp getNazwisko1() {
        return nazwisko1;
    }

    public void setNazwisko1(KryteriumNazwiskoTyp value) {
        this.nazwisko1 = value;
    }

    public KryteriumNazwiskoTyp getNazwisko2() {
        return nazwisko2;
    }

    public void setNazwisko2(KryteriumNazwiskoTyp value) {
        this.nazwisko2 = value;
    }

    public String getImie1() {
        return imie1;
    }

    public void setImie1(String value) {
        this.imie1 = value;
    }

    public String getImie2() {
        return imie2;
    }

    public void setImie2(String value) {
        this.imie2 = value;
    }

    public String getSeriaNrDokumentu() {
        return seriaNrDokumentu;
    }

    public void setSeriaNrDokumentu(String value) {
        this.seriaNrDokumentu = value;
    }

    public org.joda.time.LocalDate getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(org.joda.time.LocalDate value) {
        this.dataUrodzenia = value;
    }
}
