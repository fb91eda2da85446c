// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service cepik.v2.
package pl.gov.mpips.xsd.csizs.pi.cepik.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnianieDanychCEKTyp", propOrder = {"kontekst", "kryteriaWymPesel", "kryteriaWymDaneOsoby"})
@XmlRootElement(name = "KzadUdostepnianieDanychCEKTyp")
public class KzadUdostepnianieDanychCEKTyp implements Serializable {

    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;
    @XmlElement(name = "KryteriaWymPesel")
    protected KryteriaWymPeselCEKTyp kryteriaWymPesel;
    @XmlElement(name = "KryteriaWymDaneOsoby")
    protected KryteriaWymDaneOsobyCEKTyp kryteriaWymDaneOsoby;

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }

    public KryteriaWymPeselCEKTyp getKryteriaWymPesel() {
        return kryteriaWymPesel;
    }

    public void setKryteriaWymPesel(KryteriaWymPeselCEKTyp value) {
        this.kryteriaWymPesel = value;
    }

    public KryteriaWymDaneOsobyCEKTyp getKryteriaWymDaneOsoby() {
        return kryteriaWymDaneOsoby;
    }

    public void setKryteriaWymDaneOsoby(KryteriaWymDaneOsobyCEKTyp value) {
        this.kryteriaWymDaneOsoby = value;
    }
}
