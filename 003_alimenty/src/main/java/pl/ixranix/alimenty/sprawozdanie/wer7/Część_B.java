package pl.ixranix.alimenty.sprawozdanie.wer7;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means the Składniki defaults in the nested getters are never written out. Only
 * values set explicitly appear in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"b_1", "b_2", "b_21", "b_211", "b_22", "b_3", "b_31", "b_32", "b_33", "b_4", "b_41", "b_42"})
@XmlRootElement(name = "Część_B")
public class Część_B {

    // B_1 stands alone. It uses the plain KwotyKwNarast type, with no nested class and no
    // Składniki attribute.
    @XmlElement(name = "B_1", required = true)
    protected KwotyKwNarast b_1;
    // B_2 extends KwotyDziesietneKwNarast. Its parts B_2.1, B_2.1.1 and B_2.2 share that base,
    // unlike the other rows in this part.
    @XmlElement(name = "B_2", required = true)
    protected B_2 b_2;
    // "B_2.1" maps to b_21 and "B_2.1.1" to b_211. B_2.1 has a sub-part but uses a plain type, so
    // nothing in the XML links it to b_211.
    @XmlElement(name = "B_2.1", required = true)
    protected KwotyDziesietneKwNarast b_21;
    @XmlElement(name = "B_2.1.1", required = true)
    protected KwotyDziesietneKwNarast b_211;
    @XmlElement(name = "B_2.2", required = true)
    protected KwotyDziesietneKwNarast b_22;
    // B_3 and B_4 use their own nested classes, which add Składniki to KwotyKwNarast. Their parts
    // stay plain KwotyKwNarast.
    @XmlElement(name = "B_3", required = true)
    protected B_3 b_3;
    @XmlElement(name = "B_3.1", required = true)
    protected KwotyKwNarast b_31;
    @XmlElement(name = "B_3.2", required = true)
    protected KwotyKwNarast b_32;
    @XmlElement(name = "B_3.3", required = true)
    protected KwotyKwNarast b_33;
    // The total for B_4.1 and B_4.2. It is written after all of section B_3.
    @XmlElement(name = "B_4", required = true)
    protected B_4 b_4;
    @XmlElement(name = "B_4.1", required = true)
    protected KwotyKwNarast b_41;
    @XmlElement(name = "B_4.2", required = true)
    protected KwotyKwNarast b_42;

    /**
     * Gets the value of the b_1 property.
     *
     * @return possible object is
     * {@link KwotyKwNarast }
     */
    public KwotyKwNarast getB_1() {
        return b_1;
    }

    /**
     * Sets the value of the b_1 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNarast }
     */
    public void setB_1(KwotyKwNarast value) {
        this.b_1 = value;
    }

    /**
     * Gets the value of the b_2 property.
     *
     * @return possible object is
     * {@link B_2 }
     */
    public B_2 getB_2() {
        return b_2;
    }

    /**
     * Sets the value of the b_2 property.
     *
     * @param value allowed object is
     *              {@link B_2 }
     */
    public void setB_2(B_2 value) {
        this.b_2 = value;
    }

    /**
     * Gets the value of the b_21 property.
     *
     * @return possible object is
     * {@link KwotyDziesietneKwNarast }
     */
    public KwotyDziesietneKwNarast getB_21() {
        return b_21;
    }

    /**
     * Sets the value of the b_21 property.
     *
     * @param value allowed object is
     *              {@link KwotyDziesietneKwNarast }
     */
    public void setB_21(KwotyDziesietneKwNarast value) {
        this.b_21 = value;
    }

    /**
     * Gets the value of the b_211 property.
     *
     * @return possible object is
     * {@link KwotyDziesietneKwNarast }
     */
    public KwotyDziesietneKwNarast getB_211() {
        return b_211;
    }

    /**
     * Sets the value of the b_211 property.
     *
     * @param value allowed object is
     *              {@link KwotyDziesietneKwNarast }
     */
    public void setB_211(KwotyDziesietneKwNarast value) {
        this.b_211 = value;
    }

    /**
     * Gets the value of the b_22 property.
     *
     * @return possible object is
     * {@link KwotyDziesietneKwNarast }
     */
    public KwotyDziesietneKwNarast getB_22() {
        return b_22;
    }

    /**
     * Sets the value of the b_22 property.
     *
     * @param value allowed object is
     *              {@link KwotyDziesietneKwNarast }
     */
    public void setB_22(KwotyDziesietneKwNarast value) {
        this.b_22 = value;
    }

