/*
 * Maps the Część_F root element for JAXB. Each field binds one child element, and the type-level
 * propOrder fixes the order in which those children are written and expected. The first child,
 * F_1, uses the nested F_1 type, which carries everything a Działania carries plus a Składniki
 * attribute. The other twenty-one children are plain Działania values. Callers fill the fields
 * through the setters before marshalling, or read them through the getters after unmarshalling,
 * and the only logic is the Składniki default.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the fields directly, so the getters and setters are
 * bypassed while marshalling. The propOrder entries must therefore match these Java field names,
 * not the XML names, or creating the context fails.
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

    // Typed as the F_1 subclass rather than Działania, so this element alone carries the Składniki
    // attribute.
    @XmlElement(name = "F_1", required = true)
    protected F_1 f_1;
    // Dotted element names cannot be Java identifiers, so each is bound to a field with a
    // different spelling: F_1.1 to f1_1, F_1.2.1 to f_121, F_11.1 to f_111.
    @XmlElement(name = "F_1.1", required = true)
    protected Działania f1_1;
    @XmlElement(name = "F_1.2", required = true)
    protected Działania f1_2;
    @XmlElement(name = "F_1.2.1", required = true)
    protected Działania f_121;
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

    // The accessors store and return references without copying or checks and serve application
    // code only. A field left null produces no element on output, because required = true shapes
    // the generated schema rather than what the marshaller emits.
    public F_1 getF_1() {
        return f_1;
    }

    public void setF_1(F_1 value) {
        this.f_1 = value;
    }

    public Działania getF1_1() {
        return f1_1;
    }

    public void setF1_1(Działania value) {
        this.f1_1 = value;
    }

    public Działania getF1_2() {
        return f1_2;
    }

    public void setF1_2(Działania value) {
        this.f1_2 = value;
    }

    public Działania getF_121() {
        return f_121;
    }

    public void setF_121(Działania value) {
        this.f_121 = value;
    }

    public Działania getF_2() {
        return f_2;
    }

    public void setF_2(Działania value) {
        this.f_2 = value;
    }

    public Działania getF_3() {
        return f_3;
    }

    public void setF_3(Działania value) {
        this.f_3 = value;
    }

    public Działania getF_31() {
        return f_31;
    }

    public void setF_31(Działania value) {
        this.f_31 = value;
    }

    public Działania getF_4() {
        return f_4;
    }

    public void setF_4(Działania value) {
        this.f_4 = value;
    }

    public Działania getF_5() {
        return f_5;
    }

    public void setF_5(Działania value) {
        this.f_5 = value;
    }

    public Działania getF_6() {
        return f_6;
    }

    public void setF_6(Działania value) {
        this.f_6 = value;
    }

    public Działania getF_7() {
        return f_7;
    }

    public void setF_7(Działania value) {
        this.f_7 = value;
    }

    public Działania getF_8() {
        return f_8;
    }

    public void setF_8(Działania value) {
        this.f_8 = value;
    }

    public Działania getF_9() {
        return f_9;
    }

    public void setF_9(Działania value) {
        this.f_9 = value;
    }

    public Działania getF_10() {
        return f_10;
    }

    public void setF_10(Działania value) {
        this.f_10 = value;
    }

    public Działania getF_11() {
        return f_11;
    }

    public void setF_11(Działania value) {
        this.f_11 = value;
    }

    public Działania getF_111() {
        return f_111;
    }

    public void setF_111(Działania value) {
        this.f_111 = value;
    }

    public Działania getF_12() {
        return f_12;
    }

    public void setF_12(Działania value) {
        this.f_12 = value;
    }

    public Działania getF_13() {
        return f_13;
    }

    public void setF_13(Działania value) {
        this.f_13 = value;
    }

    public Działania getF_14() {
        return f_14;
    }

    public void setF_14(Działania value) {
        this.f_14 = value;
    }

    public Działania getF_15() {
        return f_15;
    }

    public void setF_15(Działania value) {
        this.f_15 = value;
    }

    public Działania getF_16() {
        return f_16;
    }

    public void setF_16(Działania value) {
        this.f_16 = value;
    }

    public Działania getF_17() {
        return f_17;
    }

    public void setF_17(Działania value) {
        this.f_17 = value;
    }

    // Anonymous type (empty name) that reuses the Podjęte and Skuteczne elements of Działania
    // and adds the Składniki attribute. It is listed in @XmlSeeAlso on Działania, so a context
    // built from that class knows it.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class F_1
        extends Działania
    {

        /**
         * Raw attribute value, null when the attribute was absent on input or was never set.
         */
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * A null field yields "F_1.1 F_1.2", the space-separated names of the two elements that
         * follow F_1 in propOrder. Since JAXB reads the field itself, this default is never
         * written out when marshalling.
         */
        public String getSkładniki() {
            if (składniki == null) {
                return "F_1.1 F_1.2";
            } else {
                return składniki;
            }
        }

        /**
         * Passing null brings back the default seen through getSkładniki, and the value is not
         * checked against the element names.
         */
        public void setSkładniki(String value) {
            this.składniki = value;
        }

    }

}
