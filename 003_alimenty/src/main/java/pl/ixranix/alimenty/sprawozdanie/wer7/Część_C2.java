package pl.ixranix.alimenty.sprawozdanie.wer7;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * These two elements are written in propOrder order, with the total before its part.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"c2_1", "c2_11"})
@XmlRootElement(name = "Część_C.2")
public class Część_C2 {

    // "C.2_1.1" maps to c2_11. Both use the plain type, so no Składniki attribute ties the part to
    // its total.
    @XmlElement(name = "C.2_1", required = true)
    protected KwotyKwNarast c2_1;
    @XmlElement(name = "C.2_1.1", required = true)
    protected KwotyKwNarast c2_11;

    /**
     * Gets the value of the c2_1 property.
     *
     * @return possible object is
     * {@link KwotyKwNarast }
     */
    public KwotyKwNarast getC2_1() {
        return c2_1;
    }

    /**
     * Sets the value of the c2_1 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNarast }
     */
    public void setC2_1(KwotyKwNarast value) {
        this.c2_1 = value;
    }

    /**
     * Gets the value of the c2_11 property.
     *
     * @return possible object is
     * {@link KwotyKwNarast }
     */
    public KwotyKwNarast getC2_11() {
        return c2_11;
    }

    /**
     * Sets the value of the c2_11 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNarast }
     */
    public void setC2_11(KwotyKwNarast value) {
        this.c2_11 = value;
    }

}
