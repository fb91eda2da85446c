// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v8.
package pl.gov.mpips.xsd.csizs.pi.mf.v8;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnianieDanychODochodachTyp", propOrder = {"kryteriaWyszukania", "kontekst"})
@XmlRootElement(name = "KzadUdostepnianieDanychODochodachTyp")
public class KzadUdostepnianieDanychODochodachTyp implements Serializable {

    @XmlElement(name = "KryteriaWyszukania")
    protected KryteriaWyszukania kryteriaWyszukania;
    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;

    public KryteriaWyszukania getKryteriaWyszukania() {
        return kryteriaWyszukania;
    }

    public void setKryteriaWyszukania(KryteriaWyszukania value) {
        this.kryteriaWyszukania = value;
    }

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"rokPodatkowy", "osobaPodstawowa", "osobaDodatkowa"})
    public static class KryteriaWyszukania implements Serializable {

        @XmlElement(name = "RokPodatkowy")
        protected String rokPodatkowy;
        @XmlElement(name = "OsobaPodstawowa")
        protected DaneOsobyTyp osobaPodstawowa;
        @XmlElement(name = "OsobaDodatkowa")
        protected DaneOsobyTyp osobaDodatkowa;

        public String getRokPodatkowy() {
            return rokPodatkowy;
        }

        public void setRokPodatkowy(String value) {
            this.rokPodatkowy = value;
        }

        public DaneOsobyTyp getOsobaPodstawowa() {
            return osobaPodstawowa;
        }

        public void setOsobaPodstawowa(DaneOsobyTyp value) {
            this.osobaPodstawowa = value;
        }

        public DaneOsobyTyp getOsobaDodatkowa() {
            return osobaDodatkowa;
        }

        public void setOsobaDodatkowa(DaneOsobyTyp value) {
            this.osobaDodatkowa = value;
        }
    }
}
