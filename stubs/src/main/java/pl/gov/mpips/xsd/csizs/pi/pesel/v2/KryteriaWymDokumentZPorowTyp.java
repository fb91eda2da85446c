// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWymDokumentZPorowTyp", propOrder = {"daneUrodzenia", "daneAdresowe", "nazwisko2", "dataUrodzenia", "pesel", "seriaNrDokumentu", "imie1", "nazwisko1"})
public class KryteriaWymDokumentZPorowTyp implements Serializable {

    @XmlElement(name = "DaneUrodzenia")
    protected KryteriaDaneUrodzeniaZPorowTyp daneUrodzenia;
    @XmlElement(name = "DaneAdresowe")
    protected KryteriaDaneAdresoweZPorowTyp daneAdresowe;
    @XmlElement(name = "Nazwisko2")
    protected NazwiskoOperacjaTyp nazwisko2;
    @XmlElement(name = "DataUrodzenia")
    protected DataOperacjaTyp dataUrodzenia;
    @XmlElement(name = "Pesel")
    protected PeselOperacjaTyp pesel;
    @XmlElement(name = "SeriaNrDokumentu")
    protected String seriaNrDokumentu;
    @XmlElement(name = "Imie1")
    protected ImieOperacjaTyp imie1;
    @XmlElement(name = "Nazwisko1")
    protected NazwiskoOperacjaTyp nazwisko1;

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

    public NazwiskoOperacjaTyp getNazwisko2() {
        return nazwisko2;
    }

    public void setNazwisko2(NazwiskoOperacjaTyp value) {
        this.nazwisko2 = value;
    }

    public DataOperacjaTyp getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(DataOperacjaTyp value) {
        this.dataUrodzenia = value;
    }

    public PeselOperacjaTyp getPesel() {
        return pesel;
    }

    public void setPesel(PeselOperacjaTyp value) {
        this.pesel = value;
    }

    public String getSeriaNrDokumentu() {
        return seriaNrDokumentu;
    }

    public void setSeriaNrDokumentu(String value) {
        this.seriaNrDokumentu = value;
    }

    public ImieOperacjaTyp getImie1() {
        return imie1;
    }

    public void setImie1(ImieOperacjaTyp value) {
        this.imie1 = value;
    }

    public NazwiskoOperacjaTyp getNazwisko1() {
        return nazwisko1;
    }

    public void setNazwisko1(NazwiskoOperacjaTyp value) {
        this.nazwisko1 = value;
    }
}
