// Stand-in written from the callers: JAXB classes of the electronic executive title TW-1(5), schema v1-9E.
package pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_9E;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDokument", propOrder = {"opisDokumentu", "daneDokumentu", "trescDokumentu"})
public class TDokument implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "OpisDokumentu")
    protected pl.gov.crd.xml.schematy.struktura._2009._11._16.OpisDokumentuTyp opisDokumentu;
    @XmlElement(name = "DaneDokumentu")
    protected pl.gov.crd.xml.schematy.struktura._2009._11._16.DaneDokumentuTyp daneDokumentu;
    @XmlElement(name = "TrescDokumentu")
    protected TTrescDokumentu trescDokumentu;

    public pl.gov.crd.xml.schematy.struktura._2009._11._16.OpisDokumentuTyp getOpisDokumentu() {
        return opisDokumentu;
    }

    public void setOpisDokumentu(pl.gov.crd.xml.schematy.struktura._2009._11._16.OpisDokumentuTyp value) {
        this.opisDokumentu = value;
    }

    public pl.gov.crd.xml.schematy.struktura._2009._11._16.DaneDokumentuTyp getDaneDokumentu() {
        return daneDokumentu;
    }

    public void setDaneDokumentu(pl.gov.crd.xml.schematy.struktura._2009._11._16.DaneDokumentuTyp value) {
        this.daneDokumentu = value;
    }

    public TTrescDokumentu getTrescDokumentu() {
        return trescDokumentu;
    }

    public void setTrescDokumentu(TTrescDokumentu value) {
        this.trescDokumentu = value;
    }
}
