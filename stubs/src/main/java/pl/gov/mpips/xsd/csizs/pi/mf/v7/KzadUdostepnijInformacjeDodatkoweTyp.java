// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v7.
package pl.gov.mpips.xsd.csizs.pi.mf.v7;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnijInformacjeDodatkoweTyp", propOrder = {"kryteriaWymPesel", "kontekst"})
@XmlRootElement(name = "KzadUdostepnijInformacjeDodatkoweTyp")
public class KzadUdostepnijInformacjeDodatkoweTyp implements Serializable {

    @XmlElement(name = "KryteriaWymPesel")
    protected KryteriaWymPesel1Typ kryteriaWymPesel;
    @XmlElement(name = "Kontekst")
    protected KontekstTyp kontekst;

    public KryteriaWymPesel1Typ getKryteriaWymPesel() {
        return kryteriaWymPesel;
    }

    public void setKryteriaWymPesel(KryteriaWymPesel1Typ value) {
        this.kryteriaWymPesel = value;
    }

    public KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(KontekstTyp value) {
        this.kontekst = value;
    }
}
