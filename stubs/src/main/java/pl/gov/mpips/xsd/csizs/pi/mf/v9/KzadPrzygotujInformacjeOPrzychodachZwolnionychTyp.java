// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp", propOrder = {"kontekst", "kryteriaWyszukania"})
@XmlRootElement(name = "KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp")
public class KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp implements Serializable {

    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;
    @XmlElement(name = "KryteriaWyszukania")
    protected KryteriaWyszukaniaTyp kryteriaWyszukania;

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }

    public KryteriaWyszukaniaTyp getKryteriaWyszukania() {
        return kryteriaWyszukania;
    }

    public void setKryteriaWyszukania(KryteriaWyszukaniaTyp value) {
        this.kryteriaWyszukania = value;
    }
}
