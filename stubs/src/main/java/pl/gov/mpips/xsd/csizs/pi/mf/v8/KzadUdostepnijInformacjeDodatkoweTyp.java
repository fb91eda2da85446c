// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v8.
package pl.gov.mpips.xsd.csizs.pi.mf.v8;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnijInformacjeDodatkoweTyp", propOrder = {"kryteriaWyszukiwania", "kontekst"})
@XmlRootElement(name = "KzadUdostepnijInformacjeDodatkoweTyp")
public class KzadUdostepnijInformacjeDodatkoweTyp implements Serializable {

    @XmlElement(name = "KryteriaWyszukiwania")
    protected KryteriaWyszukiwania kryteriaWyszukiwania;
    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;

    public KryteriaWyszukiwania getKryteriaWyszukiwania() {
        return kryteriaWyszukiwania;
    }

    public void setKryteriaWyszukiwania(KryteriaWyszukiwania value) {
        this.kryteriaWyszukiwania = value;
    }

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"podatnik", "rokPodatkowy"})
    public static class KryteriaWyszukiwania implements Serializable {

        @XmlElement(name = "Podatnik")
        protected DaneOsobyTyp podatnik;
        @XmlElement(name = "RokPodatkowy")
        protected String rokPodatkowy;

        public DaneOsobyTyp getPodatnik() {
            return podatnik;
        }

        public void setPodatnik(DaneOsobyTyp value) {
            this.podatnik = value;
        }

        public String getRokPodatkowy() {
            return rokPodatkowy;
        }

        public void setRokPodatkowy(String value) {
            this.rokPodatkowy = value;
        }
    }
}
