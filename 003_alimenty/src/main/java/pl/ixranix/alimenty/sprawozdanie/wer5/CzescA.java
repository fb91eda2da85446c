package pl.ixranix.alimenty.sprawozdanie.wer5;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"a_1", "a_11", "a_12", "a_13"})
@XmlRootElement(name = "Część_A")
public class CzescA {

    // propOrder puts A_1 ahead of A_1.1 to A_1.3. A_1 has its own nested class only to add the
    // Składniki attribute to the shared type.
    @XmlElement(name = "A_1", required = true)
    protected CzescA.A_1 a_1;
    @XmlElement(name = "A_1.1", required = true)
    protected WydatkiILiczbyKwNarast a_11;
    @XmlElement(name = "A_1.2", required = true)
    protected WydatkiILiczbyKwNarast a_12;
    @XmlElement(name = "A_1.3", required = true)
    protected WydatkiILiczbyKwNarast a_13;

    /**
     * Gets the value of the a_1 property.
     *
     * @return possible object is
     * {@link CzescA.A_1 }
     */
    public CzescA.A_1 getA_1() {
        return a_1;
    }

    /**
     * Sets the value of the a_1 property.
     *
     * @param value allowed object is
     *              {@link CzescA.A_1 }
     */
    public void setA_1(CzescA.A_1 value) {
        this.a_1 = value;
    }

    /**
     * Gets the value of the a_11 property.
     *
     * @return possible object is
     * {@link WydatkiILiczbyKwNarast }
     */
    public WydatkiILiczbyKwNarast getA_11() {
        return a_11;
    }

    /**
     * Sets the value of the a_11 property.
     *
     * @param value allowed object is
     *              {@link WydatkiILiczbyKwNarast }
     */
    public void setA_11(WydatkiILiczbyKwNarast value) {
        this.a_11 = value;
    }

    /**
     * Gets the value of the a_12 property.
     *
     * @return possible object is
     * {@link WydatkiILiczbyKwNarast }
     */
    public WydatkiILiczbyKwNarast getA_12() {
        return a_12;
    }

    /**
     * Sets the value of the a_12 property.
     *
     * @param value allowed object is
     *              {@link WydatkiILiczbyKwNarast }
     */
    public void setA_12(WydatkiILiczbyKwNarast value) {
        this.a_12 = value;
    }

    /**
     * Gets the value of the a_13 property.
     *
     * @return possible object is
     * {@link WydatkiILiczbyKwNarast }
     */
    public WydatkiILiczbyKwNarast getA_13() {
        return a_13;
    }

    /**
     * Sets the value of the a_13 property.
     *
     * @param value allowed object is
     *              {@link WydatkiILiczbyKwNarast }
     */
    public void setA_13(WydatkiILiczbyKwNarast value) {
        this.a_13 = value;
    }

    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class A_1
            extends WydatkiILiczbyKwNarast {

        /**
         * This attribute is added on top of the inherited WydatkiILiczbyKwNarast content. Until it
         * is set, the field stays null and no attribute is written, even though the getter reports
         * a default.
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
            // The default lists the sibling element names in propOrder order, separated by single
            // spaces. They are XML names such as A_1.1, not Java field names such as a_11.
            if (składniki == null) {
                return "A_1.1 A_1.2 A_1.3";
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
