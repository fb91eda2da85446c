package pl.ixranix.alimenty.sprawozdanie.wer7;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes these fields directly rather than going through the getters and setters.
 * Any getter logic, such as the Składniki default below, therefore never reaches the marshalled
 * XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"a1_1", "a1_11", "a1_12", "a1_13"})
@XmlRootElement(name = "Część_A.1")
public class Część_A1 {

    // Field names drop the dots of the XML names, so "A.1_1.1" maps to a1_11. The total row A.1_1
    // is written before its parts.
    @XmlElement(name = "A.1_1", required = true)
    protected A1_1 a1_1;
    // The three parts use the plain base type and carry no Składniki attribute. Only the total row
    // lists its components.
    @XmlElement(name = "A.1_1.1", required = true)
    protected WydatkiILiczbyKwNarast a1_11;
    @XmlElement(name = "A.1_1.2", required = true)
    protected WydatkiILiczbyKwNarast a1_12;
    @XmlElement(name = "A.1_1.3", required = true)
    protected WydatkiILiczbyKwNarast a1_13;

    /**
     * Gets the value of the a1_1 property.
     *
     * @return possible object is
     * {@link A1_1 }
     */
    public A1_1 getA1_1() {
        return a1_1;
    }

    /**
     * Sets the value of the a1_1 property.
     *
     * @param value allowed object is
     *              {@link A1_1 }
     */
    public void setA1_1(A1_1 value) {
        this.a1_1 = value;
    }

    /**
     * Gets the value of the a1_11 property.
     *
     * @return possible object is
     * {@link WydatkiILiczbyKwNarast }
     */
    public WydatkiILiczbyKwNarast getA1_11() {
        return a1_11;
    }

    /**
     * Sets the value of the a1_11 property.
     *
     * @param value allowed object is
     *              {@link WydatkiILiczbyKwNarast }
     */
    public void setA1_11(WydatkiILiczbyKwNarast value) {
        this.a1_11 = value;
    }

    /**
     * Gets the value of the a1_12 property.
     *
     * @return possible object is
     * {@link WydatkiILiczbyKwNarast }
     */
    public WydatkiILiczbyKwNarast getA1_12() {
        return a1_12;
    }

    /**
     * Sets the value of the a1_12 property.
     *
     * @param value allowed object is
     *              {@link WydatkiILiczbyKwNarast }
     */
    public void setA1_12(WydatkiILiczbyKwNarast value) {
        this.a1_12 = value;
    }

    /**
     * Gets the value of the a1_13 property.
     *
     * @return possible object is
     * {@link WydatkiILiczbyKwNarast }
     */
    public WydatkiILiczbyKwNarast getA1_13() {
        return a1_13;
    }

    /**
     * Sets the value of the a1_13 property.
     *
     * @param value allowed object is
     *              {@link WydatkiILiczbyKwNarast }
     */
    public void setA1_13(WydatkiILiczbyKwNarast value) {
        this.a1_13 = value;
    }

    /**
     * <p>Java class for anonymous complex type.
     * <p>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{}WydatkiILiczbyKwNarast">
     *       &lt;attribute name="Składniki" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class A1_1
            extends WydatkiILiczbyKwNarast {

        /**
         * required only shapes a generated schema. Without a Schema set for validation, JAXB does
         * not check it, and a null field writes no attribute.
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
            // When the attribute is absent, this returns the space-separated XML names of the
            // three part elements below. The field itself stays null, so the XML still omits the
            // attribute.
            if (składniki == null) {
                return "A.1_1.1 A.1_1.2 A.1_1.3";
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
