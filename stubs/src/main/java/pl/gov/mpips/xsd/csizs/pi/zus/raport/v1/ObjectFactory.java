// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.raport.v1.
package pl.gov.mpips.xsd.csizs.pi.zus.raport.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Builds the JAXBElement wrappers for the Imie, Nazwisko, Nip and NazwaSkroconaPlatnika elements
 * of Platnik. An XJC-generated ObjectFactory also has a create method for every class in its
 * package, which this stub lacks.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _PlatnikImie_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/pi/zus/raport/v1", "Imie");

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/pi/zus/raport/v1", name = "Imie", scope = Platnik.class)
    public JAXBElement<String> createPlatnikImie(String value) {
        return new JAXBElement<>(_PlatnikImie_QNAME, String.class, Platnik.class, value);
    }

    private static final QName _PlatnikNazwisko_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/pi/zus/raport/v1", "Nazwisko");

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/pi/zus/raport/v1", name = "Nazwisko", scope = Platnik.class)
    public JAXBElement<String> createPlatnikNazwisko(String value) {
        return new JAXBElement<>(_PlatnikNazwisko_QNAME, String.class, Platnik.class, value);
    }

    private static final QName _PlatnikNip_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/pi/zus/raport/v1", "Nip");

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/pi/zus/raport/v1", name = "Nip", scope = Platnik.class)
    public JAXBElement<String> createPlatnikNip(String value) {
        return new JAXBElement<>(_PlatnikNip_QNAME, String.class, Platnik.class, value);
    }

    private static final QName _PlatnikNazwaSkroconaPlatnika_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/pi/zus/raport/v1", "NazwaSkroconaPlatnika");

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/pi/zus/raport/v1", name = "NazwaSkroconaPlatnika", scope = Platnik.class)
    public JAXBElement<String> createPlatnikNazwaSkroconaPlatnika(String value) {
        return new JAXBElement<>(_PlatnikNazwaSkroconaPlatnika_QNAME, String.class, Platnik.class, value);
    }

}
