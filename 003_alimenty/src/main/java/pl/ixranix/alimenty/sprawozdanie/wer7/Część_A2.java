package pl.ixranix.alimenty.sprawozdanie.wer7;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, as in part A.1. The getters' defaults do not affect marshalled
 * output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"a2_1", "a2_11", "a2_12", "a2_13"})
@XmlRootElement(name = "Część_A.2")
public class Część_A2 {

    // The total element's type extends WydatkiDziesietneILiczbyKwNarast, not the base used in part
    // A.1. A1_1 and A2_1 are therefore not interchangeable.
    @XmlElement(name = "A.2_1", required = true)
    protected A2_1 a2_1;
    // "A.2_1.1" maps to a2_11. Parts carry no Składniki attribute.
    @XmlElement(name = "A.2_1.1", required = true)
    protected WydatkiDziesietneILiczbyKwNarast a2_11;
    @XmlElement(name = "A.2_1.2", required = true)
    protected WydatkiDziesietneILiczbyKwNarast a2_12;
    @XmlElement(name = "A.2_1.3", required = true)
    protected WydatkiDziesietneILiczbyKwNarast a2_13;

    /**
     * Gets the value of the a2_1 property.
     *
     * @return possible object is
     * {@link A2_1 }
     */
    public A2_1 getA2_1() {
        return a2_1;
    }

    /**
     * Sets the value of the a2_1 property.
     *
     * @param value allowed object is
     *              {@link A2_1 }
     */
    public void setA2_1(A2_1 value) {
        this.a2_1 = value;
    }

    /**
     * Gets the value of the a2_11 property.
     *
     * @return possible object is
     * {@link WydatkiDziesietneILiczbyKwNarast }
     */
    public WydatkiDziesietneILiczbyKwNarast getA2_11() {
        return a2_11;
    }

    /**
     * Sets the value of the a2_11 property.
     *
     * @param value allowed object is
     *              {@link WydatkiDziesietneILiczbyKwNarast }
     */
    public void setA2_11(WydatkiDziesietneILiczbyKwNarast value) {
        this.a2_11 = value;
    }

    /**
     * Gets the value of the a2_12 property.
     *
     * @return possible object is
     * {@link WydatkiDziesietneILiczbyKwNarast }
     */
    public WydatkiDziesietneILiczbyKwNarast getA2_12() {
        return a2_12;
    }

    /**
     * Sets the value of the a2_12 property.
     *
     * @param value allowed object is
     *              {@link WydatkiDziesietneILiczbyKwNarast }
     */
    public void setA2_12(WydatkiDziesietneILiczbyKwNarast value) {
        this.a2_12 = value;
    }

    /**
     * Gets the value of the a2_13 property.
     *
     * @return possible object is
     * {@link WydatkiDziesietneILiczbyKwNarast }
     */
    public WydatkiDziesietneILiczbyKwNarast getA2_13() {
        return a2_13;
    }

    /**
     * Sets the value of the a2_13 property.
     *
     * @param value allowed object is
     *              {@link WydatkiDziesietneILiczbyKwNarast }
     */
    public void setA2_13(WydatkiDziesietneILiczbyKwNarast value) {
        this.a2_13 = value;
    }

    /**
     * <p>Java class for anonymous complex type.
     * <p>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{}WydatkiDziesietneILiczbyKwNarast">
     *       &lt;attribute name="Składniki" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class A2_1
            extends WydatkiDziesietneILiczbyKwNarast {

        /**
         * A null field produces no attribute on marshalling. JAXB does not enforce required unless
         * schema validation is turned on.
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
            // The fallback lists the XML names of this section's three parts, not the Java field
            // names. Renaming those elements means changing this string too.
            if (składniki == null) {
                return "A.2_1.1 A.2_1.2 A.2_1.3";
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
