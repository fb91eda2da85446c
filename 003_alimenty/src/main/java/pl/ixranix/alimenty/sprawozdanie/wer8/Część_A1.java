package pl.ixranix.alimenty.sprawozdanie.wer8;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *         &lt;element name="A.1_1" type="{}A.1_1"/>
 *         &lt;element name="A.1_1.1" type="{}WydatkiILiczbyKwNarast"/>
 *         &lt;element name="A.1_1.2" type="{}WydatkiILiczbyKwNarast"/>
 *         &lt;element name="A.1_1.3" type="{}WydatkiILiczbyKwNarast"/>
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
    "a1_1",
    "a1_11",
    "a1_12",
    "a1_13"
})
@XmlRootElement(name = "Część_A.1")
@SuppressWarnings("all")
public class Część_A1 {

    // Field order here must match propOrder, and each propOrder entry must name one of these
    // fields exactly, or JAXB rejects the class when the context is built. The dots in the XML
    // names are dropped in Java, so element A.1_1.1 is field a1_11.
    @XmlElement(name = "A.1_1", required = true)
    protected Część_A1.A1_1 a1_1;
    @XmlElement(name = "A.1_1.1", required = true)
    protected WydatkiILiczbyKwNarast a1_11;
    @XmlElement(name = "A.1_1.2", required = true)
    protected WydatkiILiczbyKwNarast a1_12;
    @XmlElement(name = "A.1_1.3", required = true)
    protected WydatkiILiczbyKwNarast a1_13;

    /**
     * Gets the value of the a1_1 property.
     *
     * @return
     *     possible object is
     *     {@link Część_A1.A1_1 }
     *
     */
    public Część_A1.A1_1 getA1_1() {
        // This returns the stored object itself, not a copy, so changes to it show up in this
        // part. After unmarshalling a document without A.1_1 it is null, because required is only
        // checked when schema validation is switched on.
        return a1_1;
    }

    /**
     * Sets the value of the a1_1 property.
     *
     * @param value
     *     allowed object is
     *     {@link Część_A1.A1_1 }
     *
     */
    public void setA1_1(Część_A1.A1_1 value) {
        this.a1_1 = value;
    }

    /**
     * Gets the value of the a1_11 property.
     *
     * @return
     *     possible object is
     *     {@link WydatkiILiczbyKwNarast }
     *
     */
    public WydatkiILiczbyKwNarast getA1_11() {
        return a1_11;
    }

    /**
     * Sets the value of the a1_11 property.
     *
     * @param value
     *     allowed object is
     *     {@link WydatkiILiczbyKwNarast }
     *
     */
    public void setA1_11(WydatkiILiczbyKwNarast value) {
        this.a1_11 = value;
    }

    /**
     * Gets the value of the a1_12 property.
     *
     * @return
     *     possible object is
     *     {@link WydatkiILiczbyKwNarast }
     *
     */
    public WydatkiILiczbyKwNarast getA1_12() {
        return a1_12;
    }

    /**
     * Sets the value of the a1_12 property.
     *
     * @param value
     *     allowed object is
     *     {@link WydatkiILiczbyKwNarast }
     *
     */
    public void setA1_12(WydatkiILiczbyKwNarast value) {
        this.a1_12 = value;
    }

    /**
     * Gets the value of the a1_13 property.
     *
     * @return
     *     possible object is
     *     {@link WydatkiILiczbyKwNarast }
     *
     */
    public WydatkiILiczbyKwNarast getA1_13() {
        return a1_13;
    }

    /**
     * Sets the value of the a1_13 property.
     *
     * @param value
     *     allowed object is
     *     {@link WydatkiILiczbyKwNarast }
     *
     */
    public void setA1_13(WydatkiILiczbyKwNarast value) {
        this.a1_13 = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="WydatkiILiczbyKwNarast">
     *       &lt;attribute name="Składniki" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class A1_1
        extends WydatkiILiczbyKwNarast
    {

        /**
         * With field access, JAXB reads this field rather than getSkładniki. While the field is
         * null, no Składniki attribute is written, even though required = true.
         */
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Gets the value of the składniki property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getSkładniki() {
            // A null field falls back to the names of the three sibling elements, separated by
            // spaces. An empty string is not null, so it is returned unchanged.
            if (składniki == null) {
                return "A.1_1.1 A.1_1.2 A.1_1.3";
            } else {
                return składniki;
            }
        }

        /**
         * Sets the value of the składniki property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setSkładniki(String value) {
            // Passing null brings back the getter's default but drops the attribute from
            // marshalled output.
            this.składniki = value;
        }

    }

}
