package pl.ixranix.alimenty.sprawozdanie.wer9;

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

    // Marshalling writes the elements in propOrder order. That list names Java fields, not XML
    // names, so renaming a field means editing the list as well. With field access, JAXB reads and
    // writes these fields directly and never calls the accessors below.
    @XmlElement(name = "F_1", required = true)
    protected F_1 f_1;
    // XML names with a dot, such as F_1.1, are not legal Java names, so the field name drops the
    // dot. The spelling is uneven (f1_1 here, f_121 and f_31 below), and each name must match its
    // propOrder entry exactly.
    @XmlElement(name = "F_1.1", required = true)
    protected Działania f1_1;
    // F_1.1 and F_1.2 are the two names held in the default Składniki value of F_1. Renaming these
    // elements leaves that default string out of step.
    @XmlElement(name = "F_1.2", required = true)
    protected Działania f1_2;
    // F_1.2.1 comes out between F_1.2 and F_2 because of its place in propOrder, not because of
    // its field name.
    @XmlElement(name = "F_1.2.1", required = true)
    protected Działania f_121;
    // required=true does not stop a null here. A null field is left out when marshalling, and the
    // gap is only caught if a schema is set on the Marshaller for validation.
    @XmlElement(name = "F_2", required = true)
    protected Działania f_2;
    @XmlElement(name = "F_3", required = true)
    protected Działania f_3;
    @XmlElement(name = "F_3.1", required = true)
    protected Działania f_31;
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
     * @return possible object is {@link F_1 }
     * 
     */
    public F_1 getF_1() {
        // Returns null when the F_1 element was absent on unmarshalling; no default object is
        // created.
        return f_1;
    }

    /**
     * Sets the value of the f_1 property.
     * 
     * @param value
     *            allowed object is {@link F_1 }
     * 
     */
    public void setF_1(F_1 value) {
        // Only f_1 takes the F_1 type, so only this element can carry the Składniki attribute. All
        // other elements use plain Działania.
        this.f_1 = value;
    }

    /**
     * Gets the value of the f1_1 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF1_1() {
        // Each getter returns the stored object itself, so a change made through it shows up in
        // the marshalled report.
        return f1_1;
    }

    /**
     * Sets the value of the f1_1 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF1_1(Działania value) {
        // Each setter stores the reference as given. Later changes to the passed object reach this
        // report, and null removes the element from the output.
        this.f1_1 = value;
    }

    /**
     * Gets the value of the f1_2 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF1_2() {
        return f1_2;
    }

    /**
     * Sets the value of the f1_2 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF1_2(Działania value) {
        this.f1_2 = value;
    }

    /**
     * Gets the value of the f_121 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_121() {
        return f_121;
    }

    /**
     * Sets the value of the f_121 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_121(Działania value) {
        this.f_121 = value;
    }

    /**
     * Gets the value of the f_2 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_2() {
        return f_2;
    }

    /**
     * Sets the value of the f_2 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_2(Działania value) {
        this.f_2 = value;
    }

    /**
     * Gets the value of the f_3 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_3() {
        return f_3;
    }

    /**
     * Sets the value of the f_3 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_3(Działania value) {
        this.f_3 = value;
    }

    /**
     * Gets the value of the f_31 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_31() {
        return f_31;
    }

    /**
     * Sets the value of the f_31 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_31(Działania value) {
        this.f_31 = value;
    }

    /**
     * Gets the value of the f_4 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_4() {
        return f_4;
    }

    /**
     * Sets the value of the f_4 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_4(Działania value) {
        this.f_4 = value;
    }

    /**
     * Gets the value of the f_5 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_5() {
        return f_5;
    }

    /**
     * Sets the value of the f_5 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_5(Działania value) {
        this.f_5 = value;
    }

    /**
     * Gets the value of the f_6 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_6() {
        return f_6;
    }

    /**
     * Sets the value of the f_6 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_6(Działania value) {
        this.f_6 = value;
    }

    /**
     * Gets the value of the f_7 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_7() {
        return f_7;
    }

    /**
     * Sets the value of the f_7 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_7(Działania value) {
        this.f_7 = value;
    }

    /**
     * Gets the value of the f_8 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_8() {
        return f_8;
    }

    /**
     * Sets the value of the f_8 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_8(Działania value) {
        this.f_8 = value;
    }

    /**
     * Gets the value of the f_9 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_9() {
        return f_9;
    }

    /**
     * Sets the value of the f_9 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_9(Działania value) {
        this.f_9 = value;
    }

    /**
     * Gets the value of the f_10 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_10() {
        return f_10;
    }

    /**
     * Sets the value of the f_10 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_10(Działania value) {
        this.f_10 = value;
    }

    /**
     * Gets the value of the f_11 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_11() {
        return f_11;
    }

    /**
     * Sets the value of the f_11 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_11(Działania value) {
        this.f_11 = value;
    }

    /**
     * Gets the value of the f_111 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_111() {
        return f_111;
    }

    /**
     * Sets the value of the f_111 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_111(Działania value) {
        this.f_111 = value;
    }

    /**
     * Gets the value of the f_12 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_12() {
        return f_12;
    }

    /**
     * Sets the value of the f_12 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_12(Działania value) {
        this.f_12 = value;
    }

    /**
     * Gets the value of the f_13 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_13() {
        return f_13;
    }

    /**
     * Sets the value of the f_13 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_13(Działania value) {
        this.f_13 = value;
    }

    /**
     * Gets the value of the f_14 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_14() {
        return f_14;
    }

    /**
     * Sets the value of the f_14 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_14(Działania value) {
        this.f_14 = value;
    }

    /**
     * Gets the value of the f_15 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_15() {
        return f_15;
    }

    /**
     * Sets the value of the f_15 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_15(Działania value) {
        this.f_15 = value;
    }

    /**
     * Gets the value of the f_16 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_16() {
        return f_16;
    }

    /**
     * Sets the value of the f_16 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_16(Działania value) {
        this.f_16 = value;
    }

    /**
     * Gets the value of the f_17 property.
     * 
     * @return possible object is {@link Działania }
     * 
     */
    public Działania getF_17() {
        return f_17;
    }

    /**
     * Sets the value of the f_17 property.
     * 
     * @param value
     *            allowed object is {@link Działania }
     * 
     */
    public void setF_17(Działania value) {
        this.f_17 = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class F_1
            extends Działania {

        /**
         * The attribute is written only when this field is non-null. With field access, the
         * marshaller never sees the default that the getter supplies.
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
            // A null field, whether never set or missing from the input, reads as the default, so
            // this getter never returns null.
            if (składniki == null) {
                // The default lists the XML names of the sibling elements F_1.1 and F_1.2,
                // separated by one space.
                return "F_1.1 F_1.2";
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
            // Setting null brings back the default for callers of the getter, but the marshalled
            // output then has no Składniki attribute.
            this.składniki = value;
        }

    }

}
