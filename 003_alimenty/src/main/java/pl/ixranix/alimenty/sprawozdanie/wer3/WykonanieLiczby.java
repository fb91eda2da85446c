/*
 * Binds a JAXB type holding three int counts, one for each month of a quarter, written as elements
 * in the order first, second, third month.
 */
package pl.ixranix.alimenty.sprawozdanie.wer3;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Liczby za każdy z trzech miesięcy kwartału osobno.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Wykonanie-liczby", propOrder = {
    "pierwszyMiesiąc",
    "drugiMiesiąc",
    "trzeciMiesiąc"
})
public class WykonanieLiczby {

    // Primitive int fields start at 0 and cannot be null, so all three elements are always
    // written, and an element missing on unmarshal leaves 0.
    @XmlElement(name = "Pierwszy-miesiąc")
    @XmlSchemaType(name = "integer")
    protected int pierwszyMiesiąc;
    @XmlElement(name = "Drugi-miesiąc")
    @XmlSchemaType(name = "integer")
    protected int drugiMiesiąc;
    @XmlElement(name = "Trzeci-miesiąc")
    @XmlSchemaType(name = "integer")
    protected int trzeciMiesiąc;

    // With field access JAXB reads and writes the fields directly, so these accessors serve only
    // Java callers.
    public int getPierwszyMiesiąc() {
        return pierwszyMiesiąc;
    }

    public void setPierwszyMiesiąc(int value) {
        this.pierwszyMiesiąc = value;
    }

    public int getDrugiMiesiąc() {
        return drugiMiesiąc;
    }

    public void setDrugiMiesiąc(int value) {
        this.drugiMiesiąc = value;
    }

    public int getTrzeciMiesiąc() {
        return trzeciMiesiąc;
    }

    public void setTrzeciMiesiąc(int value) {
        this.trzeciMiesiąc = value;
    }

}
