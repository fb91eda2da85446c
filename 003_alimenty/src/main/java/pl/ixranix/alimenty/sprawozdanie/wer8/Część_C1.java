package pl.ixranix.alimenty.sprawozdanie.wer8;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="C.1_1" type="{}KwotyKwNarast"/>
 *         &lt;element name="C.1_2" type="{}KwotyKwNarast"/>
 *         &lt;element name="C.1_3" type="{}KwotyKwNarast"/>
 *         &lt;element name="C.1_4" type="{}KwotyKwNarast"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "c1_1",
    "c1_2",
    "c1_3",
    "c1_4"
})
@XmlRootElement(name = "Część_C.1")
@SuppressWarnings("all")
public class Część_C1 {

    // The four fields share one type, and none is a nested subclass, so this part writes no
    // Składniki attribute. Their order must match propOrder, C.1_1 to C.1_4.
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
     * @return
     *     possible object is
     *     {@link KwotyKwNarast }
     *
     */
    public KwotyKwNarast getC1_1() {
        // This returns the stored reference, not a copy. It is null if the element was absent when
        // unmarshalling, because required is not checked without a schema.
        return c1_1;
    }

    /**
     * Sets the value of the c1_1 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNarast }
     *
     */
    public void setC1_1(KwotyKwNarast value) {
        // A null value is stored as given, and the element is then skipped when marshalling.
        this.c1_1 = value;
    }

    /**
     * Gets the value of the c1_2 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNarast }
     *
     */
    public KwotyKwNarast getC1_2() {
        return c1_2;
    }

    /**
     * Sets the value of the c1_2 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNarast }
     *
     */
    public void setC1_2(KwotyKwNarast value) {
        this.c1_2 = value;
    }

    /**
     * Gets the value of the c1_3 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNarast }
     *
     */
    public KwotyKwNarast getC1_3() {
        return c1_3;
    }

    /**
     * Sets the value of the c1_3 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNarast }
     *
     */
    public void setC1_3(KwotyKwNarast value) {
        this.c1_3 = value;
    }

    /**
     * Gets the value of the c1_4 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNarast }
     *
     */
    public KwotyKwNarast getC1_4() {
        return c1_4;
    }

    /**
     * Sets the value of the c1_4 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNarast }
     *
     */
    public void setC1_4(KwotyKwNarast value) {
        this.c1_4 = value;
    }

}
