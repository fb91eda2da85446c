// Stand-in written from the callers: JAXB classes of the electronic executive title TW-1(7), schema v1-10E.
package pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTrescDokumentu", propOrder = {"wniosek", "dodatkowaInformacja"})
public class TTrescDokumentu implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Wniosek")
    protected TWniosek wniosek;
    @XmlElement(name = "DodatkowaInformacja")
    protected pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TZalaczniki dodatkowaInformacja;
    @XmlAttribute(name = "format")
    protected String format;
    @XmlAttribute(name = "kodowanie")
    protected pl.gov.crd.xml.schematy.struktura._2009._11._16.KodowanieTyp kodowanie;

    public TWniosek getWniosek() {
        return wniosek;
    }

    public void setWniosek(TWniosek value) {
        this.wniosek = value;
    }

    public pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TZalaczniki getDodatkowaInformacja() {
        return dodatkowaInformacja;
    }

    public void setDodatkowaInformacja(pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TZalaczniki value) {
        this.dodatkowaInformacja = value;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String value) {
        this.format = value;
    }

    public pl.gov.crd.xml.schematy.struktura._2009._11._16.KodowanieTyp getKodowanie() {
        return kodowanie;
    }

    public void setKodowanie(pl.gov.crd.xml.schematy.struktura._2009._11._16.KodowanieTyp value) {
        this.kodowanie = value;
    }
}
