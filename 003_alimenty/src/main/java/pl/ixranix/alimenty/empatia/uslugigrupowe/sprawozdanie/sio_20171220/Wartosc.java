/*
 * Binds a schema type holding a single Wartość integer element. Through XmlSeeAlso, it also
 * registers CzęśćA.A1 with any JAXB context built from this class.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Wartosc", propOrder = {
    "wartość"
})
@XmlSeeAlso({
    CzęśćA.A1.class
})
public class Wartosc {

    // Held as a primitive int, so an absent element leaves 0, which looks the same as an explicit
    // zero. Only values within int range fit, even though the schema type integer is unbounded.
    @XmlElement(name = "Wartość")
    @XmlSchemaType(name = "integer")
    protected int wartość;

    public int getWartość() {
        return wartość;
    }

    public void setWartość(int value) {
        this.wartość = value;
    }

}
