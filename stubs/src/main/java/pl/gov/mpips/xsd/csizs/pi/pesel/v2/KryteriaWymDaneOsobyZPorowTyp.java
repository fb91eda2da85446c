// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWymDaneOsobyZPorowTyp", propOrder = {"daneUrodzenia", "daneAdresowe", "seriaNrDokumentu", "pesel", "nazwisko1", "nazwisko2", "imie2", "imie1", "dataUrodzenia"})
public class KryteriaWymDaneOsobyZPorowTyp implements Serializable {

    @XmlElement(name = "DaneUrodzenia")
    protected KryteriaDaneUrodzeniaZPorowTyp daneUrodzenia;
    @XmlElement(name = "DaneAdresowe")
    protected KryteriaDaneAdresoweZPorowTyp daneAdresowe;
    @XmlElement(name = "SeriaNrDokumentu")
    protected NrDokumentuOperacjaTyp seriaNrDokumentu;
    @XmlElement(name = "Pesel")
    protected PeselOperacjaTyp pesel;
    @XmlElement(name = "Nazwisko1")
    protected KryteriumNazwiskoTyp nazwisko1;
    @XmlElement(name = "Nazwisko2")
    protected NazwiskoOperacjaTyp nazwisko2;
    @XmlElement(name = "Imie2")
    protected ImieOperacjaTyp imie2;
    @XmlElement(name = "Imie1")
    protected String imie1;
    @XmlElement(name = "DataUrodzenia")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataUrodzenia;

    public KryteriaDaneUrodzeniaZPorowTyp getDaneUrodzenia() {
        return daneUrodzenia;
    }

    public void setDaneUrodzenia(KryteriaDaneUrodzeniaZPorowTyp value) {
        this.daneUrodzenia = value;
    }

    public KryteriaDaneAdresoweZPorowTyp getDaneAdresowe() {
        return daneAdresowe;
    }

    public void setDaneAdresowe(KryteriaDaneAdresoweZPorowTyp value) {
        this.daneAdresowe = value;
    }

    public NrDokumentuOperacjaTyp getSeriaNrDokumentu() {
        return seriaNrDokumentu;
    }

    public void setSeriaNrDokumentu(NrDokumentuOperacjaTyp value) {
        this.seriaNrDokumentu = value;
    }

    public PeselOperacjaTyp getPesel() {
        return pesel;
    }

    public void setPesel(PeselOperacjaTyp value) {
        this.pesel = value;
    }

    public KryteriumNazwiskoTyp getNazwisko1() {
        return nazwisko1;
    }

    public void setNazwisko1(KryteriumNazwiskoTyp value) {
        this.nazwisko1 = value;
    }

    public NazwiskoOperacjaTyp getNazwisko2() {
        return nazwisko2;
    }

    public void setNazwisko2(NazwiskoOperacjaTyp value) {
        this.nazwisko2 = value;
    }

    public ImieOperacjaTyp getImie2() {
        return imie2;
    }

    public void setImie2(ImieOperacjaTyp value) {
        this.imie2 = value;
    }

    public String getImie1() {
        return imie1;
    }

    public void setImie1(String value) {
        this.imie1 = value;
    }

    public org.joda.time.LocalDate getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(org.joda.time.LocalDate value) {
        this.dataUrodzenia = value;
    }
}
