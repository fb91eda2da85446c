// Stand-in written from the callers: MF eTW commons types (2022/10/18) used by the TW-1(5) v1-9E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TZalacznik", propOrder = {"nazwa", "opis", "zawartosc"})
public class TZalacznik implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Nazwa")
    protected String nazwa;
    @XmlElement(name = "Opis")
    protected String opis;
    @XmlElement(name = "Zawartosc")
    protected byte[] zawartosc;

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String value) {
        this.nazwa = value;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    public byte[] getZawartosc() {
        return zawartosc;
    }

    public void setZawartosc(byte[] value) {
        this.zawartosc = value;
    }
}
