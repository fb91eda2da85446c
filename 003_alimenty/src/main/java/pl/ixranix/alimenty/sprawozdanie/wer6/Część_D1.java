package pl.ixranix.alimenty.sprawozdanie.wer6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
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
public class Część_D1 {

    // JAXB writes these elements in propOrder order, not field order. Each propOrder entry must
    // match a field name exactly, or building the JAXBContext fails. Field names are the XML names
    // with the dots dropped, so D.1_1.1.1 becomes d1_111.
    @XmlElement(name = "D.1_1", required = true)
    protected KwotyKwNienarast d1_1;
    // required = true describes the mapped type only. Nothing in this class keeps the field from
    // staying null.
    @XmlElement(name = "D.1_1.1", required = true)
    protected KwotyKwNienarast d1_11;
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
    // This field alone is typed D1_4 rather than KwotyKwNienarast, so the D.1_4 element can carry
    // the Składniki attribute on top of what KwotyKwNienarast binds.
    @XmlElement(name = "D.1_4", required = true)
    protected D1_4 d1_4;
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
        // Getters return the stored object itself, not a copy. Changes made through the result
        // show up in this instance and in any later marshalling.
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
        // Setters store whatever reference they receive, null included. A null element is left out
        // of the marshalled XML rather than written empty.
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
     *     {@link Część_D1.D1_4 }
     *     
     */
    public D1_4 getD1_4() {
        return d1_4;
    }

    /**
     * Sets the value of the d1_4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Część_D1.D1_4 }
     *     
     */
    public void setD1_4(D1_4 value) {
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


    // Anonymous nested type used only for the D.1_4 element. Being static, it needs no outer
    // instance, which lets JAXB create it on its own.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class D1_4
        extends KwotyKwNienarast
    {

        /**
         * Only D.1_4 has this attribute. The field name contains a non-ASCII letter, so the
         * sources must be compiled with an encoding that keeps it.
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
            // With field access the marshaller reads the field, not this getter, so this fallback
            // is seen only by Java callers. A null field is marshalled with no Składniki attribute
            // at all. An empty string is not null and comes back as it is.
            if (składniki == null) {
                // The fallback lists, space-separated, the XML names given to d1_41 and d1_42 in
                // the outer class. Renaming either element means changing this string too.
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
            // Passing null makes the getter report the default list again, while marshalled output
            // leaves the attribute out.
            this.składniki = value;
        }

    }

}
