package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB binds the protected fields directly and never calls the getters or
 * setters below, so logic added to them does not affect marshalling. The propOrder list fixes the
 * XML child order, which is independent of field declaration order. Each of its 27 entries must
 * match a field name exactly. A field missing from the list, or a misspelt entry, makes
 * JAXBContext creation fail. The order runs D.2_n, D.2_n.1, D.2_n.2 for n from 1 to 9. The type
 * has no name, so other types cannot refer to it by name. The root element name Część_D.2 contains
 * Polish letters and must match character for character, or the document will not unmarshal to
 * this class.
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
@XmlRootElement(name = "Część_D.2")
public class Część_D2 {

    // The element name in the annotation is what appears in the XML. Dots are not allowed in Java
    // identifiers, so the field drops them: D.2_1.1 becomes d2_11. Renaming a field does not
    // change the XML, but it does require the matching propOrder entry to change. required=true
    // only marks the element as mandatory in a generated schema. Without a schema set on the
    // marshaller, a null field is simply left out. On unmarshalling, a missing element leaves the
    // field null.
    @XmlElement(name = "D.2_1", required = true)
    protected KwotyKwNienarast d2_1;
    // D.2_1.1 and D.2_1.2 relate to D.2_1 only by name and position. All 27 elements are direct
    // siblings inside Część_D.2, with no nesting. Nothing in this class checks any relation
    // between the values of a group.
    @XmlElement(name = "D.2_1.1", required = true)
    protected KwotyKwNienarast d2_11;
    @XmlElement(name = "D.2_1.2", required = true)
    protected KwotyKwNienarast d2_12;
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
    // D.2_9 is the last group. A new group needs its fields, accessors and propOrder entries added
    // after d2_92 to keep this order.
    @XmlElement(name = "D.2_9", required = true)
    protected KwotyKwNienarast d2_9;
    @XmlElement(name = "D.2_9.1", required = true)
    protected KwotyKwNienarast d2_91;
    @XmlElement(name = "D.2_9.2", required = true)
    protected KwotyKwNienarast d2_92;

