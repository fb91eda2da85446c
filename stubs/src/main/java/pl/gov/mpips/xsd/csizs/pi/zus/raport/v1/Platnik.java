// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.raport.v1.
package pl.gov.mpips.xsd.csizs.pi.zus.raport.v1;

import java.io.Serializable;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB payer holder. The identifier is a plain element, but name, surname, Nip and short name are
 * JAXBElement wrappers bound through XmlElementRef with required set to false, so readers must
 * null-check each wrapper before calling getValue.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Platnik", propOrder = {"identyfikator", "imie", "nazwisko", "nip", "nazwaSkroconaPlatnika"})
public class Platnik implements Serializable {

    @XmlElement(name = "Identyfikator")
    protected TypIIdentyfikator identyfikator;
    @javax.xml.bind.annotation.XmlElementRef(name = "Imie", namespace = "http://mpips.gov.pl/xsd/csizs/pi/zus/raport/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> imie;
    @javax.xml.bind.annotation.XmlElementRef(name = "Nazwisko", namespace = "http://mpips.gov.pl/xsd/csizs/pi/zus/raport/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nazwisko;
    @javax.xml.bind.annotation.XmlElementRef(name = "Nip", namespace = "http://mpips.gov.pl/xsd/csizs/pi/zus/raport/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nip;
    @javax.xml.bind.annotation.XmlElementRef(name = "NazwaSkroconaPlatnika", namespace = "http://mpips.gov.pl/xsd/csizs/pi/zus/raport/v1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nazwaSkroconaPlatnika;

    public TypIIdentyfikator getIdentyfikator() {
        return identyfikator;
    }

    public void setIdentyfikator(TypIIdentyfikator value) {
        this.identyfikator = value;
    }

    public JAXBElement<String> getImie() {
        return imie;
    }

    public void setImie(JAXBElement<String> value) {
        this.imie = value;
    }

    public JAXBElement<String> getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(JAXBElement<String> value) {
        this.nazwisko = value;
    }

    public JAXBElement<String> getNip() {
        return nip;
    }

    public void setNip(JAXBElement<String> value) {
        this.nip = value;
    }

    public JAXBElement<String> getNazwaSkroconaPlatnika() {
        return nazwaSkroconaPlatnika;
    }

    public void setNazwaSkroconaPlatnika(JAXBElement<String> value) {
        this.nazwaSkroconaPlatnika = value;
    }
}
