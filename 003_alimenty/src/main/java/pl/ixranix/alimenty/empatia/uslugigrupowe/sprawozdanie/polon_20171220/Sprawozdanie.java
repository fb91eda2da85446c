// Klasa JAXB formularza POLON-FA-G (schemat POLON-FA-G_20171220.xsd), napisana według wywołań generatora sprawozdania.
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.polon_20171220;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;


/**
 * Outermost element, Sprawozdanie, wrapping one POLON-FA-G form. The inner element is not marked
 * required, so with polonfag left null, marshalling yields an empty Sprawozdanie element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"polonfag"})
@XmlRootElement(name = "Sprawozdanie")
public class Sprawozdanie {

    @XmlElement(name = "POLON-FA-G")
    protected POLONFAG polonfag;

    public POLONFAG getPOLONFAG() {
        return polonfag;
    }

    public void setPOLONFAG(POLONFAG value) {
        this.polonfag = value;
    }
}
