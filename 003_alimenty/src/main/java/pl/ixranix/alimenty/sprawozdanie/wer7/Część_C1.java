package pl.ixranix.alimenty.sprawozdanie.wer7;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly. All four elements share one type, and none of them has a nested class
 * or a Składniki attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"c1_1", "c1_2", "c1_3", "c1_4"})
@XmlRootElement(name = "Część_C.1")
public class Część_C1 {

    // "C.1_1" maps to c1_1. A null field is left out of the output, because required is checked
    // only by schema validation.
    @XmlElement(name = "C.1_1", required = true)
    protected KwotyKwNarast c1_1;
    @XmlElement(name = "C.1_2", required = true)
    protected KwotyKwNarast c1_2;
    @XmlElement(name = "C.1_3", required = true)
    protected KwotyKwNarast c1_3;
    @XmlElement(name = "C.1_4", required = true)
    protected KwotyKwNarast c1_4;

    /**
     * Gets the value of the c1_1 property.
     *
     * @return possible object is
     * {@link KwotyKwNarast }
     */
    public KwotyKwNarast getC1_1() {
        return c1_1;
    }

    /**
     * Sets the value of the c1_1 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNarast }
     */
    public void setC1_1(KwotyKwNarast value) {
        this.c1_1 = value;
    }

    /**
     * Gets the value of the c1_2 property.
     *
     * @return possible object is
     * {@link KwotyKwNarast }
     */
    public KwotyKwNarast getC1_2() {
        return c1_2;
    }

    /**
     * Sets the value of the c1_2 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNarast }
     */
    public void setC1_2(KwotyKwNarast value) {
        this.c1_2 = value;
    }

    /**
     * Gets the value of the c1_3 property.
     *
     * @return possible object is
     * {@link KwotyKwNarast }
     */
    public KwotyKwNarast getC1_3() {
        return c1_3;
    }

    /**
     * Sets the value of the c1_3 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNarast }
     */
    public void setC1_3(KwotyKwNarast value) {
        this.c1_3 = value;
    }

    /**
     * Gets the value of the c1_4 property.
     *
     * @return possible object is
     * {@link KwotyKwNarast }
     */
    public KwotyKwNarast getC1_4() {
        return c1_4;
    }

    /**
     * Sets the value of the c1_4 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNarast }
     */
    public void setC1_4(KwotyKwNarast value) {
        this.c1_4 = value;
    }

}
