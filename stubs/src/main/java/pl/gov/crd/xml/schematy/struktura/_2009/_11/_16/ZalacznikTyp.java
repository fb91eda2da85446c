// Stand-in written from the callers: CRD document structure types (struktura 2009/11/16).
package pl.gov.crd.xml.schematy.struktura._2009._11._16;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZalacznikTyp", propOrder = {"daneZalacznika"})
public class ZalacznikTyp implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "DaneZalacznika")
    protected String daneZalacznika;
    @XmlAttribute(name = "format")
    protected String format;
    @XmlAttribute(name = "nazwaPliku")
    protected String nazwaPliku;
    @XmlAttribute(name = "kodowanie")
    protected ZalacznikKodowanieTyp kodowanie;

    public String getDaneZalacznika() {
        return daneZalacznika;
    }

    public void setDaneZalacznika(String value) {
        this.daneZalacznika = value;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String value) {
        this.format = value;
    }

    public String getNazwaPliku() {
        return nazwaPliku;
    }

    public void setNazwaPliku(String value) {
        this.nazwaPliku = value;
    }

    public ZalacznikKodowanieTyp getKodowanie() {
        return kodowanie;
    }

    public void setKodowanie(ZalacznikKodowanieTyp value) {
        this.kodowanie = value;
    }
}
