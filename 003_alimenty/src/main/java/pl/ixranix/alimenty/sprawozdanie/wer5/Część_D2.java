package pl.ixranix.alimenty.sprawozdanie.wer5;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes these fields directly and ignores the getters and setters below. Any logic
 * added to an accessor is therefore skipped during marshalling and unmarshalling.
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

    // Field names drop the dot of the XML name. For example, d2_11 binds D.2_1.1 rather than an
    // eleventh item, and d2_92 binds D.2_9.2. Map a field to its element by the annotation, not by
    // the field name.
    @XmlElement(name = "D.2_1", required = true)
    protected KwotyKwNienarast d2_1;
    // required = true only shapes a generated schema. A null field is omitted from the output, and
    // nothing here rejects that. Unmarshalling a document without the element leaves the field
    // null unless schema validation is switched on.
    @XmlElement(name = "D.2_1.1", required = true)
    protected KwotyKwNienarast d2_11;
    @XmlElement(name = "D.2_1.2", required = true)
    protected KwotyKwNienarast d2_12;
    // Every D.2 element is a plain KwotyKwNienarast. Unlike the E_1, E_8 and E_9 types of
    // Część_E, none carries a Składniki attribute listing its sub-items.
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

    /**
     * Gets the value of the d2_1 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_1() {
        // The stored instance is returned without a copy, so a caller who changes it changes what
        // this object will marshal.
        return d2_1;
    }

    /**
     * Sets the value of the d2_1 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_1(KwotyKwNienarast value) {
        // The reference is stored as given, with no copy and no null check. Passing null drops
        // D.2_1 from the marshalled output. All setters in this class follow the same pattern.
        this.d2_1 = value;
    }

    /**
     * Gets the value of the d2_11 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_11() {
        // This binds D.2_1.1, the first sub-item of D.2_1.
        return d2_11;
    }

    /**
     * Sets the value of the d2_11 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_11(KwotyKwNienarast value) {
        this.d2_11 = value;
    }

    /**
     * Gets the value of the d2_12 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_12() {
        return d2_12;
    }

    /**
     * Sets the value of the d2_12 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_12(KwotyKwNienarast value) {
        this.d2_12 = value;
    }

    /**
     * Gets the value of the d2_2 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_2() {
        return d2_2;
    }

    /**
     * Sets the value of the d2_2 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_2(KwotyKwNienarast value) {
        this.d2_2 = value;
    }

    /**
     * Gets the value of the d2_21 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_21() {
        return d2_21;
    }

    /**
     * Sets the value of the d2_21 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_21(KwotyKwNienarast value) {
        this.d2_21 = value;
    }

    /**
     * Gets the value of the d2_22 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_22() {
        return d2_22;
    }

    /**
     * Sets the value of the d2_22 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_22(KwotyKwNienarast value) {
        this.d2_22 = value;
    }

    /**
     * Gets the value of the d2_3 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_3() {
        return d2_3;
    }

    /**
     * Sets the value of the d2_3 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_3(KwotyKwNienarast value) {
        this.d2_3 = value;
    }

    /**
     * Gets the value of the d2_31 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_31() {
        return d2_31;
    }

    /**
     * Sets the value of the d2_31 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_31(KwotyKwNienarast value) {
        this.d2_31 = value;
    }

    /**
     * Gets the value of the d2_32 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_32() {
        return d2_32;
    }

    /**
     * Sets the value of the d2_32 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_32(KwotyKwNienarast value) {
        this.d2_32 = value;
    }

    /**
     * Gets the value of the d2_4 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_4() {
        return d2_4;
    }

    /**
     * Sets the value of the d2_4 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_4(KwotyKwNienarast value) {
        this.d2_4 = value;
    }

    /**
     * Gets the value of the d2_41 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_41() {
        return d2_41;
    }

    /**
     * Sets the value of the d2_41 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_41(KwotyKwNienarast value) {
        this.d2_41 = value;
    }

    /**
     * Gets the value of the d2_42 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_42() {
        return d2_42;
    }

    /**
     * Sets the value of the d2_42 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_42(KwotyKwNienarast value) {
        this.d2_42 = value;
    }

    /**
     * Gets the value of the d2_5 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_5() {
        return d2_5;
    }

    /**
     * Sets the value of the d2_5 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_5(KwotyKwNienarast value) {
        this.d2_5 = value;
    }

    /**
     * Gets the value of the d2_51 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_51() {
        return d2_51;
    }

    /**
     * Sets the value of the d2_51 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_51(KwotyKwNienarast value) {
        this.d2_51 = value;
    }

    /**
     * Gets the value of the d2_52 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_52() {
        return d2_52;
    }

    /**
     * Sets the value of the d2_52 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_52(KwotyKwNienarast value) {
        this.d2_52 = value;
    }

    /**
     * Gets the value of the d2_6 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_6() {
        return d2_6;
    }

    /**
     * Sets the value of the d2_6 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_6(KwotyKwNienarast value) {
        this.d2_6 = value;
    }

    /**
     * Gets the value of the d2_61 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_61() {
        return d2_61;
    }

    /**
     * Sets the value of the d2_61 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_61(KwotyKwNienarast value) {
        this.d2_61 = value;
    }

    /**
     * Gets the value of the d2_62 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_62() {
        return d2_62;
    }

    /**
     * Sets the value of the d2_62 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_62(KwotyKwNienarast value) {
        this.d2_62 = value;
    }

    /**
     * Gets the value of the d2_7 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_7() {
        return d2_7;
    }

    /**
     * Sets the value of the d2_7 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_7(KwotyKwNienarast value) {
        this.d2_7 = value;
    }

    /**
     * Gets the value of the d2_71 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_71() {
        return d2_71;
    }

    /**
     * Sets the value of the d2_71 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_71(KwotyKwNienarast value) {
        this.d2_71 = value;
    }

    /**
     * Gets the value of the d2_72 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_72() {
        return d2_72;
    }

    /**
     * Sets the value of the d2_72 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_72(KwotyKwNienarast value) {
        this.d2_72 = value;
    }

    /**
     * Gets the value of the d2_8 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_8() {
        return d2_8;
    }

    /**
     * Sets the value of the d2_8 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_8(KwotyKwNienarast value) {
        this.d2_8 = value;
    }

    /**
     * Gets the value of the d2_81 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_81() {
        return d2_81;
    }

    /**
     * Sets the value of the d2_81 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_81(KwotyKwNienarast value) {
        this.d2_81 = value;
    }

    /**
     * Gets the value of the d2_82 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_82() {
        return d2_82;
    }

    /**
     * Sets the value of the d2_82 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_82(KwotyKwNienarast value) {
        this.d2_82 = value;
    }

    /**
     * Gets the value of the d2_9 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_9() {
        return d2_9;
    }

    /**
     * Sets the value of the d2_9 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_9(KwotyKwNienarast value) {
        this.d2_9 = value;
    }

    /**
     * Gets the value of the d2_91 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_91() {
        return d2_91;
    }

    /**
     * Sets the value of the d2_91 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_91(KwotyKwNienarast value) {
        this.d2_91 = value;
    }

    /**
     * Gets the value of the d2_92 property.
     *
     * @return possible object is
     * {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getD2_92() {
        // This binds D.2_9.2, the last element in propOrder.
        return d2_92;
    }

    /**
     * Sets the value of the d2_92 property.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setD2_92(KwotyKwNienarast value) {
        this.d2_92 = value;
    }
}
