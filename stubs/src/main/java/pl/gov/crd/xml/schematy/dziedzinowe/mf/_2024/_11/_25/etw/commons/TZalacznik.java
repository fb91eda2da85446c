// Stand-in written from the callers: MF eTW commons types (2024/11/25) used by the TW-1(7) v1-10E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons;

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
