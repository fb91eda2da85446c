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
 *         &lt;element name="C.2_1" type="{}KwotyKwNarast"/>
 *         &lt;element name="C.2_1.1" type="{}KwotyKwNarast"/>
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
    "c2_1",
    "c2_11"
})
@XmlRootElement(name = "Część_C.2")
@SuppressWarnings("all")
public class Część_C2 {

    // propOrder writes C.2_1 before C.2_1.1. The second name loses its dot, so C.2_1.1 is field
    // c2_11.
    @XmlElement(name = "C.2_1", required = true)
    protected KwotyKwNarast c2_1;
    // Both fields are plain KwotyKwNarast. Unlike the leading totals in parts A and B, C.2_1
    // carries no Składniki attribute.
    @XmlElement(name = "C.2_1.1", required = true)
    protected KwotyKwNarast c2_11;

    /**
     * Gets the value of the c2_1 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNarast }
     *
     */
    public KwotyKwNarast getC2_1() {
        return c2_1;
    }

    /**
     * Sets the value of the c2_1 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNarast }
     *
     */
    public void setC2_1(KwotyKwNarast value) {
        this.c2_1 = value;
    }

    /**
     * Gets the value of the c2_11 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNarast }
     *
     */
    public KwotyKwNarast getC2_11() {
        return c2_11;
    }

    /**
     * Sets the value of the c2_11 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNarast }
     *
     */
    public void setC2_11(KwotyKwNarast value) {
        this.c2_11 = value;
    }

}
