// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadWeryfikacjaOsobyWPeselTyp", propOrder = {"kontekst", "kryteriaWeryfikacjaOsobyWPesel"})
@XmlRootElement(name = "KzadWeryfikacjaOsobyWPeselTyp")
public class KzadWeryfikacjaOsobyWPeselTyp implements Serializable {

    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;
    @XmlElement(name = "KryteriaWeryfikacjaOsobyWPesel")
    protected KryteriaWeryfikacjaOsobyWPeselTyp kryteriaWeryfikacjaOsobyWPesel;

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }

    public KryteriaWeryfikacjaOsobyWPeselTyp getKryteriaWeryfikacjaOsobyWPesel() {
        return kryteriaWeryfikacjaOsobyWPesel;
    }

    public void setKryteriaWeryfikacjaOsobyWPesel(KryteriaWeryfikacjaOsobyWPeselTyp value) {
        this.kryteriaWeryfikacjaOsobyWPesel = value;
    }
}
