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
 *         &lt;element name="A.2_1" type="{}A.2_1"/>
 *         &lt;element name="A.2_1.1" type="{}WydatkiDziesietneILiczbyKwNarast"/>
 *         &lt;element name="A.2_1.2" type="{}WydatkiDziesietneILiczbyKwNarast"/>
 *         &lt;element name="A.2_1.3" type="{}WydatkiDziesietneILiczbyKwNarast"/>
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
    "a2_1",
    "a2_11",
    "a2_12",
    "a2_13"
})
@XmlRootElement(name = "Część_A.2")
@SuppressWarnings("all")
public class Część_A2 {

    // Field order must match propOrder, and propOrder entries must name these fields exactly, or
    // JAXB context creation fails. Dots in the element names are dropped, so A.2_1.3 becomes
    // a2_13. All four use the Dziesietne types, unlike part A.1.
    @XmlElement(name = "A.2_1", required = true)
    protected Część_A2.A2_1 a2_1;
    @XmlElement(name = "A.2_1.1", required = true)
    protected WydatkiDziesietneILiczbyKwNarast a2_11;
    @XmlElement(name = "A.2_1.2", required = true)
    protected WydatkiDziesietneILiczbyKwNarast a2_12;
    @XmlElement(name = "A.2_1.3", required = true)
    protected WydatkiDziesietneILiczbyKwNarast a2_13;

    /**
     * Gets the value of the a2_1 property.
     *
     * @return
     *     possible object is
     *     {@link Część_A2.A2_1 }
     *
     */
    public Część_A2.A2_1 getA2_1() {
        // This returns the live field. It is null when the document had no A.2_1, because the
        // unmarshaller does not enforce required without a schema.
        return a2_1;
    }

    /**
     * Sets the value of the a2_1 property.
     *
     * @param value
     *     allowed object is
     *     {@link Część_A2.A2_1 }
     *
     */
    public void setA2_1(Część_A2.A2_1 value) {
        this.a2_1 = value;
    }

    /**
     * Gets the value of the a2_11 property.
     *
     * @return
     *     possible object is
     *     {@link WydatkiDziesietneILiczbyKwNarast }
     *
     */
    public WydatkiDziesietneILiczbyKwNarast getA2_11() {
        return a2_11;
    }

    /**
     * Sets the value of the a2_11 property.
     *
     * @param value
     *     allowed object is
     *     {@link WydatkiDziesietneILiczbyKwNarast }
     *
     */
    public void setA2_11(WydatkiDziesietneILiczbyKwNarast value) {
        this.a2_11 = value;
    }

    /**
     * Gets the value of the a2_12 property.
     *
     * @return
     *     possible object is
     *     {@link WydatkiDziesietneILiczbyKwNarast }
     *
     */
    public WydatkiDziesietneILiczbyKwNarast getA2_12() {
        return a2_12;
    }

    /**
     * Sets the value of the a2_12 property.
     *
     * @param value
     *     allowed object is
     *     {@link WydatkiDziesietneILiczbyKwNarast }
     *
     */
    public void setA2_12(WydatkiDziesietneILiczbyKwNarast value) {
        this.a2_12 = value;
    }

    /**
     * Gets the value of the a2_13 property.
     *
     * @return
     *     possible object is
     *     {@link WydatkiDziesietneILiczbyKwNarast }
     *
     */
    public WydatkiDziesietneILiczbyKwNarast getA2_13() {
        return a2_13;
    }

    /**
     * Sets the value of the a2_13 property.
     *
     * @param value
     *     allowed object is
     *     {@link WydatkiDziesietneILiczbyKwNarast }
     *
     */
    public void setA2_13(WydatkiDziesietneILiczbyKwNarast value) {
        this.a2_13 = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="WydatkiDziesietneILiczbyKwNarast">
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
    public static class A2_1
        extends WydatkiDziesietneILiczbyKwNarast
    {

        /**
         * JAXB binds this field directly, not the getter. A null value therefore writes no
         * Składniki attribute, and the getter's default is seen only by Java callers.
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
            // When the field is null, the getter reports the three sibling elements A.2_1.1 to
            // A.2_1.3, separated by spaces. Any non-null value, including an empty string, is
            // returned as stored.
            if (składniki == null) {
                return "A.2_1.1 A.2_1.2 A.2_1.3";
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
            // Null clears the stored list, so the getter falls back to its default while
            // marshalling omits the attribute.
            this.składniki = value;
        }

    }

}