    /**
     * Pobiera wartość właściwości d2_1.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_1() {
        // Returns null until a value is set, or until an unmarshalled document contains D.2_1.
        return d2_1;
    }

    /**
     * Ustawia wartość właściwości d2_1.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_1(KwotyKwNienarast value) {
        // The reference is stored as passed, so later changes to that object show up here and in
        // the marshalled output. Null is accepted and removes D.2_1 from the output.
        this.d2_1 = value;
    }

    /**
     * Pobiera wartość właściwości d2_11.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_11() {
        return d2_11;
    }

    /**
     * Ustawia wartość właściwości d2_11.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_11(KwotyKwNienarast value) {
        this.d2_11 = value;
    }

    /**
     * Pobiera wartość właściwości d2_12.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_12() {
        return d2_12;
    }

    /**
     * Ustawia wartość właściwości d2_12.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_12(KwotyKwNienarast value) {
        this.d2_12 = value;
    }

    /**
     * Pobiera wartość właściwości d2_2.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_2() {
        return d2_2;
    }

    /**
     * Ustawia wartość właściwości d2_2.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_2(KwotyKwNienarast value) {
        this.d2_2 = value;
    }

    /**
     * Pobiera wartość właściwości d2_21.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_21() {
        return d2_21;
    }

    /**
     * Ustawia wartość właściwości d2_21.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_21(KwotyKwNienarast value) {
        this.d2_21 = value;
    }

    /**
     * Pobiera wartość właściwości d2_22.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_22() {
        return d2_22;
    }

    /**
     * Ustawia wartość właściwości d2_22.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_22(KwotyKwNienarast value) {
        this.d2_22 = value;
    }

    /**
     * Pobiera wartość właściwości d2_3.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_3() {
        return d2_3;
    }

    /**
     * Ustawia wartość właściwości d2_3.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_3(KwotyKwNienarast value) {
        this.d2_3 = value;
    }

    /**
     * Pobiera wartość właściwości d2_31.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_31() {
        return d2_31;
    }

    /**
     * Ustawia wartość właściwości d2_31.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_31(KwotyKwNienarast value) {
        this.d2_31 = value;
    }

    /**
     * Pobiera wartość właściwości d2_32.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_32() {
        return d2_32;
    }

    /**
     * Ustawia wartość właściwości d2_32.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_32(KwotyKwNienarast value) {
        this.d2_32 = value;
    }

    /**
     * Pobiera wartość właściwości d2_4.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_4() {
        return d2_4;
    }

    /**
     * Ustawia wartość właściwości d2_4.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_4(KwotyKwNienarast value) {
        this.d2_4 = value;
    }

    /**
     * Pobiera wartość właściwości d2_41.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_41() {
        return d2_41;
    }

    /**
     * Ustawia wartość właściwości d2_41.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_41(KwotyKwNienarast value) {
        this.d2_41 = value;
    }

    /**
     * Pobiera wartość właściwości d2_42.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_42() {
        return d2_42;
    }

    /**
     * Ustawia wartość właściwości d2_42.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_42(KwotyKwNienarast value) {
        this.d2_42 = value;
    }

    /**
     * Pobiera wartość właściwości d2_5.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_5() {
        return d2_5;
    }

    /**
     * Ustawia wartość właściwości d2_5.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_5(KwotyKwNienarast value) {
        this.d2_5 = value;
    }

    /**
     * Pobiera wartość właściwości d2_51.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_51() {
        return d2_51;
    }

    /**
     * Ustawia wartość właściwości d2_51.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_51(KwotyKwNienarast value) {
        this.d2_51 = value;
    }

    /**
     * Pobiera wartość właściwości d2_52.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_52() {
        return d2_52;
    }

    /**
     * Ustawia wartość właściwości d2_52.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_52(KwotyKwNienarast value) {
        this.d2_52 = value;
    }

    /**
     * Pobiera wartość właściwości d2_6.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_6() {
        return d2_6;
    }

    /**
     * Ustawia wartość właściwości d2_6.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_6(KwotyKwNienarast value) {
        this.d2_6 = value;
    }

    /**
     * Pobiera wartość właściwości d2_61.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_61() {
        return d2_61;
    }

    /**
     * Ustawia wartość właściwości d2_61.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_61(KwotyKwNienarast value) {
        this.d2_61 = value;
    }

    /**
     * Pobiera wartość właściwości d2_62.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_62() {
        return d2_62;
    }

    /**
     * Ustawia wartość właściwości d2_62.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_62(KwotyKwNienarast value) {
        this.d2_62 = value;
    }

    /**
     * Pobiera wartość właściwości d2_7.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_7() {
        return d2_7;
    }

    /**
     * Ustawia wartość właściwości d2_7.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_7(KwotyKwNienarast value) {
        this.d2_7 = value;
    }

    /**
     * Pobiera wartość właściwości d2_71.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_71() {
        return d2_71;
    }

    /**
     * Ustawia wartość właściwości d2_71.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_71(KwotyKwNienarast value) {
        this.d2_71 = value;
    }

    /**
     * Pobiera wartość właściwości d2_72.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_72() {
        return d2_72;
    }

    /**
     * Ustawia wartość właściwości d2_72.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_72(KwotyKwNienarast value) {
        this.d2_72 = value;
    }

    /**
     * Pobiera wartość właściwości d2_8.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_8() {
        return d2_8;
    }

    /**
     * Ustawia wartość właściwości d2_8.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_8(KwotyKwNienarast value) {
        this.d2_8 = value;
    }

    /**
     * Pobiera wartość właściwości d2_81.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_81() {
        return d2_81;
    }

    /**
     * Ustawia wartość właściwości d2_81.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_81(KwotyKwNienarast value) {
        this.d2_81 = value;
    }

    /**
     * Pobiera wartość właściwości d2_82.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_82() {
        return d2_82;
    }

    /**
     * Ustawia wartość właściwości d2_82.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_82(KwotyKwNienarast value) {
        this.d2_82 = value;
    }

    /**
     * Pobiera wartość właściwości d2_9.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_9() {
        return d2_9;
    }

    /**
     * Ustawia wartość właściwości d2_9.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_9(KwotyKwNienarast value) {
        this.d2_9 = value;
    }

    /**
     * Pobiera wartość właściwości d2_91.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_91() {
        return d2_91;
    }

    /**
     * Ustawia wartość właściwości d2_91.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_91(KwotyKwNienarast value) {
        this.d2_91 = value;
    }

    /**
     * Pobiera wartość właściwości d2_92.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_92() {
        return d2_92;
    }

    /**
     * Ustawia wartość właściwości d2_92.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_92(KwotyKwNienarast value) {
        this.d2_92 = value;
    }

}
