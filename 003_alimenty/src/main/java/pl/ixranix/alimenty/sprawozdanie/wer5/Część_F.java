package pl.ixranix.alimenty.sprawozdanie.wer5;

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
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="F_1" type="{}Działania"&gt;
 *           &lt;attribute name="Składniki" use="required"&gt;
 *             &lt;simpleType&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *                 &lt;enumeration value="F_1.1 F_1.2"/&gt;
 *               &lt;/restriction&gt;
 *             &lt;/simpleType&gt;
 *           &lt;/attribute&gt;
 *         &lt;/element&gt;
 *         &lt;element name="F_1.1" type="{}Działania"/&gt;
 *         &lt;element name="F_1.2" type="{}Działania"/&gt;
 *         &lt;element name="F_1.2.1" type="{}Działania"/&gt;
 *         &lt;element name="F_2" type="{}Działania"/&gt;
 *         &lt;element name="F_3" type="{}Działania"/&gt;
 *         &lt;element name="F_3.1" type="{}Działania"/&gt;
 *         &lt;element name="F_4" type="{}Działania"/&gt;
 *         &lt;element name="F_5" type="{}Działania"/&gt;
 *         &lt;element name="F_6" type="{}Działania"/&gt;
 *         &lt;element name="F_7" type="{}Działania"/&gt;
 *         &lt;element name="F_8" type="{}Działania"/&gt;
 *         &lt;element name="F_9" type="{}Działania"/&gt;
 *         &lt;element name="F_10" type="{}Działania"/&gt;
 *         &lt;element name="F_11" type="{}Działania"/&gt;
 *         &lt;element name="F_11.1" type="{}Działania"/&gt;
 *         &lt;element name="F_12" type="{}Działania"/&gt;
 *         &lt;element name="F_13" type="{}Działania"/&gt;
 *         &lt;element name="F_14" type="{}Działania"/&gt;
 *         &lt;element name="F_15" type="{}Działania"/&gt;
 *         &lt;element name="F_16" type="{}Działania"/&gt;
 *         &lt;element name="F_17" type="{}Działania"/&gt;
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
    "f_1",
    "f1_1",
    "f1_2",
    "f_121",
    "f_2",
    "f_3",
    "f_31",
    "f_4",
    "f_5",
    "f_6",
    "f_7",
    "f_8",
    "f_9",
    "f_10",
    "f_11",
    "f_111",
    "f_12",
    "f_13",
    "f_14",
    "f_15",
    "f_16",
    "f_17"
})
@XmlRootElement(name = "Część_F")
public class Część_F {

