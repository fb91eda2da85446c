// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.pub.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2;

import java.io.Serializable;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpOdbierzWiadomoscTyp", propOrder = {"iloscWiadomDoPobrania", "wiadomosc", "potwierdzenie"})
@XmlRootElement(name = "KodpOdbierzWiadomoscTyp")
public class KodpOdbierzWiadomoscTyp implements Serializable {

    @XmlElement(name = "IloscWiadomDoPobrania")
    protected Integer iloscWiadomDoPobrania;
    @javax.xml.bind.annotation.XmlElementRef(name = "Wiadomosc", namespace = "http://mpips.gov.pl/xsd/csizs/pi/mkm/pub/v2", type = JAXBElement.class, required = false)
    protected JAXBElement<pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscOdebrTyp> wiadomosc;
    @javax.xml.bind.annotation.XmlElementRef(name = "Potwierdzenie", namespace = "http://mpips.gov.pl/xsd/csizs/pi/mkm/pub/v2", type = JAXBElement.class, required = false)
    protected JAXBElement<pl.gov.mpips.xsd.csizs.pi.mkm.v2.PotwierdzenieOdebrTyp> potwierdzenie;

    public Integer getIloscWiadomDoPobrania() {
        return iloscWiadomDoPobrania;
    }

    public void setIloscWiadomDoPobrania(Integer value) {
        this.iloscWiadomDoPobrania = value;
    }

    public JAXBElement<pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscOdebrTyp> getWiadomosc() {
        return wiadomosc;
    }

    public void setWiadomosc(JAXBElement<pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscOdebrTyp> value) {
        this.wiadomosc = value;
    }

    public JAXBElement<pl.gov.mpips.xsd.csizs.pi.mkm.v2.PotwierdzenieOdebrTyp> getPotwierdzenie() {
        return potwierdzenie;
    }

    public void setPotwierdzenie(JAXBElement<pl.gov.mpips.xsd.csizs.pi.mkm.v2.PotwierdzenieOdebrTyp> value) {
        this.potwierdzenie = value;
    }
}
