// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadPrzygotujWysokoscPrzychoduRETyp", propOrder = {"kryteriaWyszukania", "kontekst"})
@XmlRootElement(name = "KzadPrzygotujWysokoscPrzychoduRETyp")
public class KzadPrzygotujWysokoscPrzychoduRETyp implements Serializable {

    @XmlElement(name = "KryteriaWyszukania")
    protected KryteriaWyszukaniaDodatkoweTyp kryteriaWyszukania;
    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;

    public KryteriaWyszukaniaDodatkoweTyp getKryteriaWyszukania() {
        return kryteriaWyszukania;
    }

    public void setKryteriaWyszukania(KryteriaWyszukaniaDodatkoweTyp value) {
        this.kryteriaWyszukania = value;
    }

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }
}
