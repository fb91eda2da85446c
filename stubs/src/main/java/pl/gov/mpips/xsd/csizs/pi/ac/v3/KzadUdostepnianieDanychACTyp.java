// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service ac.v3.
package pl.gov.mpips.xsd.csizs.pi.ac.v3;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnianieDanychACTyp", propOrder = {"zakresDanych", "kontekst", "kWymPes", "kWymDaneUrodz", "kWymDok"})
@XmlRootElement(name = "KzadUdostepnianieDanychACTyp")
public class KzadUdostepnianieDanychACTyp implements Serializable {

    @XmlElement(name = "ZakresDanych")
    protected ZakresDanychTyp zakresDanych;
    @XmlElement(name = "Kontekst")
    protected KontekstACTyp kontekst;
    @XmlElement(name = "KWymPes")
    protected KryteriaWymPeselTyp kWymPes;
    @XmlElement(name = "KWymDaneUrodz")
    protected KryteriaWymDaneUrodzeniaTyp kWymDaneUrodz;
    @XmlElement(name = "KWymDok")
    protected KryteriaWymDokumentTyp kWymDok;

    public ZakresDanychTyp getZakresDanych() {
        return zakresDanych;
    }

    public void setZakresDanych(ZakresDanychTyp value) {
        this.zakresDanych = value;
    }

    public KontekstACTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(KontekstACTyp value) {
        this.kontekst = value;
    }

    public KryteriaWymPeselTyp getKWymPes() {
        return kWymPes;
    }

    public void setKWymPes(KryteriaWymPeselTyp value) {
        this.kWymPes = value;
    }

    public KryteriaWymDaneUrodzeniaTyp getKWymDaneUrodz() {
        return kWymDaneUrodz;
    }

    public void setKWymDaneUrodz(KryteriaWymDaneUrodzeniaTyp value) {
        this.kWymDaneUrodz = value;
    }

    public KryteriaWymDokumentTyp getKWymDok() {
        return kWymDok;
    }

    public void setKWymDok(KryteriaWymDokumentTyp value) {
        this.kWymDok = value;
    }
}
