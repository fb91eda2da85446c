// Stand-in written from the callers: MF eTW commons types (2024/11/25) used by the TW-1(7) v1-10E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TWierzyciel", propOrder = {"kodWierzyciela", "nazwa", "adres", "wnioskodawca"})
public class TWierzyciel implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "KodWierzyciela")
    protected String kodWierzyciela;
    @XmlElement(name = "Nazwa")
    protected String nazwa;
    @XmlElement(name = "Adres")
    protected TAdresPolski adres;
    @XmlElement(name = "Wnioskodawca")
    protected TWnioskodawca wnioskodawca;

    public String getKodWierzyciela() {
        return kodWierzyciela;
    }

    public void setKodWierzyciela(String value) {
        this.kodWierzyciela = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String value) {
        this.nazwa = value;
    }

    public TAdresPolski getAdres() {
        return adres;
    }

    public void setAdres(TAdresPolski value) {
        this.adres = value;
    }

    public TWnioskodawca getWnioskodawca() {
        return wnioskodawca;
    }

    public void setWnioskodawca(TWnioskodawca value) {
        this.wnioskodawca = value;
    }
}
