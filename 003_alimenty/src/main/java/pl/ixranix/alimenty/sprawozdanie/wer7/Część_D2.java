/*
 * Maps the Część_D.2 XML section onto a JAXB-bound bean of twenty-seven KwotyKwNienarast children.
 * The children form nine groups of three: D.2_n followed by D.2_n.1 and D.2_n.2, for n from 1 to
 * 9. Unmarshalling fills each field from the element with the same annotated name, and marshalling
 * writes the non-null fields back in propOrder sequence. JAXB reads and writes the protected
 * fields directly, so the getters and setters serve Java callers only and take no part in the XML
 * mapping. The class enforces no relation between a group head and its two sub-items.
 */
package pl.ixranix.alimenty.sprawozdanie.wer7;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds every non-static, non-transient field, so adding a field here also adds an
 * element. propOrder fixes the element order in marshalled output and must list every bound field
 * by its Java name. A missing or misspelt entry makes JAXBContext creation fail with
 * IllegalAnnotationsException. The empty type name makes the type anonymous, so it exists only as
 * the content of this root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "d2_1",
    "d2_11",
    "d2_12",
    "d2_2",
    "d2_21",
    "d2_22",
    "d2_3",
    "d2_31",
    "d2_32",
    "d2_4",
    "d2_41",
    "d2_42",
    "d2_5",
    "d2_51",
    "d2_52",
    "d2_6",
    "d2_61",
    "d2_62",
    "d2_7",
    "d2_71",
    "d2_72",
    "d2_8",
    "d2_81",
    "d2_82",
    "d2_9",
    "d2_91",
    "d2_92"
})
@XmlRootElement(name = "Cz\u0119\u015b\u0107_D.2")
public class Część_D2 {

    // Field names drop the dots of the element names: D.2_1.1 binds to d2_11 and D.2_1.2 to d2_12.
    // A null field is left out when marshalling, and an absent element leaves the field null after
    // unmarshalling. The required flag is only checked if validation against a Schema is switched
    // on.
    @XmlElement(name = "D.2_1", required = true)
    protected KwotyKwNienarast d2_1;
    @XmlElement(name = "D.2_1.1", required = true)
    protected KwotyKwNienarast d2_11;
    @XmlElement(name = "D.2_1.2", required = true)
    protected KwotyKwNienarast d2_12;
    // Second group: D.2_2 and its two sub-items occupy the next three fields, and each later group
    // up to D.2_9 repeats this pattern.
    @XmlElement(name = "D.2_2", required = true)
    protected KwotyKwNienarast d2_2;
    @XmlElement(name = "D.2_2.1", required = true)
    protected KwotyKwNienarast d2_21;
    @XmlElement(name = "D.2_2.2", required = true)
    protected KwotyKwNienarast d2_22;
    @XmlElement(name = "D.2_3", required = true)
    protected KwotyKwNienarast d2_3;
    @XmlElement(name = "D.2_3.1", required = true)
    protected KwotyKwNienarast d2_31;
    @XmlElement(name = "D.2_3.2", required = true)
    protected KwotyKwNienarast d2_32;
    @XmlElement(name = "D.2_4", required = true)
    protected KwotyKwNienarast d2_4;
    @XmlElement(name = "D.2_4.1", required = true)
    protected KwotyKwNienarast d2_41;
    @XmlElement(name = "D.2_4.2", required = true)
    protected KwotyKwNienarast d2_42;
    @XmlElement(name = "D.2_5", required = true)
    protected KwotyKwNienarast d2_5;
    @XmlElement(name = "D.2_5.1", required = true)
    protected KwotyKwNienarast d2_51;
    @XmlElement(name = "D.2_5.2", required = true)
    protected KwotyKwNienarast d2_52;
    @XmlElement(name = "D.2_6", required = true)
    protected KwotyKwNienarast d2_6;
    @XmlElement(name = "D.2_6.1", required = true)
    protected KwotyKwNienarast d2_61;
    @XmlElement(name = "D.2_6.2", required = true)
    protected KwotyKwNienarast d2_62;
    @XmlElement(name = "D.2_7", required = true)
    protected KwotyKwNienarast d2_7;
    @XmlElement(name = "D.2_7.1", required = true)
    protected KwotyKwNienarast d2_71;
    @XmlElement(name = "D.2_7.2", required = true)
    protected KwotyKwNienarast d2_72;
    @XmlElement(name = "D.2_8", required = true)
    protected KwotyKwNienarast d2_8;
    @XmlElement(name = "D.2_8.1", required = true)
    protected KwotyKwNienarast d2_81;
    @XmlElement(name = "D.2_8.2", required = true)
    protected KwotyKwNienarast d2_82;
    @XmlElement(name = "D.2_9", required = true)
    protected KwotyKwNienarast d2_9;
    @XmlElement(name = "D.2_9.1", required = true)
    protected KwotyKwNienarast d2_91;
    @XmlElement(name = "D.2_9.2", required = true)
    protected KwotyKwNienarast d2_92;

