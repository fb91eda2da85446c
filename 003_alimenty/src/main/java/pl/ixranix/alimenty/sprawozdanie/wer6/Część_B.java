package pl.ixranix.alimenty.sprawozdanie.wer6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="B_1" type="{}KwotyKwNarast"/&gt;
 *         &lt;element ref="{}B_2"/&gt;
 *         &lt;element name="B_2.1" type="{}KwotyDziesietneKwNarast"/&gt;
 *         &lt;element name="B_2.1.1" type="{}KwotyDziesietneKwNarast"/&gt;
 *         &lt;element name="B_2.2" type="{}KwotyDziesietneKwNarast"/&gt;
 *         &lt;element ref="{}B_3"/&gt;
 *         &lt;element name="B_3.1" type="{}KwotyKwNarast"/&gt;
 *         &lt;element name="B_3.2" type="{}KwotyKwNarast"/&gt;
 *         &lt;element name="B_3.3" type="{}KwotyKwNarast"/&gt;
 *         &lt;element ref="{}B_4"/&gt;
 *         &lt;element name="B_4.1" type="{}KwotyKwNarast"/&gt;
 *         &lt;element name="B_4.2" type="{}KwotyKwNarast"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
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
public class Część_B {

    // Elements follow propOrder order, and each group element (B_2, B_3, B_4) comes directly
    // before the parts its Składniki names. B_1 has no nested type and no Składniki attribute.
    // Field names drop the dots of the XML names, so b_211 maps to "B_2.1.1". A null element is
    // omitted on marshalling despite required = true.
    @XmlElement(name = "B_1", required = true)
    protected KwotyKwNarast b_1;
    // B_2 and its parts use the KwotyDziesietneKwNarast base, while B_1, B_3, B_4 and their parts
    // use KwotyKwNarast. Changing one base for the other changes the element's schema type.
    @XmlElement(name = "B_2", required = true)
    protected B_2 b_2;
    @XmlElement(name = "B_2.1", required = true)
    protected KwotyDziesietneKwNarast b_21;
    // B_2.1.1 sits between B_2.1 and B_2.2 in the sequence, but it is not listed in B_2's default
    // Składniki "B_2.1 B_2.2".
    @XmlElement(name = "B_2.1.1", required = true)
    protected KwotyDziesietneKwNarast b_211;
    @XmlElement(name = "B_2.2", required = true)
    protected KwotyDziesietneKwNarast b_22;
    // B_3 groups exactly the three elements that follow it here, and B_4 groups the last two.
    @XmlElement(name = "B_3", required = true)
    protected B_3 b_3;
    @XmlElement(name = "B_3.1", required = true)
    protected KwotyKwNarast b_31;
    @XmlElement(name = "B_3.2", required = true)
    protected KwotyKwNarast b_32;
    @XmlElement(name = "B_3.3", required = true)
    protected KwotyKwNarast b_33;
    @XmlElement(name = "B_4", required = true)
    protected B_4 b_4;
    @XmlElement(name = "B_4.1", required = true)
    protected KwotyKwNarast b_41;
    @XmlElement(name = "B_4.2", required = true)
    protected KwotyKwNarast b_42;

    /**
     * Gets the value of the b_1 property.
     * 
     * @return possible object is {@link KwotyKwNarast }
     * 
     */
    public KwotyKwNarast getB_1() {
        return b_1;
    }

    /**
     * Sets the value of the b_1 property.
     * 
     * @param value
     *            allowed object is {@link KwotyKwNarast }
     * 
     */
    public void setB_1(KwotyKwNarast value) {
        this.b_1 = value;
    }

    /**
     * Gets the value of the b_2 property.
     * 
     * @return possible object is {@link B_2 }
     * 
     */
    public B_2 getB_2() {
        return b_2;
    }

    /**
     * Sets the value of the b_2 property.
     * 
     * @param value
     *            allowed object is {@link B_2 }
     * 
     */
    public void setB_2(B_2 value) {
        this.b_2 = value;
    }

    /**
     * Gets the value of the b_21 property.
     * 
     * @return possible object is {@link KwotyDziesietneKwNarast }
     * 
     */
    public KwotyDziesietneKwNarast getB_21() {
        return b_21;
    }

    /**
     * Sets the value of the b_21 property.
     * 
     * @param value
     *            allowed object is {@link KwotyDziesietneKwNarast }
     * 
     */
    public void setB_21(KwotyDziesietneKwNarast value) {
        this.b_21 = value;
    }

    /**
     * Gets the value of the b_211 property.
     * 
     * @return possible object is {@link KwotyDziesietneKwNarast }
     * 
     */
    public KwotyDziesietneKwNarast getB_211() {
        return b_211;
    }

    /**
     * Sets the value of the b_211 property.
     * 
     * @param value
     *            allowed object is {@link KwotyDziesietneKwNarast }
     * 
     */
    public void setB_211(KwotyDziesietneKwNarast value) {
        this.b_211 = value;
    }

    /**
     * Gets the value of the b_22 property.
     * 
     * @return possible object is {@link KwotyDziesietneKwNarast }
     * 
     */
    public KwotyDziesietneKwNarast getB_22() {
        return b_22;
    }

