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
public class CzescD1 {

    // This part uses KwotyKwNienarast throughout, unlike the KwotyKwNarast types in parts B and C.
    // propOrder keeps each group element ahead of its components, down to the third level at
    // D.1_1.1.1.
    @XmlElement(name = "D.1_1", required = true)
    protected KwotyKwNienarast d1_1;
    @XmlElement(name = "D.1_1.1", required = true)
    protected KwotyKwNienarast d1_11;
    // D.1_1.1.1 is nested below D.1_1.1, which in turn is nested below D.1_1. None of the three
    // has a Składniki attribute, so the nesting appears only in the names and the order.
    @XmlElement(name = "D.1_1.1.1", required = true)
    protected KwotyKwNienarast d1_111;
    // D.1_2 is followed by its three components, D.1_2.1 to D.1_2.3, all of the same plain type.
    @XmlElement(name = "D.1_2", required = true)
    protected KwotyKwNienarast d1_2;
    @XmlElement(name = "D.1_2.1", required = true)
    protected KwotyKwNienarast d1_21;
    @XmlElement(name = "D.1_2.2", required = true)
    protected KwotyKwNienarast d1_22;
    @XmlElement(name = "D.1_2.3", required = true)
    protected KwotyKwNienarast d1_23;
    // D.1_3 has four components, D.1_3.1 to D.1_3.4, which is the largest group in this part. It
    // is still a plain KwotyKwNienarast with no Składniki attribute.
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
    // Only D.1_4 has its own subclass, which adds Składniki to KwotyKwNienarast. setD1_4 therefore
    // takes a D1_4, and a plain KwotyKwNienarast will not compile there.
    @XmlElement(name = "D.1_4", required = true)
    protected CzescD1.D1_4 d1_4;
    @XmlElement(name = "D.1_4.1", required = true)
    protected KwotyKwNienarast d1_41;
    @XmlElement(name = "D.1_4.2", required = true)
    protected KwotyKwNienarast d1_42;

    /**
     * Gets the value of the d1_1 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_1() {
        return d1_1;
    }

    /**
     * Sets the value of the d1_1 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_1(KwotyKwNienarast value) {
        this.d1_1 = value;
    }

    /**
     * Gets the value of the d1_11 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_11() {
        return d1_11;
    }

    /**
     * Sets the value of the d1_11 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_11(KwotyKwNienarast value) {
        this.d1_11 = value;
    }

    /**
     * Gets the value of the d1_111 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_111() {
        return d1_111;
    }

    /**
     * Sets the value of the d1_111 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_111(KwotyKwNienarast value) {
        this.d1_111 = value;
    }

    /**
     * Gets the value of the d1_2 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_2() {
        return d1_2;
    }

    /**
     * Sets the value of the d1_2 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_2(KwotyKwNienarast value) {
        this.d1_2 = value;
    }

    /**
     * Gets the value of the d1_21 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_21() {
        return d1_21;
    }

    /**
     * Sets the value of the d1_21 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_21(KwotyKwNienarast value) {
        this.d1_21 = value;
    }

    /**
     * Gets the value of the d1_22 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_22() {
        return d1_22;
    }

    /**
     * Sets the value of the d1_22 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_22(KwotyKwNienarast value) {
        this.d1_22 = value;
    }

    /**
     * Gets the value of the d1_23 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_23() {
        return d1_23;
    }

    /**
     * Sets the value of the d1_23 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_23(KwotyKwNienarast value) {
        this.d1_23 = value;
    }

    /**
     * Gets the value of the d1_3 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_3() {
        return d1_3;
    }

    /**
     * Sets the value of the d1_3 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_3(KwotyKwNienarast value) {
        this.d1_3 = value;
    }

    /**
     * Gets the value of the d1_31 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_31() {
        return d1_31;
    }

    /**
     * Sets the value of the d1_31 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_31(KwotyKwNienarast value) {
        this.d1_31 = value;
    }

    /**
     * Gets the value of the d1_32 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_32() {
        return d1_32;
    }

    /**
     * Sets the value of the d1_32 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_32(KwotyKwNienarast value) {
        this.d1_32 = value;
    }

    /**
     * Gets the value of the d1_33 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_33() {
        return d1_33;
    }

    /**
     * Sets the value of the d1_33 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_33(KwotyKwNienarast value) {
        this.d1_33 = value;
    }

    /**
     * Gets the value of the d1_34 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_34() {
        return d1_34;
    }

    /**
     * Sets the value of the d1_34 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_34(KwotyKwNienarast value) {
        this.d1_34 = value;
    }

    /**
     * Gets the value of the d1_4 property.
     *
     * @return possible object is
     * {@link CzescD1.D1_4 }
     */
    public CzescD1.D1_4 getD1_4() {
        return d1_4;
    }

    /**
     * Sets the value of the d1_4 property.
     *
     * @param value allowed object is
     *              {@link CzescD1.D1_4 }
     */
    public void setD1_4(CzescD1.D1_4 value) {
        this.d1_4 = value;
    }

    /**
     * Gets the value of the d1_41 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_41() {
        return d1_41;
    }

    /**
     * Sets the value of the d1_41 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_41(KwotyKwNienarast value) {
        this.d1_41 = value;
    }

    /**
     * Gets the value of the d1_42 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD1_42() {
        return d1_42;
    }

    /**
     * Sets the value of the d1_42 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD1_42(KwotyKwNienarast value) {
        this.d1_42 = value;
    }

    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class D1_4
            extends KwotyKwNienarast {

        /**
         * The field stays null until it is set. Because binding goes through the field, no
         * attribute is written in that case, even though the getter reports a default.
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
            // The default strings are XML element names that keep their dots, such as D.1_4.1.
            // They are not the Java field names d1_41 and d1_42. Only null falls back; any other
            // value, even a blank one, is returned unchanged.
            if (składniki == null) {
                return "D.1_4.1 D.1_4.2";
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
