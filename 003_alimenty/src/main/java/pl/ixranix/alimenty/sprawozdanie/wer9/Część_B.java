/*
 * Maps the root element Część_B onto twelve fields through JAXB field access, in the element order
 * given by propOrder. Three fields use nested subclasses, B_2, B_3 and B_4, and each adds a
 * Składniki attribute whose getter falls back to a space-separated list of sibling element names.
 * Each nested class extends the same base type as the elements it lists. The remaining fields use
 * KwotyKwNarast or KwotyDziesietneKwNarast directly. No method computes or compares the values;
 * the accessors only read and assign fields.
 */
package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "b_1",
        "b_2",
        "b_21",
        "b_211",
        "b_22",
        "b_3",
        "b_31",
        "b_32",
        "b_33",
        "b_4",
        "b_41",
        "b_42"
})
@XmlRootElement(name = "Część_B")
public class Część_B {

    // Unlike B_2, B_3 and B_4, this element uses the plain base type and carries no Składniki
    // attribute.
    @XmlElement(name = "B_1", required = true)
    protected KwotyKwNarast b_1;

    @XmlElement(name = "B_2", required = true)
    protected B_2 b_2;

    @XmlElement(name = "B_2.1", required = true)
    protected KwotyDziesietneKwNarast b_21;

    // Named B_2.1.1, this element is not part of B_2's default Składniki list, which names only
    // B_2.1 and B_2.2.
    @XmlElement(name = "B_2.1.1", required = true)
    protected KwotyDziesietneKwNarast b_211;

    @XmlElement(name = "B_2.2", required = true)
    protected KwotyDziesietneKwNarast b_22;

    @XmlElement(name = "B_3", required = true)
    protected B_3 b_3;

    @XmlElement(name = "B_3.1", required = true)
    protected KwotyKwNarast b_31;

    @XmlElement(name = "B_3.2", required = true)
    protected KwotyKwNarast b_32;

    @XmlElement(name = "B_3.3", required = true)
    protected KwotyKwNarast b_33;

    @XmlElement(name = "B_4", required = true)
    protected B_4 b_4;

    @XmlElement(name = "B_4.1", required = true)
    protected KwotyKwNarast b_41;

    @XmlElement(name = "B_4.2", required = true)
    protected KwotyKwNarast b_42;

    public KwotyKwNarast getB_1() {
        return b_1;
    }

    public void setB_1(KwotyKwNarast value) {
        this.b_1 = value;
    }

    public B_2 getB_2() {
        return b_2;
    }

    public void setB_2(B_2 value) {
        this.b_2 = value;
    }

    public KwotyDziesietneKwNarast getB_21() {
        return b_21;
    }

    public void setB_21(KwotyDziesietneKwNarast value) {
        this.b_21 = value;
    }

    public KwotyDziesietneKwNarast getB_211() {
        return b_211;
    }

    public void setB_211(KwotyDziesietneKwNarast value) {
        this.b_211 = value;
    }

    public KwotyDziesietneKwNarast getB_22() {
        return b_22;
    }

    public void setB_22(KwotyDziesietneKwNarast value) {
        this.b_22 = value;
    }

    public B_3 getB_3() {
        return b_3;
    }

    public void setB_3(B_3 value) {
        this.b_3 = value;
    }

    public KwotyKwNarast getB_31() {
        return b_31;
    }

    public void setB_31(KwotyKwNarast value) {
        this.b_31 = value;
    }

    public KwotyKwNarast getB_32() {
        return b_32;
    }

    public void setB_32(KwotyKwNarast value) {
        this.b_32 = value;
    }

    public KwotyKwNarast getB_33() {
        return b_33;
    }

    public void setB_33(KwotyKwNarast value) {
        this.b_33 = value;
    }

    public B_4 getB_4() {
        return b_4;
    }

    public void setB_4(B_4 value) {
        this.b_4 = value;
    }

    public KwotyKwNarast getB_41() {
        return b_41;
    }

    public void setB_41(KwotyKwNarast value) {
        this.b_41 = value;
    }

    public KwotyKwNarast getB_42() {
        return b_42;
    }

    public void setB_42(KwotyKwNarast value) {
        this.b_42 = value;
    }

    // Subclass of KwotyDziesietneKwNarast, the same base type as B_2.1 and B_2.2, with an added
    // required Składniki attribute. The type is anonymous, so it has no named schema type.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class B_2 extends KwotyDziesietneKwNarast {

        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Returns "B_2.1 B_2.2" while the field is null. Because JAXB reads the field itself, that
         * default never appears in marshalled output unless it is stored through setSkładniki.
         */
        public String getSkładniki() {
            if (składniki == null) {
                return "B_2.1 B_2.2";
            } else {
                return składniki;
            }
        }

        public void setSkładniki(String value) {
            this.składniki = value;
        }
    }

    // Subclass of KwotyKwNarast, the type shared by B_3.1 to B_3.3, with an added required
    // Składniki attribute.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class B_3 extends KwotyKwNarast {

        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Falls back to the three sibling names, for example "B_3.1 B_3.2 B_3.3", when no
         * attribute was read or set. A stored value, even an empty string, is returned as is.
         */
        public String getSkładniki() {
            if (składniki == null) {
                return "B_3.1 B_3.2 B_3.3";
            } else {
                return składniki;
            }
        }

        public void setSkładniki(String value) {
            this.składniki = value;
        }
    }

    // Subclass of KwotyKwNarast, like B_4.1 and B_4.2, with an added required Składniki attribute.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class B_4 extends KwotyKwNarast {

        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * When the field is null, the fallback names two elements, B_4.1 and B_4.2, in propOrder
         * order.
         */
        public String getSkładniki() {
            if (składniki == null) {
                return "B_4.1 B_4.2";
            } else {
                return składniki;
            }
        }

        public void setSkładniki(String value) {
            this.składniki = value;
        }
    }
}
