// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnianieDanychPeselTyp", propOrder = {"kryteriaWymPesel", "kryteriaWymDaneOsoby", "kontekst", "kryteriaWymDokument", "kryteriaWymListaPesel"})
@XmlRootElement(name = "KzadUdostepnianieDanychPeselTyp")
public class KzadUdostepnianieDanychPeselTyp implements Serializable {

    @XmlElement(name = "KryteriaWymPesel")
    protected KryteriaWymPeselTyp kryteriaWymPesel;
    @XmlElement(name = "KryteriaWymDaneOsoby")
    protected KryteriaWymDaneOsobyTyp kryteriaWymDaneOsoby;
    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;
    @XmlElement(name = "KryteriaWymDokument")
    protected KryteriaWymDokumentTyp kryteriaWymDokument;
    @XmlElement(name = "KryteriaWymListaPesel")
    protected KryteriaWymListaPesel kryteriaWymListaPesel;

    public KryteriaWymPeselTyp getKryteriaWymPesel() {
        return kryteriaWymPesel;
    }

    public void setKryteriaWymPesel(KryteriaWymPeselTyp value) {
        this.kryteriaWymPesel = value;
    }

    public KryteriaWymDaneOsobyTyp getKryteriaWymDaneOsoby() {
        return kryteriaWymDaneOsoby;
    }

    public void setKryteriaWymDaneOsoby(KryteriaWymDaneOsobyTyp value) {
        this.kryteriaWymDaneOsoby = value;
    }

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }

    public KryteriaWymDokumentTyp getKryteriaWymDokument() {
        return kryteriaWymDokument;
    }

    public void setKryteriaWymDokument(KryteriaWymDokumentTyp value) {
        this.kryteriaWymDokument = value;
    }

    public KryteriaWymListaPesel getKryteriaWymListaPesel() {
        return kryteriaWymListaPesel;
    }

    public void setKryteriaWymListaPesel(KryteriaWymListaPesel value) {
        this.kryteriaWymListaPesel = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"osoba"})
    public static class KryteriaWymListaPesel implements Serializable {

        @XmlElement(name = "Osoba")
        protected List<KryteriaWymPeselTyp> osoba;

        public List<KryteriaWymPeselTyp> getOsoba() {
            if (osoba == null) {
                osoba = new ArrayList<>();
            }
            return this.osoba;
        }
    }
}
