// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service cepik.v2.
package pl.gov.mpips.xsd.csizs.pi.cepik.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnianieDanychCEPTyp", propOrder = {"kontekst", "kryteriaWymRegon", "kryteriaWymPesel", "kryteriaWymAdres", "kryteriaWymDaneOsoby"})
@XmlRootElement(name = "KzadUdostepnianieDanychCEPTyp")
public class KzadUdostepnianieDanychCEPTyp implements Serializable {

    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;
    @XmlElement(name = "KryteriaWymRegon")
    protected KryteriaWymRegonTyp kryteriaWymRegon;
    @XmlElement(name = "KryteriaWymPesel")
    protected KryteriaWymPeselCEPTyp kryteriaWymPesel;
    @XmlElement(name = "KryteriaWymAdres")
    protected KryteriaWymAdresTyp kryteriaWymAdres;
    @XmlElement(name = "KryteriaWymDaneOsoby")
    protected KryteriaWymDaneOsobyCEPTyp kryteriaWymDaneOsoby;

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }

    public KryteriaWymRegonTyp getKryteriaWymRegon() {
        return kryteriaWymRegon;
    }

    public void setKryteriaWymRegon(KryteriaWymRegonTyp value) {
        this.kryteriaWymRegon = value;
    }

    public KryteriaWymPeselCEPTyp getKryteriaWymPesel() {
        return kryteriaWymPesel;
    }

    public void setKryteriaWymPesel(KryteriaWymPeselCEPTyp value) {
        this.kryteriaWymPesel = value;
    }

    public KryteriaWymAdresTyp getKryteriaWymAdres() {
        return kryteriaWymAdres;
    }

    public void setKryteriaWymAdres(KryteriaWymAdresTyp value) {
        this.kryteriaWymAdres = value;
    }

    public KryteriaWymDaneOsobyCEPTyp getKryteriaWymDaneOsoby() {
        return kryteriaWymDaneOsoby;
    }

    public void setKryteriaWymDaneOsoby(KryteriaWymDaneOsobyCEPTyp value) {
        this.kryteriaWymDaneOsoby = value;
    }
}
