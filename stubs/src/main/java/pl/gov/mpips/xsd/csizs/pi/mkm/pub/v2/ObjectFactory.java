// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.pub.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _KodpOdbierzWiadomoscTypWiadomosc_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/pi/mkm/pub/v2", "KodpOdbierzWiadomoscTypWiadomosc");

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/pi/mkm/pub/v2", name = "KodpOdbierzWiadomoscTypWiadomosc")
    public JAXBElement<pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscOdebrTyp> createKodpOdbierzWiadomoscTypWiadomosc(pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscOdebrTyp value) {
        return new JAXBElement<>(_KodpOdbierzWiadomoscTypWiadomosc_QNAME, pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscOdebrTyp.class, null, value);
    }

    public KzadWyslijWiadomoscTyp createKzadWyslijWiadomoscTyp() {
        return new KzadWyslijWiadomoscTyp();
    }

    public KzadPrzekierujWiadomoscTyp createKzadPrzekierujWiadomoscTyp() {
        return new KzadPrzekierujWiadomoscTyp();
    }

}
