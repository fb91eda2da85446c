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
 *         &lt;element name="B_1" type="{}KwotyKwNarast"/>
 *         &lt;element name="B_2" type="{}B_2"/>
 *         &lt;element name="B_2.1" type="{}KwotyDziesietneKwNarast"/>
 *         &lt;element name="B_2.1.1" type="{}KwotyDziesietneKwNarast"/>
 *         &lt;element name="B_2.2" type="{}KwotyDziesietneKwNarast"/>
 *         &lt;element name="B_3" type="{}B_3"/>
 *         &lt;element name="B_3.1" type="{}KwotyKwNarast"/>
 *         &lt;element name="B_3.2" type="{}KwotyKwNarast"/>
 *         &lt;element name="B_3.3" type="{}KwotyKwNarast"/>
 *         &lt;element name="B_4" type="{}B_4"/>
 *         &lt;element name="B_4.1" type="{}KwotyKwNarast"/>
 *         &lt;element name="B_4.2" type="{}KwotyKwNarast"/>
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
    "b_1",
    "b_2",
    "b_21",
    "b_211",
    "b_22",
    "b_3",
    "b_31",
    "b_32",
    "b_33",
    "b_4",
    "b_41",
    "b_42"
})
@XmlRootElement(name = "Część_B")
@SuppressWarnings("all")
public class Część_B {

    // The twelve fields must stay in the same order as propOrder, which fixes the XML sequence
    // from B_1 to B_4.2. Dots are dropped in field names, so B_2.1.1 becomes b_211. New elements
    // need names that stay distinct after the dots are dropped.
    @XmlElement(name = "B_1", required = true)
    protected KwotyKwNarast b_1;
    // B_2, B_3 and B_4 are typed as nested subclasses so they can carry the Składniki attribute.
    // Their parts that follow are the plain base types.
    @XmlElement(name = "B_2", required = true)
    protected Część_B.B_2 b_2;
    // The B_2 group uses KwotyDziesietneKwNarast, while B_1, B_3 and B_4 use KwotyKwNarast. Moving
    // an element between groups changes its Java type and accessor signatures.
    @XmlElement(name = "B_2.1", required = true)
    protected KwotyDziesietneKwNarast b_21;
    @XmlElement(name = "B_2.1.1", required = true)
    protected KwotyDziesietneKwNarast b_211;
    @XmlElement(name = "B_2.2", required = true)
    protected KwotyDziesietneKwNarast b_22;
    // B_3 extends KwotyKwNarast rather than the Dziesietne base used by B_2, so the two nested
    // classes are not interchangeable.
    @XmlElement(name = "B_3", required = true)
    protected Część_B.B_3 b_3;
    @XmlElement(name = "B_3.1", required = true)
    protected KwotyKwNarast b_31;
    @XmlElement(name = "B_3.2", required = true)
    protected KwotyKwNarast b_32;
    @XmlElement(name = "B_3.3", required = true)
    protected KwotyKwNarast b_33;
    @XmlElement(name = "B_4", required = true)
    protected Część_B.B_4 b_4;
    @XmlElement(name = "B_4.1", required = true)
    protected KwotyKwNarast b_41;
    @XmlElement(name = "B_4.2", required = true)
    protected KwotyKwNarast b_42;

    /**
     * Gets the value of the b_1 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNarast }
     *
     */
    public KwotyKwNarast getB_1() {
        // The getters return the stored object, not a copy, so editing the result changes this
        // part directly. A field is null when its element was missing on unmarshal.
        return b_1;
    }

    /**
     * Sets the value of the b_1 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNarast }
     *
     */
    public void setB_1(KwotyKwNarast value) {
        // A null argument is accepted. The element is then left out when marshalling, because
        // required is not enforced without schema validation.
        this.b_1 = value;
    }

    /**
     * Gets the value of the b_2 property.
     *
     * @return
     *     possible object is
     *     {@link Część_B.B_2 }
     *
     */
    public Część_B.B_2 getB_2() {
        return b_2;
    }

    /**
     * Sets the value of the b_2 property.
     *
     * @param value
     *     allowed object is
     *     {@link Część_B.B_2 }
     *
     */
    public void setB_2(Część_B.B_2 value) {
        this.b_2 = value;
    }

    /**
     * Gets the value of the b_21 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyDziesietneKwNarast }
     *
     */
    public KwotyDziesietneKwNarast getB_21() {
        return b_21;
    }

    /**
     * Sets the value of the b_21 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyDziesietneKwNarast }
     *
     */
    public void setB_21(KwotyDziesietneKwNarast value) {
        this.b_21 = value;
    }

