// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service krus.v1.
package pl.gov.mpips.xsd.csizs.pi.krus.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadPobierzSkladkiZdrowotneTyp", propOrder = {"identyfikator", "kontekst"})
@XmlRootElement(name = "KzadPobierzSkladkiZdrowotneTyp")
public class KzadPobierzSkladkiZdrowotneTyp implements Serializable {

    @XmlElement(name = "Identyfikator")
    protected pl.gov.krus.iz.mrpips.obiekty.IdentyfikatorZleceniaIZ identyfikator;
    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;

    public pl.gov.krus.iz.mrpips.obiekty.IdentyfikatorZleceniaIZ getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(pl.gov.krus.iz.mrpips.obiekty.IdentyfikatorZleceniaIZ value) {
        this.identyfikator = value;
    }

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }
}