    /**
     * Gets the value of the b_3 property.
     *
     * @return possible object is
     * {@link B_3 }
     */
    public B_3 getB_3() {
        return b_3;
    }

    /**
     * Sets the value of the b_3 property.
     *
     * @param value allowed object is
     *              {@link B_3 }
     */
    public void setB_3(B_3 value) {
        this.b_3 = value;
    }

    /**
     * Gets the value of the b_31 property.
     *
     * @return possible object is
     * {@link KwotyKwNarast }
     */
    public KwotyKwNarast getB_31() {
        return b_31;
    }

    /**
     * Sets the value of the b_31 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNarast }
     */
    public void setB_31(KwotyKwNarast value) {
        this.b_31 = value;
    }

    /**
     * Gets the value of the b_32 property.
     *
     * @return possible object is
     * {@link KwotyKwNarast }
     */
    public KwotyKwNarast getB_32() {
        return b_32;
    }

    /**
     * Sets the value of the b_32 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNarast }
     */
    public void setB_32(KwotyKwNarast value) {
        this.b_32 = value;
    }

    /**
     * Gets the value of the b_33 property.
     *
     * @return possible object is
     * {@link KwotyKwNarast }
     */
    public KwotyKwNarast getB_33() {
        return b_33;
    }

    /**
     * Sets the value of the b_33 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNarast }
     */
    public void setB_33(KwotyKwNarast value) {
        this.b_33 = value;
    }

    /**
     * Gets the value of the b_4 property.
     *
     * @return possible object is
     * {@link B_4 }
     */
    public B_4 getB_4() {
        return b_4;
    }

    /**
     * Sets the value of the b_4 property.
     *
     * @param value allowed object is
     *              {@link B_4 }
     */
    public void setB_4(B_4 value) {
        this.b_4 = value;
    }

    /**
     * Gets the value of the b_41 property.
     *
     * @return possible object is
     * {@link KwotyKwNarast }
     */
    public KwotyKwNarast getB_41() {
        return b_41;
    }

    /**
     * Sets the value of the b_41 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNarast }
     */
    public void setB_41(KwotyKwNarast value) {
        this.b_41 = value;
    }

    /**
     * Gets the value of the b_42 property.
     *
     * @return possible object is
     * {@link KwotyKwNarast }
     */
    public KwotyKwNarast getB_42() {
        return b_42;
    }

    /**
     * Sets the value of the b_42 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNarast }
     */
    public void setB_42(KwotyKwNarast value) {
        this.b_42 = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * <p>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{}KwotyDziesietneKwNarast">
     *       &lt;attribute name="Składniki" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class B_2
            extends KwotyDziesietneKwNarast {

        /**
         * The attribute is written only when the field is set. required is not checked during
         * plain marshalling.
         */
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Gets the value of the składniki property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getSkładniki() {
            // The default names only the direct parts B_2.1 and B_2.2. It leaves out B_2.1.1,
            // which sits one level deeper.
            if (składniki == null) {
                return "B_2.1 B_2.2";
            } else {
                return składniki;
            }
        }

        /**
         * Sets the value of the składniki property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setSkładniki(String value) {
            this.składniki = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * <p>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{}KwotyKwNarast">
     *       &lt;attribute name="Składniki" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class B_3
            extends KwotyKwNarast {

        /**
         * The attribute is written only when the field is non-null. The getter's default is never
         * marshalled.
         */
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Gets the value of the składniki property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getSkładniki() {
            // When the field is null, this returns the XML names of the three parts of B_3, in
            // their document order.
            if (składniki == null) {
                return "B_3.1 B_3.2 B_3.3";
            } else {
                return składniki;
            }
        }

        /**
         * Sets the value of the składniki property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setSkładniki(String value) {
            this.składniki = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * <p>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{}KwotyKwNarast">
     *       &lt;attribute name="Składniki" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class B_4
            extends KwotyKwNarast {

        /**
         * As in B_3, a null field means no attribute appears in the output.
         */
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Gets the value of the składniki property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getSkładniki() {
            // When the field is null, this returns the XML names of B_4's two parts. Keep it in
            // step with the element names of b_41 and b_42.
            if (składniki == null) {
                return "B_4.1 B_4.2";
            } else {
                return składniki;
            }
        }

        /**
         * Sets the value of the składniki property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setSkładniki(String value) {
            this.składniki = value;
        }

    }

}
