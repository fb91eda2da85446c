// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.pub.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Only some classes in this package get a create method in this stub's registry (none for
 * KzadWyznaczAdresataDokumTyp), whereas an xjc-generated ObjectFactory has one for each generated
 * class.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _KodpOdbierzWiadomoscTypWiadomosc_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/pi/mkm/pub/v2", "Wiadomosc");
    private static final QName _KodpOdbierzWiadomoscTypPotwierdzenie_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/pi/mkm/pub/v2", "Potwierdzenie");

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/pi/mkm/pub/v2", name = "Potwierdzenie", scope = KodpOdbierzWiadomoscTyp.class)
    public JAXBElement<pl.gov.mpips.xsd.csizs.pi.mkm.v2.PotwierdzenieOdebrTyp> createKodpOdbierzWiadomoscTypPotwierdzenie(pl.gov.mpips.xsd.csizs.pi.mkm.v2.PotwierdzenieOdebrTyp value) {
        return new JAXBElement<>(_KodpOdbierzWiadomoscTypPotwierdzenie_QNAME, pl.gov.mpips.xsd.csizs.pi.mkm.v2.PotwierdzenieOdebrTyp.class, KodpOdbierzWiadomoscTyp.class, value);
    }

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/pi/mkm/pub/v2", name = "Wiadomosc", scope = KodpOdbierzWiadomoscTyp.class)
    public JAXBElement<pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscOdebrTyp> createKodpOdbierzWiadomoscTypWiadomosc(pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscOdebrTyp value) {
        return new JAXBElement<>(_KodpOdbierzWiadomoscTypWiadomosc_QNAME, pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscOdebrTyp.class, KodpOdbierzWiadomoscTyp.class, value);
    }

    public KzadWyslijWiadomoscTyp createKzadWyslijWiadomoscTyp() {
        return new KzadWyslijWiadomoscTyp();
    }

    public KzadPrzekierujWiadomoscTyp createKzadPrzekierujWiadomoscTyp() {
        return new KzadPrzekierujWiadomoscTyp();
    }

}
