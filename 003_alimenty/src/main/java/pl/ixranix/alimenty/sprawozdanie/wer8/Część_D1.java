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
 *         &lt;element name="D.1_1" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_1.1" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_1.1.1" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_2" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_2.1" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_2.2" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_2.3" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_3" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_3.1" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_3.2" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_3.3" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_3.4" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_4" type="{}D_1_4"/>
 *         &lt;element name="D.1_4.1" type="{}KwotyKwNienarast"/>
 *         &lt;element name="D.1_4.2" type="{}KwotyKwNienarast"/>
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
    "d1_1",
    "d1_11",
    "d1_111",
    "d1_2",
    "d1_21",
    "d1_22",
    "d1_23",
    "d1_3",
    "d1_31",
    "d1_32",
    "d1_33",
    "d1_34",
    "d1_4",
    "d1_41",
    "d1_42"
})
@XmlRootElement(name = "Część_D.1")
@SuppressWarnings("all")
public class Część_D1 {

    // The fifteen fields must keep propOrder's order, D.1_1 to D.1_4.2. All use KwotyKwNienarast
    // except D.1_4, which is the nested subclass with Składniki, whereas the other parts use the
    // KwNarast types.
    @XmlElement(name = "D.1_1", required = true)
    protected KwotyKwNienarast d1_1;
    @XmlElement(name = "D.1_1.1", required = true)
    protected KwotyKwNienarast d1_11;
    // The deepest name loses both dots, so D.1_1.1.1 becomes d1_111. Keep later names distinct
    // after the dots are dropped.
    @XmlElement(name = "D.1_1.1.1", required = true)
    protected KwotyKwNienarast d1_111;
    @XmlElement(name = "D.1_2", required = true)
    protected KwotyKwNienarast d1_2;
    @XmlElement(name = "D.1_2.1", required = true)
    protected KwotyKwNienarast d1_21;
    @XmlElement(name = "D.1_2.2", required = true)
    protected KwotyKwNienarast d1_22;
    @XmlElement(name = "D.1_2.3", required = true)
    protected KwotyKwNienarast d1_23;
    // D.1_3 is followed by four parts, D.1_3.1 to D.1_3.4, but it is a plain KwotyKwNienarast. Of
    // the D.1 totals, only D.1_4 carries Składniki.
    @XmlElement(name = "D.1_3", required = true)
    protected KwotyKwNienarast d1_3;
    @XmlElement(name = "D.1_3.1", required = true)
    protected KwotyKwNienarast d1_31;
    @XmlElement(name = "D.1_3.2", required = true)
    protected KwotyKwNienarast d1_32;
    @XmlElement(name = "D.1_3.3", required = true)
    protected KwotyKwNienarast d1_33;
    @XmlElement(name = "D.1_3.4", required = true)
    protected KwotyKwNienarast d1_34;
    // The space before .D1_4 is legal Java, and the type is still the nested class declared below.
    @XmlElement(name = "D.1_4", required = true)
    protected Część_D1 .D1_4 d1_4;
    @XmlElement(name = "D.1_4.1", required = true)
    protected KwotyKwNienarast d1_41;
    @XmlElement(name = "D.1_4.2", required = true)
    protected KwotyKwNienarast d1_42;

    /**
     * Gets the value of the d1_1 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_1() {
        // Getters hand back the live field, so changes to the returned object affect this part.
        // The value is null when the element was missing on unmarshal.
        return d1_1;
    }

    /**
     * Sets the value of the d1_1 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_1(KwotyKwNienarast value) {
        // Setters accept null, and a null field is left out of marshalled XML because required is
        // not enforced without schema validation.
        this.d1_1 = value;
    }

    /**
     * Gets the value of the d1_11 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_11() {
        return d1_11;
    }

    /**
     * Sets the value of the d1_11 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_11(KwotyKwNienarast value) {
        this.d1_11 = value;
    }

    /**
     * Gets the value of the d1_111 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_111() {
        return d1_111;
    }

    /**
     * Sets the value of the d1_111 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_111(KwotyKwNienarast value) {
        this.d1_111 = value;
    }

    /**
     * Gets the value of the d1_2 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_2() {
        return d1_2;
    }

    /**
     * Sets the value of the d1_2 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_2(KwotyKwNienarast value) {
        this.d1_2 = value;
    }

    /**
     * Gets the value of the d1_21 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_21() {
        return d1_21;
    }

    /**
     * Sets the value of the d1_21 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_21(KwotyKwNienarast value) {
        this.d1_21 = value;
    }

    /**
     * Gets the value of the d1_22 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_22() {
        return d1_22;
    }

    /**
     * Sets the value of the d1_22 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_22(KwotyKwNienarast value) {
        this.d1_22 = value;
    }

    /**
     * Gets the value of the d1_23 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_23() {
        return d1_23;
    }

    /**
     * Sets the value of the d1_23 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_23(KwotyKwNienarast value) {
        this.d1_23 = value;
    }

    /**
     * Gets the value of the d1_3 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_3() {
        return d1_3;
    }

    /**
     * Sets the value of the d1_3 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_3(KwotyKwNienarast value) {
        this.d1_3 = value;
    }

    /**
     * Gets the value of the d1_31 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_31() {
        return d1_31;
    }

    /**
     * Sets the value of the d1_31 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_31(KwotyKwNienarast value) {
        this.d1_31 = value;
    }

    /**
     * Gets the value of the d1_32 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_32() {
        return d1_32;
    }

    /**
     * Sets the value of the d1_32 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_32(KwotyKwNienarast value) {
        this.d1_32 = value;
    }

    /**
     * Gets the value of the d1_33 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_33() {
        return d1_33;
    }

    /**
     * Sets the value of the d1_33 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_33(KwotyKwNienarast value) {
        this.d1_33 = value;
    }

    /**
     * Gets the value of the d1_34 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_34() {
        return d1_34;
    }

    /**
     * Sets the value of the d1_34 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_34(KwotyKwNienarast value) {
        this.d1_34 = value;
    }

    /**
     * Gets the value of the d1_4 property.
     *
     * @return
     *     possible object is
     *     {@link Część_D1 .D1_4 }
     *
     */
    public Część_D1 .D1_4 getD1_4() {
        // This is the only getter in this class that returns the subclass. Callers that need
        // Składniki read it here, because the other D.1 totals are the base type.
        return d1_4;
    }

    /**
     * Sets the value of the d1_4 property.
     *
     * @param value
     *     allowed object is
     *     {@link Część_D1 .D1_4 }
     *
     */
    public void setD1_4(Część_D1 .D1_4 value) {
        this.d1_4 = value;
    }

    /**
     * Gets the value of the d1_41 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_41() {
        return d1_41;
    }

    /**
     * Sets the value of the d1_41 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_41(KwotyKwNienarast value) {
        this.d1_41 = value;
    }

    /**
     * Gets the value of the d1_42 property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getD1_42() {
        return d1_42;
    }

    /**
     * Sets the value of the d1_42 property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setD1_42(KwotyKwNienarast value) {
        this.d1_42 = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="KwotyKwNienarast">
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
    public static class D1_4
        extends KwotyKwNienarast
    {

        /**
         * With field access, JAXB reads this field, not the getter. A null field writes no
         * Składniki attribute, despite required = true.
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
            // The fallback lists the two parts D.1_4.1 and D.1_4.2, separated by a space. A stored
            // empty string is returned as is.
            if (składniki == null) {
                return "D.1_4.1 D.1_4.2";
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
            // Null makes the getter fall back to its default but leaves the attribute out of the
            // XML.
            this.składniki = value;
        }

    }

}
