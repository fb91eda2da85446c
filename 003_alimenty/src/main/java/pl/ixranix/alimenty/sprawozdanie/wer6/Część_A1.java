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
 *         &lt;element ref="{}A.1_1"/&gt;
 *         &lt;element name="A.1_1.1" type="{}WydatkiILiczbyKwNarast"/&gt;
 *         &lt;element name="A.1_1.2" type="{}WydatkiILiczbyKwNarast"/&gt;
 *         &lt;element name="A.1_1.3" type="{}WydatkiILiczbyKwNarast"/&gt;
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
    "a1_1",
    "a1_11",
    "a1_12",
    "a1_13"
})
@XmlRootElement(name = "Część_A.1")
public class Część_A1 {

    // Elements are marshalled in propOrder order: A.1_1 first, then its three parts. The XML names
    // contain dots, so each field drops them: a1_11 maps to "A.1_1.1", and a1_13 maps to
    // "A.1_1.3".
    @XmlElement(name = "A.1_1", required = true)
    protected A1_1 a1_1;
    // The three parts share the base type of A.1_1 but carry no Składniki attribute. Only the
    // nested A1_1 adds it.
    @XmlElement(name = "A.1_1.1", required = true)
    protected WydatkiILiczbyKwNarast a1_11;
    @XmlElement(name = "A.1_1.2", required = true)
    protected WydatkiILiczbyKwNarast a1_12;
    @XmlElement(name = "A.1_1.3", required = true)
    protected WydatkiILiczbyKwNarast a1_13;

    /**
     * Gets the value of the a1_1 property.
     * 
     * @return possible object is {@link A1_1 }
     * 
     */
    public A1_1 getA1_1() {
        return a1_1;
    }

    /**
     * Sets the value of the a1_1 property.
     * 
     * @param value
     *            allowed object is {@link A1_1 }
     * 
     */
    public void setA1_1(A1_1 value) {
        this.a1_1 = value;
    }

    /**
     * Gets the value of the a1_11 property.
     * 
     * @return possible object is {@link WydatkiILiczbyKwNarast }
     * 
     */
    public WydatkiILiczbyKwNarast getA1_11() {
        return a1_11;
    }

    /**
     * Sets the value of the a1_11 property.
     * 
     * @param value
     *            allowed object is {@link WydatkiILiczbyKwNarast }
     * 
     */
    public void setA1_11(WydatkiILiczbyKwNarast value) {
        this.a1_11 = value;
    }

    /**
     * Gets the value of the a1_12 property.
     * 
     * @return possible object is {@link WydatkiILiczbyKwNarast }
     * 
     */
    public WydatkiILiczbyKwNarast getA1_12() {
        return a1_12;
    }

    /**
     * Sets the value of the a1_12 property.
     * 
     * @param value
     *            allowed object is {@link WydatkiILiczbyKwNarast }
     * 
     */
    public void setA1_12(WydatkiILiczbyKwNarast value) {
        this.a1_12 = value;
    }

    /**
     * Gets the value of the a1_13 property.
     * 
     * @return possible object is {@link WydatkiILiczbyKwNarast }
     * 
     */
    public WydatkiILiczbyKwNarast getA1_13() {
        return a1_13;
    }

    /**
     * Sets the value of the a1_13 property.
     * 
     * @param value
     *            allowed object is {@link WydatkiILiczbyKwNarast }
     * 
     */
    public void setA1_13(WydatkiILiczbyKwNarast value) {
        this.a1_13 = value;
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
     *       &lt;attribute name="Składniki" use="required" default="A.1_1.1 A.1_1.2 A.1_1.3" /&gt;
     *     &lt;/extension&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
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
         * This field is set only by the setter or when read from input. While it is null,
         * marshalling writes no Składniki attribute, whatever the getter returns.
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
            // The fallback lists the XML names of this class's three sibling elements, separated
            // by spaces. Renaming any of those elements means changing this string as well.
            // Setting null brings the fallback back.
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
         *            allowed object is {@link String }
         * 
         */
        public void setSkładniki(String value) {
            this.składniki = value;
        }

    }

}
