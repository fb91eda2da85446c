// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWeryfikacjaOsobyWPeselTyp", propOrder = {"kryteriaWymListaPeselZPorow", "kryteriaWymDokumentZPorow", "kryteriaWymDaneOsobyZPorow", "kryteriaWymPeselZPorow"})
public class KryteriaWeryfikacjaOsobyWPeselTyp implements Serializable {

    @XmlElement(name = "KryteriaWymListaPeselZPorow")
    protected KryteriaWymListaPeselZPorow kryteriaWymListaPeselZPorow;
    @XmlElement(name = "KryteriaWymDokumentZPorow")
    protected KryteriaWymDokumentZPorowTyp kryteriaWymDokumentZPorow;
    @XmlElement(name = "KryteriaWymDaneOsobyZPorow")
    protected KryteriaWymDaneOsobyZPorowTyp kryteriaWymDaneOsobyZPorow;
    @XmlElement(name = "KryteriaWymPeselZPorow")
    protected KryteriaWymPeselZPorowTyp kryteriaWymPeselZPorow;

    public KryteriaWymListaPeselZPorow getKryteriaWymListaPeselZPorow() {
        return kryteriaWymListaPeselZPorow;
    }

    public void setKryteriaWymListaPeselZPorow(KryteriaWymListaPeselZPorow value) {
        this.kryteriaWymListaPeselZPorow = value;
    }

    public KryteriaWymDokumentZPorowTyp getKryteriaWymDokumentZPorow() {
        return kryteriaWymDokumentZPorow;
    }

    public void setKryteriaWymDokumentZPorow(KryteriaWymDokumentZPorowTyp value) {
        this.kryteriaWymDokumentZPorow = value;
    }

    public KryteriaWymDaneOsobyZPorowTyp getKryteriaWymDaneOsobyZPorow() {
        return kryteriaWymDaneOsobyZPorow;
    }

    public void setKryteriaWymDaneOsobyZPorow(KryteriaWymDaneOsobyZPorowTyp value) {
        this.kryteriaWymDaneOsobyZPorow = value;
    }

    public KryteriaWymPeselZPorowTyp getKryteriaWymPeselZPorow() {
        return kryteriaWymPeselZPorow;
    }

    public void setKryteriaWymPeselZPorow(KryteriaWymPeselZPorowTyp value) {
        this.kryteriaWymPeselZPorow = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"osoba"})
    public static class KryteriaWymListaPeselZPorow implements Serializable {

        @XmlElement(name = "Osoba")
        protected List<KryteriaWymPeselZPorowTyp> osoba;

        public List<KryteriaWymPeselZPorowTyp> getOsoba() {
            if (osoba == null) {
                osoba = new ArrayList<>();
            }
            return this.osoba;
        }
    }
}