    /**
     * Gets the value of the b_211 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyDziesietneKwNarast }
     *
     */
    public KwotyDziesietneKwNarast getB_211() {
        return b_211;
    }

    /**
     * Sets the value of the b_211 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyDziesietneKwNarast }
     *
     */
    public void setB_211(KwotyDziesietneKwNarast value) {
        this.b_211 = value;
    }

    /**
     * Gets the value of the b_22 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyDziesietneKwNarast }
     *
     */
    public KwotyDziesietneKwNarast getB_22() {
        return b_22;
    }

    /**
     * Sets the value of the b_22 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyDziesietneKwNarast }
     *
     */
    public void setB_22(KwotyDziesietneKwNarast value) {
        this.b_22 = value;
    }

    /**
     * Gets the value of the b_3 property.
     *
     * @return
     *     possible object is
     *     {@link Część_B.B_3 }
     *
     */
    public Część_B.B_3 getB_3() {
        return b_3;
    }

    /**
     * Sets the value of the b_3 property.
     *
     * @param value
     *     allowed object is
     *     {@link Część_B.B_3 }
     *
     */
    public void setB_3(Część_B.B_3 value) {
        this.b_3 = value;
    }

    /**
     * Gets the value of the b_31 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNarast }
     *
     */
    public KwotyKwNarast getB_31() {
        return b_31;
    }

    /**
     * Sets the value of the b_31 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNarast }
     *
     */
    public void setB_31(KwotyKwNarast value) {
        this.b_31 = value;
    }

    /**
     * Gets the value of the b_32 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNarast }
     *
     */
    public KwotyKwNarast getB_32() {
        return b_32;
    }

    /**
     * Sets the value of the b_32 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNarast }
     *
     */
    public void setB_32(KwotyKwNarast value) {
        this.b_32 = value;
    }

    /**
     * Gets the value of the b_33 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNarast }
     *
     */
    public KwotyKwNarast getB_33() {
        return b_33;
    }

    /**
     * Sets the value of the b_33 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNarast }
     *
     */
    public void setB_33(KwotyKwNarast value) {
        this.b_33 = value;
    }

    /**
     * Gets the value of the b_4 property.
     *
     * @return
     *     possible object is
     *     {@link Część_B.B_4 }
     *
     */
    public Część_B.B_4 getB_4() {
        return b_4;
    }

    /**
     * Sets the value of the b_4 property.
     *
     * @param value
     *     allowed object is
     *     {@link Część_B.B_4 }
     *
     */
    public void setB_4(Część_B.B_4 value) {
        this.b_4 = value;
    }

    /**
     * Gets the value of the b_41 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNarast }
     *
     */
    public KwotyKwNarast getB_41() {
        return b_41;
    }

    /**
     * Sets the value of the b_41 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNarast }
     *
     */
    public void setB_41(KwotyKwNarast value) {
        this.b_41 = value;
    }

    /**
     * Gets the value of the b_42 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNarast }
     *
     */
    public KwotyKwNarast getB_42() {
        return b_42;
    }

    /**
     * Sets the value of the b_42 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNarast }
     *
     */
    public void setB_42(KwotyKwNarast value) {
        this.b_42 = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="KwotyDziesietneKwNarast">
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
    public static class B_2
        extends KwotyDziesietneKwNarast
    {

        /**
         * Field access means this field, not getSkładniki, decides what is marshalled. While it is
         * null the attribute is absent.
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
            // The default names only B_2.1 and B_2.2. B_2.1.1 sits one level below B_2.1 and is
            // not listed.
            if (składniki == null) {
                return "B_2.1 B_2.2";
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
            this.składniki = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="KwotyKwNarast">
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
    public static class B_3
        extends KwotyKwNarast
    {

        /**
         * Same pattern as B_2. The attribute is written only when this field has been set.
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
            // When no value is stored, the getter lists the three parts B_3.1 to B_3.3, separated
            // by spaces. An empty string is returned unchanged.
            if (składniki == null) {
                return "B_3.1 B_3.2 B_3.3";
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
            this.składniki = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="KwotyKwNarast">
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
    public static class B_4
        extends KwotyKwNarast
    {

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
            // The fallback lists the two parts B_4.1 and B_4.2. Any stored value, empty or not, is
            // returned instead.
            if (składniki == null) {
                return "B_4.1 B_4.2";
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
            // Null restores the default for Java callers but removes the attribute from the XML.
            this.składniki = value;
        }

    }

}