    // F_1 is the only element here with its own subclass: besides the inherited Podjęte and
    // Skuteczne it carries the Składniki attribute. The field name must stay "f_1" because
    // propOrder lists field names, and an entry that matches no field makes JAXBContext creation
    // fail.
    @XmlElement(name = "F_1", required = true)
    protected Część_F.F_1 f_1;
    // XML names with dots cannot be Java names, so F_1.1 maps to f1_1 while F_1.2.1 maps to f_121.
    // The name attribute, not the field name, fixes the tag that is read and written.
    @XmlElement(name = "F_1.1", required = true)
    protected Działania f1_1;
    @XmlElement(name = "F_1.2", required = true)
    protected Działania f1_2;
    // F_1.2.1 comes after F_1.2 and before F_2 in propOrder, matching the schema sequence. Moving
    // it changes the output order and breaks the sequence.
    @XmlElement(name = "F_1.2.1", required = true)
    protected Działania f_121;
    // required=true only marks the element as mandatory in generated schemas. Without a schema set
    // on the unmarshaller, a missing element is left null. A null field is omitted on marshalling,
    // so the written document can then fail validation.
    @XmlElement(name = "F_2", required = true)
    protected Działania f_2;
    @XmlElement(name = "F_3", required = true)
    protected Działania f_3;
    // F_3.1 must stay directly after F_3 in propOrder; the schema sequence allows no other
    // position.
    @XmlElement(name = "F_3.1", required = true)
    protected Działania f_31;
    // Every remaining element shares the Działania type and is written in propOrder order: F_4
    // through F_11, F_11.1, then F_12 through F_17.
    @XmlElement(name = "F_4", required = true)
    protected Działania f_4;
    @XmlElement(name = "F_5", required = true)
    protected Działania f_5;
    @XmlElement(name = "F_6", required = true)
    protected Działania f_6;
    @XmlElement(name = "F_7", required = true)
    protected Działania f_7;
    @XmlElement(name = "F_8", required = true)
    protected Działania f_8;
    @XmlElement(name = "F_9", required = true)
    protected Działania f_9;
    @XmlElement(name = "F_10", required = true)
    protected Działania f_10;
    @XmlElement(name = "F_11", required = true)
    protected Działania f_11;
    // F_11.1 maps to f_111, not f11_1 like F_1.1. Any new accessor or propOrder entry must use
    // these exact field names.
    @XmlElement(name = "F_11.1", required = true)
    protected Działania f_111;
    @XmlElement(name = "F_12", required = true)
    protected Działania f_12;
    @XmlElement(name = "F_13", required = true)
    protected Działania f_13;
    @XmlElement(name = "F_14", required = true)
    protected Działania f_14;
    @XmlElement(name = "F_15", required = true)
    protected Działania f_15;
    @XmlElement(name = "F_16", required = true)
    protected Działania f_16;
    @XmlElement(name = "F_17", required = true)
    protected Działania f_17;

    /**
     * Gets the value of the f_1 property.
     *
     * @return
     *     possible object is
     *     {@link Część_F.F_1 }
     *
     */
    public Część_F.F_1 getF_1() {
        // Returns null when the document read had no F_1 element or the setter was given null.
        return f_1;
    }

    /**
     * Sets the value of the f_1 property.
     *
     * @param value
     *     allowed object is
     *     {@link Część_F.F_1 }
     *
     */
    public void setF_1(Część_F.F_1 value) {
        // Null is accepted; the F_1 element is then left out on marshalling.
        this.f_1 = value;
    }

