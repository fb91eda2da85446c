// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service krs.v2.
package pl.gov.mpips.xsd.csizs.pi.krs.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnianieDanychZKRSTyp", propOrder = {"kontekst", "zadanie"})
@XmlRootElement(name = "KzadUdostepnianieDanychZKRSTyp")
public class KzadUdostepnianieDanychZKRSTyp implements Serializable {

    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;
    @XmlElement(name = "Zadanie")
    protected ZadanieWyszukiwaniaPodmiotuWKRSTyp zadanie;

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }

    public ZadanieWyszukiwaniaPodmiotuWKRSTyp getZadanie() {
        return zadanie;
    }

    public void setZadanie(ZadanieWyszukiwaniaPodmiotuWKRSTyp value) {
        this.zadanie = value;
    }
}
