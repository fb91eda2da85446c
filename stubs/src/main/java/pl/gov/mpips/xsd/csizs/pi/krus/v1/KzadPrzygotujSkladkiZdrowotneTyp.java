// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service krus.v1.
package pl.gov.mpips.xsd.csizs.pi.krus.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadPrzygotujSkladkiZdrowotneTyp", propOrder = {"kontekst", "kryteria"})
@XmlRootElement(name = "KzadPrzygotujSkladkiZdrowotneTyp")
public class KzadPrzygotujSkladkiZdrowotneTyp implements Serializable {

    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;
    @XmlElement(name = "Kryteria")
    protected pl.gov.krus.iz.mrpips.obiekty.ZlecenieUdostepnieniaSkladekZdrowotnychIZ kryteria;

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }

    public pl.gov.krus.iz.mrpips.obiekty.ZlecenieUdostepnieniaSkladekZdrowotnychIZ getKryteria() {
        return kryteria;
    }

    public void setKryteria(pl.gov.krus.iz.mrpips.obiekty.ZlecenieUdostepnieniaSkladekZdrowotnychIZ value) {
        this.kryteria = value;
    }
}