    /**
     * Sets the value of the b_22 property.
     * 
     * @param value
     *            allowed object is {@link KwotyDziesietneKwNarast }
     * 
     */
    public void setB_22(KwotyDziesietneKwNarast value) {
        this.b_22 = value;
    }

    /**
     * Gets the value of the b_3 property.
     * 
     * @return possible object is {@link B_3 }
     * 
     */
    public B_3 getB_3() {
        return b_3;
    }

    /**
     * Sets the value of the b_3 property.
     * 
     * @param value
     *            allowed object is {@link B_3 }
     * 
     */
    public void setB_3(B_3 value) {
        this.b_3 = value;
    }

    /**
     * Gets the value of the b_31 property.
     * 
     * @return possible object is {@link KwotyKwNarast }
     * 
     */
    public KwotyKwNarast getB_31() {
        return b_31;
    }

    /**
     * Sets the value of the b_31 property.
     * 
     * @param value
     *            allowed object is {@link KwotyKwNarast }
     * 
     */
    public void setB_31(KwotyKwNarast value) {
        this.b_31 = value;
    }

    /**
     * Gets the value of the b_32 property.
     * 
     * @return possible object is {@link KwotyKwNarast }
     * 
     */
    public KwotyKwNarast getB_32() {
        return b_32;
    }

    /**
     * Sets the value of the b_32 property.
     * 
     * @param value
     *            allowed object is {@link KwotyKwNarast }
     * 
     */
    public void setB_32(KwotyKwNarast value) {
        this.b_32 = value;
    }

    /**
     * Gets the value of the b_33 property.
     * 
     * @return possible object is {@link KwotyKwNarast }
     * 
     */
    public KwotyKwNarast getB_33() {
        return b_33;
    }

    /**
     * Sets the value of the b_33 property.
     * 
     * @param value
     *            allowed object is {@link KwotyKwNarast }
     * 
     */
    public void setB_33(KwotyKwNarast value) {
        this.b_33 = value;
    }

    /**
     * Gets the value of the b_4 property.
     * 
     * @return possible object is {@link B_4 }
     * 
     */
    public B_4 getB_4() {
        return b_4;
    }

    /**
     * Sets the value of the b_4 property.
     * 
     * @param value
     *            allowed object is {@link B_4 }
     * 
     */
    public void setB_4(B_4 value) {
        this.b_4 = value;
    }

    /**
     * Gets the value of the b_41 property.
     * 
     * @return possible object is {@link KwotyKwNarast }
     * 
     */
    public KwotyKwNarast getB_41() {
        return b_41;
    }

    /**
     * Sets the value of the b_41 property.
     * 
     * @param value
     *            allowed object is {@link KwotyKwNarast }
     * 
     */
    public void setB_41(KwotyKwNarast value) {
        this.b_41 = value;
    }

    /**
     * Gets the value of the b_42 property.
     * 
     * @return possible object is {@link KwotyKwNarast }
     * 
     */
    public KwotyKwNarast getB_42() {
        return b_42;
    }

    /**
     * Sets the value of the b_42 property.
     * 
     * @param value
     *            allowed object is {@link KwotyKwNarast }
     * 
     */
    public void setB_42(KwotyKwNarast value) {
        this.b_42 = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;extension base="{}KwotyDziesietneKwNarast"&gt;
     *       &lt;attribute name="Składniki" use="required" default="B_2.1 B_2.2" /&gt;
     *     &lt;/extension&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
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
         * This field is set only by the setter or from unmarshalled input. While it is null,
         * marshalling writes no Składniki attribute, even though the getter returns a default.
         */
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Gets the value of the składniki property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getSkładniki() {
            // The default lists the component element names separated by spaces. Renaming "B_2.1"
            // or "B_2.2" must be mirrored here. A null value restores this fallback.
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
         *            allowed object is {@link String }
         * 
         */
        public void setSkładniki(String value) {
            this.składniki = value;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;extension base="{}KwotyKwNarast"&gt;
     *       &lt;attribute name="Składniki" use="required" default="B_3.1 B_3.2 B_3.3" /&gt;
     *     &lt;/extension&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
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
         * Like B_2, the stored value is null unless it is set or read from input, and a null value
         * omits the attribute on output.
         */
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Gets the value of the składniki property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getSkładniki() {
            // The fallback names B_3.1, B_3.2 and B_3.3, the three elements right after B_3 in
            // propOrder. The names are separated by single spaces.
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
         *            allowed object is {@link String }
         * 
         */
        public void setSkładniki(String value) {
            this.składniki = value;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;extension base="{}KwotyKwNarast"&gt;
     *       &lt;attribute name="Składniki" use="required" default="B_4.1 B_4.2" /&gt;
     *     &lt;/extension&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class B_4
        extends KwotyKwNarast
    {

        /**
         * A null field means no Składniki attribute is marshalled. The getter's default is visible
         * only to Java callers.
         */
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Gets the value of the składniki property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getSkładniki() {
            // The fallback names B_4.1 and B_4.2, the two elements right after B_4. It must track
            // their XML names if those change.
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
         *            allowed object is {@link String }
         * 
         */
        public void setSkładniki(String value) {
            this.składniki = value;
        }

    }

}
