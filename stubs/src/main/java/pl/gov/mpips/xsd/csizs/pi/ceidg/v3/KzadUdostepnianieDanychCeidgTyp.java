// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service ceidg.v3.
package pl.gov.mpips.xsd.csizs.pi.ceidg.v3;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnianieDanychCeidgTyp", propOrder = {"kontekst", "kryteriaWymDaneOsoby", "kryteriaWymPelneDane", "kryteriaWymDaneRegon", "kryteriaWymDaneFirmy", "kryteriaWymDaneNip"})
@XmlRootElement(name = "KzadUdostepnianieDanychCeidgTyp")
public class KzadUdostepnianieDanychCeidgTyp implements Serializable {

    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;
    @XmlElement(name = "KryteriaWymDaneOsoby")
    protected KryteriaWymDaneOsobyTyp kryteriaWymDaneOsoby;
    @XmlElement(name = "KryteriaWymPelneDane")
    protected KryteriaWymDanePelneTyp kryteriaWymPelneDane;
    @XmlElement(name = "KryteriaWymDaneRegon")
    protected KryteriaWymDaneRegonTyp kryteriaWymDaneRegon;
    @XmlElement(name = "KryteriaWymDaneFirmy")
    protected KryteriaWymDaneFirmyTyp kryteriaWymDaneFirmy;
    @XmlElement(name = "KryteriaWymDaneNip")
    protected KryteriaWymDaneNipTyp kryteriaWymDaneNip;

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }

    public KryteriaWymDaneOsobyTyp getKryteriaWymDaneOsoby() {
        return kryteriaWymDaneOsoby;
    }

    public void setKryteriaWymDaneOsoby(KryteriaWymDaneOsobyTyp value) {
        this.kryteriaWymDaneOsoby = value;
    }

    public KryteriaWymDanePelneTyp getKryteriaWymPelneDane() {
        return kryteriaWymPelneDane;
    }

    public void setKryteriaWymPelneDane(KryteriaWymDanePelneTyp value) {
        this.kryteriaWymPelneDane = value;
    }

    public KryteriaWymDaneRegonTyp getKryteriaWymDaneRegon() {
        return kryteriaWymDaneRegon;
    }

    public void setKryteriaWymDaneRegon(KryteriaWymDaneRegonTyp value) {
        this.kryteriaWymDaneRegon = value;
    }

    public KryteriaWymDaneFirmyTyp getKryteriaWymDaneFirmy() {
        return kryteriaWymDaneFirmy;
    }

    public void setKryteriaWymDaneFirmy(KryteriaWymDaneFirmyTyp value) {
        this.kryteriaWymDaneFirmy = value;
    }

    public KryteriaWymDaneNipTyp getKryteriaWymDaneNip() {
        return kryteriaWymDaneNip;
    }

    public void setKryteriaWymDaneNip(KryteriaWymDaneNipTyp value) {
        this.kryteriaWymDaneNip = value;
    }
}
