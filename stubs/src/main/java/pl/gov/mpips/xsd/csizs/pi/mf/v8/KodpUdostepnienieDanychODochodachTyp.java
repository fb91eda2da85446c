// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v8.
package pl.gov.mpips.xsd.csizs.pi.mf.v8;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnienieDanychODochodachTyp", propOrder = {"kwotaZwrotu", "informacjeODochodzie", "informacjeOPrzychodachZwolnionych"})
@XmlRootElement(name = "KodpUdostepnienieDanychODochodachTyp")
public class KodpUdostepnienieDanychODochodachTyp implements Serializable {

    @XmlElement(name = "KwotaZwrotu")
    protected KwotaZwrotuTyp kwotaZwrotu;
    @XmlElement(name = "InformacjeODochodzie")
    protected InformacjeODochodzieTyp informacjeODochodzie;
    @XmlElement(name = "InformacjeOPrzychodachZwolnionych")
    protected InformacjeOPrzychodachZwolnionychTyp informacjeOPrzychodachZwolnionych;

    public KwotaZwrotuTyp getKwotaZwrotu() {
        return kwotaZwrotu;
    }

    public void setKwotaZwrotu(KwotaZwrotuTyp value) {
        this.kwotaZwrotu = value;
    }

    public InformacjeODochodzieTyp getInformacjeODochodzie() {
        return informacjeODochodzie;
    }

    public void setInformacjeODochodzie(InformacjeODochodzieTyp value) {
        this.informacjeODochodzie = value;
    }

    public InformacjeOPrzychodachZwolnionychTyp getInformacjeOPrzychodachZwolnionych() {
        return informacjeOPrzychodachZwolnionych;
    }

    public void setInformacjeOPrzychodachZwolnionych(InformacjeOPrzychodachZwolnionychTyp value) {
        this.informacjeOPrzychodachZwolnionych = value;
    }
}
