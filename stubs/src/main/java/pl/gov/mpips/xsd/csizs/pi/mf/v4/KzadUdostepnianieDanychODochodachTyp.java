// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v4.
package pl.gov.mpips.xsd.csizs.pi.mf.v4;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnianieDanychODochodachTyp", propOrder = {"kryteriaWymPesel", "kontekst"})
@XmlRootElement(name = "KzadUdostepnianieDanychODochodachTyp")
public class KzadUdostepnianieDanychODochodachTyp implements Serializable {

    @XmlElement(name = "KryteriaWymPesel")
    protected KryteriaWymPeselTyp kryteriaWymPesel;
    @XmlElement(name = "Kontekst")
    protected KontekstTyp kontekst;

    public KryteriaWymPeselTyp getKryteriaWymPesel() {
        return kryteriaWymPesel;
    }

    public void setKryteriaWymPesel(KryteriaWymPeselTyp value) {
        this.kryteriaWymPesel = value;
    }

    public KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(KontekstTyp value) {
        this.kontekst = value;
    }
}