    // Each accessor returns or stores the bound object itself with no copy or check. Changes made
    // through a returned reference therefore show up on the next marshal, and passing null to a
    // setter removes that element from the output.
    public KwotyKwNienarast getD2_1() {
        return d2_1;
    }

    public void setD2_1(KwotyKwNienarast value) {
        this.d2_1 = value;
    }

    public KwotyKwNienarast getD2_11() {
        return d2_11;
    }

    public void setD2_11(KwotyKwNienarast value) {
        this.d2_11 = value;
    }

    public KwotyKwNienarast getD2_12() {
        return d2_12;
    }

    public void setD2_12(KwotyKwNienarast value) {
        this.d2_12 = value;
    }

    public KwotyKwNienarast getD2_2() {
        return d2_2;
    }

    public void setD2_2(KwotyKwNienarast value) {
        this.d2_2 = value;
    }

    public KwotyKwNienarast getD2_21() {
        return d2_21;
    }

    public void setD2_21(KwotyKwNienarast value) {
        this.d2_21 = value;
    }

    public KwotyKwNienarast getD2_22() {
        return d2_22;
    }

    public void setD2_22(KwotyKwNienarast value) {
        this.d2_22 = value;
    }

    public KwotyKwNienarast getD2_3() {
        return d2_3;
    }

    public void setD2_3(KwotyKwNienarast value) {
        this.d2_3 = value;
    }

    public KwotyKwNienarast getD2_31() {
        return d2_31;
    }

    public void setD2_31(KwotyKwNienarast value) {
        this.d2_31 = value;
    }

    public KwotyKwNienarast getD2_32() {
        return d2_32;
    }

    public void setD2_32(KwotyKwNienarast value) {
        this.d2_32 = value;
    }

    public KwotyKwNienarast getD2_4() {
        return d2_4;
    }

    public void setD2_4(KwotyKwNienarast value) {
        this.d2_4 = value;
    }

    public KwotyKwNienarast getD2_41() {
        return d2_41;
    }

    public void setD2_41(KwotyKwNienarast value) {
        this.d2_41 = value;
    }

    public KwotyKwNienarast getD2_42() {
        return d2_42;
    }

    public void setD2_42(KwotyKwNienarast value) {
        this.d2_42 = value;
    }

    public KwotyKwNienarast getD2_5() {
        return d2_5;
    }

    public void setD2_5(KwotyKwNienarast value) {
        this.d2_5 = value;
    }

    public KwotyKwNienarast getD2_51() {
        return d2_51;
    }

    public void setD2_51(KwotyKwNienarast value) {
        this.d2_51 = value;
    }

    public KwotyKwNienarast getD2_52() {
        return d2_52;
    }

    public void setD2_52(KwotyKwNienarast value) {
        this.d2_52 = value;
    }

    public KwotyKwNienarast getD2_6() {
        return d2_6;
    }

    public void setD2_6(KwotyKwNienarast value) {
        this.d2_6 = value;
    }

    public KwotyKwNienarast getD2_61() {
        return d2_61;
    }

    public void setD2_61(KwotyKwNienarast value) {
        this.d2_61 = value;
    }

    public KwotyKwNienarast getD2_62() {
        return d2_62;
    }

    public void setD2_62(KwotyKwNienarast value) {
        this.d2_62 = value;
    }

    public KwotyKwNienarast getD2_7() {
        return d2_7;
    }

    public void setD2_7(KwotyKwNienarast value) {
        this.d2_7 = value;
    }

    public KwotyKwNienarast getD2_71() {
        return d2_71;
    }

    public void setD2_71(KwotyKwNienarast value) {
        this.d2_71 = value;
    }

    public KwotyKwNienarast getD2_72() {
        return d2_72;
    }

    public void setD2_72(KwotyKwNienarast value) {
        this.d2_72 = value;
    }

    public KwotyKwNienarast getD2_8() {
        return d2_8;
    }

    public void setD2_8(KwotyKwNienarast value) {
        this.d2_8 = value;
    }

    public KwotyKwNienarast getD2_81() {
        return d2_81;
    }

    public void setD2_81(KwotyKwNienarast value) {
        this.d2_81 = value;
    }

    public KwotyKwNienarast getD2_82() {
        return d2_82;
    }

    public void setD2_82(KwotyKwNienarast value) {
        this.d2_82 = value;
    }

    public KwotyKwNienarast getD2_9() {
        return d2_9;
    }

    public void setD2_9(KwotyKwNienarast value) {
        this.d2_9 = value;
    }

    public KwotyKwNienarast getD2_91() {
        return d2_91;
    }

    public void setD2_91(KwotyKwNienarast value) {
        this.d2_91 = value;
    }

    public KwotyKwNienarast getD2_92() {
        return d2_92;
    }

    // Last bound field. A new element added after it must also be appended to propOrder, or JAXB
    // rejects the class.
    public void setD2_92(KwotyKwNienarast value) {
        this.d2_92 = value;
    }
}
