package pl.ixranix.alimenty.sprawozdanie.wer5;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "c2_1",
    "c2_11"
})
@XmlRootElement(name = "Część_C.2")
public class CzescC2 {

    // C.2_1 is written before its component C.2_1.1. Here it is a plain KwotyKwNarast without a
    // Składniki attribute, unlike the group elements in parts A, B and D.1.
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
