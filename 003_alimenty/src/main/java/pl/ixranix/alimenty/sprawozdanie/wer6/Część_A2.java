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
 *         &lt;element ref="{}A.2_1"/&gt;
 *         &lt;element name="A.2_1.1" type="{}WydatkiILiczbyKwNarast"/&gt;
 *         &lt;element name="A.2_1.2" type="{}WydatkiILiczbyKwNarast"/&gt;
 *         &lt;element name="A.2_1.3" type="{}WydatkiILiczbyKwNarast"/&gt;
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
    "a2_1",
    "a2_11",
    "a2_12",
    "a2_13"
})
@XmlRootElement(name = "Część_A.2")
public class Część_A2 {

    // Elements are marshalled in propOrder order: A.2_1 comes before its parts A.2_1.1 to A.2_1.3.
    // The fields drop the dots of the XML names, so a2_12 maps to "A.2_1.2".
    @XmlElement(name = "A.2_1", required = true)
    protected A2_1 a2_1;
    // These parts use the same base type as A.2_1, but only the nested A2_1 adds the Składniki
    // attribute.
    @XmlElement(name = "A.2_1.1", required = true)
    protected WydatkiILiczbyKwNarast a2_11;
    @XmlElement(name = "A.2_1.2", required = true)
    protected WydatkiILiczbyKwNarast a2_12;
    @XmlElement(name = "A.2_1.3", required = true)
    protected WydatkiILiczbyKwNarast a2_13;

    /**
     * Gets the value of the a2_1 property.
     * 
     * @return possible object is {@link A2_1 }
     * 
     */
    public A2_1 getA2_1() {
        return a2_1;
    }

    /**
     * Sets the value of the a2_1 property.
     * 
     * @param value
     *            allowed object is {@link A2_1 }
     * 
     */
    public void setA2_1(A2_1 value) {
        this.a2_1 = value;
    }

    /**
     * Gets the value of the a2_11 property.
     * 
     * @return possible object is {@link WydatkiILiczbyKwNarast }
     * 
     */
    public WydatkiILiczbyKwNarast getA2_11() {
        return a2_11;
    }

    /**
     * Sets the value of the a2_11 property.
     * 
     * @param value
     *            allowed object is {@link WydatkiILiczbyKwNarast }
     * 
     */
    public void setA2_11(WydatkiILiczbyKwNarast value) {
        this.a2_11 = value;
    }

    /**
     * Gets the value of the a2_12 property.
     * 
     * @return possible object is {@link WydatkiILiczbyKwNarast }
     * 
     */
    public WydatkiILiczbyKwNarast getA2_12() {
        return a2_12;
    }

    /**
     * Sets the value of the a2_12 property.
     * 
     * @param value
     *            allowed object is {@link WydatkiILiczbyKwNarast }
     * 
     */
    public void setA2_12(WydatkiILiczbyKwNarast value) {
        this.a2_12 = value;
    }

    /**
     * Gets the value of the a2_13 property.
     * 
     * @return possible object is {@link WydatkiILiczbyKwNarast }
     * 
     */
    public WydatkiILiczbyKwNarast getA2_13() {
        return a2_13;
    }

    /**
     * Sets the value of the a2_13 property.
     * 
     * @param value
     *            allowed object is {@link WydatkiILiczbyKwNarast }
     * 
     */
    public void setA2_13(WydatkiILiczbyKwNarast value) {
        this.a2_13 = value;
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
     *     &lt;extension base="{}WydatkiILiczbyKwNarast"&gt;
     *       &lt;attribute name="Składniki" use="required" default="A.2_1.1 A.2_1.2 A.2_1.3" /&gt;
     *     &lt;/extension&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class A2_1
        extends WydatkiILiczbyKwNarast
    {

        /**
         * The field stays null unless it is set or unmarshalled, and a null field leaves Składniki
         * out of the marshalled XML.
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
            // The default names the three sibling elements of this class. If any of their XML
            // names change, this string must follow. Passing null to the setter restores this
            // fallback.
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
         *            allowed object is {@link String }
         * 
         */
        public void setSkładniki(String value) {
            this.składniki = value;
        }

    }

}
