/*
 * Maps the root element Część_D.1 onto fifteen fields through JAXB field access, in propOrder
 * order. It forms four groups, D.1_1 to D.1_4, each followed by its sub-elements. Every field uses
 * KwotyKwNienarast except D.1_4, which uses the nested D1_4 subclass. That subclass adds a
 * Składniki attribute whose getter falls back to naming D.1_4.1 and D.1_4.2. The group heads
 * D.1_1, D.1_2 and D.1_3 carry no such attribute. The accessors only read and assign fields, and
 * JAXB bypasses them.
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

    @XmlElement(name = "D.1_1", required = true)
    protected KwotyKwNienarast d1_1;

    @XmlElement(name = "D.1_1.1", required = true)
    protected KwotyKwNienarast d1_11;

    // The only third-level element here; it sits between D.1_1.1 and D.1_2 in the output.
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

    // The only field whose type adds a Składniki attribute.
    @XmlElement(name = "D.1_4", required = true)
    protected D1_4 d1_4;

    @XmlElement(name = "D.1_4.1", required = true)
    protected KwotyKwNienarast d1_41;

    @XmlElement(name = "D.1_4.2", required = true)
    protected KwotyKwNienarast d1_42;

    public KwotyKwNienarast getD1_1() {
        return d1_1;
    }

    public void setD1_1(KwotyKwNienarast value) {
        this.d1_1 = value;
    }

    public KwotyKwNienarast getD1_11() {
        return d1_11;
    }

    public void setD1_11(KwotyKwNienarast value) {
        this.d1_11 = value;
    }

    public KwotyKwNienarast getD1_111() {
        return d1_111;
    }

    public void setD1_111(KwotyKwNienarast value) {
        this.d1_111 = value;
    }

    public KwotyKwNienarast getD1_2() {
        return d1_2;
    }

    public void setD1_2(KwotyKwNienarast value) {
        this.d1_2 = value;
    }

    public KwotyKwNienarast getD1_21() {
        return d1_21;
    }

    // The parameter shadows the field, so the this. qualifier is required. Without it the
    // assignment would write the parameter back to itself, and the field would stay unchanged.
    public void setD1_21(KwotyKwNienarast d1_21) {
        this.d1_21 = d1_21;
    }

    public KwotyKwNienarast getD1_22() {
        return d1_22;
    }

    public void setD1_22(KwotyKwNienarast d1_22) {
        this.d1_22 = d1_22;
    }

    public KwotyKwNienarast getD1_23() {
        return d1_23;
    }

    public void setD1_23(KwotyKwNienarast d1_23) {
        this.d1_23 = d1_23;
    }

    public KwotyKwNienarast getD1_3() {
        return d1_3;
    }

    public void setD1_3(KwotyKwNienarast value) {
        this.d1_3 = value;
    }

    public KwotyKwNienarast getD1_31() {
        return d1_31;
    }

    public void setD1_31(KwotyKwNienarast value) {
        this.d1_31 = value;
    }

    public KwotyKwNienarast getD1_32() {
        return d1_32;
    }

    // Same shadowing as setD1_21; keep the this. qualifier when editing.
    public void setD1_32(KwotyKwNienarast d1_32) {
        this.d1_32 = d1_32;
    }

    public KwotyKwNienarast getD1_33() {
        return d1_33;
    }

    public void setD1_33(KwotyKwNienarast d1_33) {
        this.d1_33 = d1_33;
    }

    public KwotyKwNienarast getD1_34() {
        return d1_34;
    }

    public void setD1_34(KwotyKwNienarast d1_34) {
        this.d1_34 = d1_34;
    }

    public D1_4 getD1_4() {
        return d1_4;
    }

    public void setD1_4(D1_4 value) {
        this.d1_4 = value;
    }

    public KwotyKwNienarast getD1_41() {
        return d1_41;
    }

    public void setD1_41(KwotyKwNienarast value) {
        this.d1_41 = value;
    }

    public KwotyKwNienarast getD1_42() {
        return d1_42;
    }

    public void setD1_42(KwotyKwNienarast value) {
        this.d1_42 = value;
    }


    // Subclass of KwotyKwNienarast, the same base type as D.1_4.1 and D.1_4.2, with an added
    // required Składniki attribute. The type is anonymous in the schema.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class D1_4 extends KwotyKwNienarast {
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * While no value is stored, the fallback "D.1_4.1 D.1_4.2" is returned. Because JAXB reads
         * the field directly, a D1_4 marshalled without setSkładniki has no Składniki attribute
         * even though this getter reports one.
         */
        public String getSkładniki() {
            if (składniki == null) {
                return "D.1_4.1 D.1_4.2";
            } else {
                return składniki;
            }
        }

        public void setSkładniki(String value) {
            this.składniki = value;
        }
    }
}