    /**
     * Gets the value of the f1_1 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF1_1() {
        // Like every getter here, this returns the stored instance itself. Changes made through it
        // show up in the next marshal.
        return f1_1;
    }

    /**
     * Sets the value of the f1_1 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF1_1(Działania value) {
        this.f1_1 = value;
    }

    /**
     * Gets the value of the f1_2 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF1_2() {
        return f1_2;
    }

    /**
     * Sets the value of the f1_2 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF1_2(Działania value) {
        this.f1_2 = value;
    }

    /**
     * Gets the value of the f_121 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_121() {
        return f_121;
    }

    /**
     * Sets the value of the f_121 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_121(Działania value) {
        this.f_121 = value;
    }

    /**
     * Gets the value of the f_2 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_2() {
        return f_2;
    }

    /**
     * Sets the value of the f_2 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_2(Działania value) {
        this.f_2 = value;
    }

    /**
     * Gets the value of the f_3 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_3() {
        return f_3;
    }

    /**
     * Sets the value of the f_3 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_3(Działania value) {
        this.f_3 = value;
    }

    /**
     * Gets the value of the f_31 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_31() {
        return f_31;
    }

    /**
     * Sets the value of the f_31 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_31(Działania value) {
        this.f_31 = value;
    }

    /**
     * Gets the value of the f_4 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_4() {
        return f_4;
    }

    /**
     * Sets the value of the f_4 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_4(Działania value) {
        this.f_4 = value;
    }

    /**
     * Gets the value of the f_5 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_5() {
        return f_5;
    }

    /**
     * Sets the value of the f_5 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_5(Działania value) {
        this.f_5 = value;
    }

    /**
     * Gets the value of the f_6 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_6() {
        return f_6;
    }

    /**
     * Sets the value of the f_6 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_6(Działania value) {
        this.f_6 = value;
    }

    /**
     * Gets the value of the f_7 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_7() {
        return f_7;
    }

    /**
     * Sets the value of the f_7 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_7(Działania value) {
        this.f_7 = value;
    }

    /**
     * Gets the value of the f_8 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_8() {
        return f_8;
    }

    /**
     * Sets the value of the f_8 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_8(Działania value) {
        this.f_8 = value;
    }

    /**
     * Gets the value of the f_9 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_9() {
        return f_9;
    }

    /**
     * Sets the value of the f_9 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_9(Działania value) {
        this.f_9 = value;
    }

    /**
     * Gets the value of the f_10 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_10() {
        return f_10;
    }

    /**
     * Sets the value of the f_10 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_10(Działania value) {
        this.f_10 = value;
    }

    /**
     * Gets the value of the f_11 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_11() {
        return f_11;
    }

    /**
     * Sets the value of the f_11 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_11(Działania value) {
        this.f_11 = value;
    }

    /**
     * Gets the value of the f_111 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_111() {
        return f_111;
    }

    /**
     * Sets the value of the f_111 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_111(Działania value) {
        this.f_111 = value;
    }

    /**
     * Gets the value of the f_12 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_12() {
        return f_12;
    }

    /**
     * Sets the value of the f_12 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_12(Działania value) {
        this.f_12 = value;
    }

    /**
     * Gets the value of the f_13 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_13() {
        return f_13;
    }

    /**
     * Sets the value of the f_13 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_13(Działania value) {
        this.f_13 = value;
    }

    /**
     * Gets the value of the f_14 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_14() {
        return f_14;
    }

    /**
     * Sets the value of the f_14 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_14(Działania value) {
        this.f_14 = value;
    }

    /**
     * Gets the value of the f_15 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_15() {
        return f_15;
    }

    /**
     * Sets the value of the f_15 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_15(Działania value) {
        this.f_15 = value;
    }

    /**
     * Gets the value of the f_16 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_16() {
        return f_16;
    }

    /**
     * Sets the value of the f_16 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_16(Działania value) {
        this.f_16 = value;
    }

    /**
     * Gets the value of the f_17 property.
     *
     * @return
     *     possible object is
     *     {@link Działania }
     *
     */
    public Działania getF_17() {
        return f_17;
    }

    /**
     * Sets the value of the f_17 property.
     *
     * @param value
     *     allowed object is
     *     {@link Działania }
     *
     */
    public void setF_17(Działania value) {
        this.f_17 = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;extension base="{}Działania"&gt;
     *       &lt;attribute name="Składniki" use="required"&gt;
     *         &lt;simpleType&gt;
     *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
     *             &lt;enumeration value="F_1.1 F_1.2"/&gt;
     *           &lt;/restriction&gt;
     *         &lt;/simpleType&gt;
     *       &lt;/attribute&gt;
     *     &lt;/extension&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class F_1
        extends Działania
    {

        /**
         * The schema enumerates exactly one value for this required attribute, "F_1.1 F_1.2". With
         * FIELD access JAXB reads this field, not getSkładniki, so a null field writes no
         * attribute at all.
         */
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Gets the value of the skladniki property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getSkładniki() {
            // Null means the attribute was absent on read or never set; callers still get the
            // single allowed value.
            if (składniki == null) {
                // This default exists only in the getter. The field stays null, so marshalling
                // this object still omits Składniki.
                return "F_1.1 F_1.2";
            } else {
                return składniki;
            }
        }

        /**
         * Sets the value of the skladniki property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setSkładniki(String value) {
            // Any string is stored as given. A value other than "F_1.1 F_1.2" is marshalled
            // unchanged and fails the schema enumeration; null brings back the getter default.
            this.składniki = value;
        }

    }

}
