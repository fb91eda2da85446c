// Klasa JAXB formularza Z1-CBB-FA-G (schemat Z1-CBB-FA-G_20171220.xsd), napisana według wywołań generatora sprawozdania.
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;


/**
 * The outermost element of the report, wrapping a single Z1-CBB-FA-G form.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"z1cbbfag"})
@XmlRootElement(name = "Sprawozdanie")
public class Sprawozdanie {

    // Not required: when the form is null, JAXB writes an empty Sprawozdanie element. The getter
    // and setter names keep the capitals of Z1CBBFAG, unlike the field.
    @XmlElement(name = "Z1-CBB-FA-G")
    protected Z1CBBFAG z1cbbfag;

    public Z1CBBFAG getZ1CBBFAG() {
        return z1cbbfag;
    }

    public void setZ1CBBFAG(Z1CBBFAG value) {
        this.z1cbbfag = value;
    }
}
