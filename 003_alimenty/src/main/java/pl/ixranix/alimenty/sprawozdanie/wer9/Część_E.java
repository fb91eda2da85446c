package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB binds the protected fields directly, so logic put into an accessor has
 * no effect on marshalling or unmarshalling. The propOrder list fixes the XML child order, which
 * is independent of field declaration order. Its 52 entries must each match a field name exactly.
 * A field missing from the list, or a misspelt entry, makes JAXBContext creation fail. Each group
 * E_n is listed before its own E_n.x items. The root element name contains Polish letters and is
 * matched character for character.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "e_1",
        "e_11",
        "e_12",
        "e_13",
        "e_14",
        "e_15",
        "e_16",
        "e_17",
        "e_18",
        "e_19",
        "e_110",
        "e_111",
        "e_112",
        "e_2",
        "e_21",
        "e_22",
        "e_23",
        "e_24",
        "e_3",
        "e_4",
        "e_5",
        "e_6",
        "e_7",
        "e_8",
        "e_81",
        "e_82",
        "e_83",
        "e_84",
        "e_85",
        "e_86",
        "e_87",
        "e_88",
        "e_89",
        "e_810",
        "e_9",
        "e_91",
        "e_92",
        "e_93",
        "e_94",
        "e_95",
        "e_96",
        "e_97",
        "e_98",
        "e_99",
        "e_910",
        "e_911",
        "e_912",
        "e_913",
        "e_914",
        "e_915",
        "e_10",
        "e_101"
})
@XmlRootElement(name = "Część_E")
public class Część_E {
    // e_1, e_8 and e_9 are declared with the nested types E_1, E_8 and E_9, not plain
    // KwotyKwNienarast. This is what lets those three elements carry the Składniki attribute. On
    // unmarshalling, the E_1, E_8 and E_9 elements are bound to the nested classes. required=true
    // only marks the element as mandatory in a generated schema. Without a schema on the
    // marshaller, a null field is simply left out.
    @XmlElement(name = "E_1", required = true)
    protected Część_E.E_1 e_1;
    @XmlElement(name = "E_1.1", required = true)
    protected KwotyKwNienarast e_11;
    @XmlElement(name = "E_1.2", required = true)
    protected KwotyKwNienarast e_12;
    @XmlElement(name = "E_1.3", required = true)
    protected KwotyKwNienarast e_13;
    @XmlElement(name = "E_1.4", required = true)
    protected KwotyKwNienarast e_14;
    @XmlElement(name = "E_1.5", required = true)
    protected KwotyKwNienarast e_15;
    @XmlElement(name = "E_1.6", required = true)
    protected KwotyKwNienarast e_16;
    @XmlElement(name = "E_1.7", required = true)
    protected KwotyKwNienarast e_17;
    @XmlElement(name = "E_1.8", required = true)
    protected KwotyKwNienarast e_18;
    @XmlElement(name = "E_1.9", required = true)
    protected KwotyKwNienarast e_19;
    // Field names drop the dot from the element name, so they cannot be read back reliably. e_11
    // is E_1.1 and e_110 is E_1.10, while e_111 is E_1.11, not E_11.1. Likewise e_910 is E_9.10
    // and e_101 is E_10.1. Always take the element from the name attribute, not from the field
    // name.
    @XmlElement(name = "E_1.10", required = true)
    protected KwotyKwNienarast e_110;
    @XmlElement(name = "E_1.11", required = true)
    protected KwotyKwNienarast e_111;
    @XmlElement(name = "E_1.12", required = true)
    protected KwotyKwNienarast e_112;
    // E_2 has sub-items E_2.1 to E_2.4 but is typed as plain KwotyKwNienarast, so it has no
    // Składniki attribute. The same holds for E_10 with E_10.1. Giving either one a nested type
    // would change the content written for that element.
    @XmlElement(name = "E_2", required = true)
    protected KwotyKwNienarast e_2;
    @XmlElement(name = "E_2.1", required = true)
    protected KwotyKwNienarast e_21;
    @XmlElement(name = "E_2.2", required = true)
    protected KwotyKwNienarast e_22;
    @XmlElement(name = "E_2.3", required = true)
    protected KwotyKwNienarast e_23;
    @XmlElement(name = "E_2.4", required = true)
    protected KwotyKwNienarast e_24;
    // E_3 to E_7 have no sub-items in this class. They sit between the E_2 group and the E_8 group
    // in propOrder.
    @XmlElement(name = "E_3", required = true)
    protected KwotyKwNienarast e_3;
    @XmlElement(name = "E_4", required = true)
    protected KwotyKwNienarast e_4;
    @XmlElement(name = "E_5", required = true)
    protected KwotyKwNienarast e_5;
    @XmlElement(name = "E_6", required = true)
    protected KwotyKwNienarast e_6;
    @XmlElement(name = "E_7", required = true)
    protected KwotyKwNienarast e_7;
    @XmlElement(name = "E_8", required = true)
    protected Część_E.E_8 e_8;
    @XmlElement(name = "E_8.1", required = true)
    protected KwotyKwNienarast e_81;
    @XmlElement(name = "E_8.2", required = true)
    protected KwotyKwNienarast e_82;
    @XmlElement(name = "E_8.3", required = true)
    protected KwotyKwNienarast e_83;
    @XmlElement(name = "E_8.4", required = true)
    protected KwotyKwNienarast e_84;
    @XmlElement(name = "E_8.5", required = true)
    protected KwotyKwNienarast e_85;
    @XmlElement(name = "E_8.6", required = true)
    protected KwotyKwNienarast e_86;
    @XmlElement(name = "E_8.7", required = true)
    protected KwotyKwNienarast e_87;
    @XmlElement(name = "E_8.8", required = true)
    protected KwotyKwNienarast e_88;
    @XmlElement(name = "E_8.9", required = true)
    protected KwotyKwNienarast e_89;
    @XmlElement(name = "E_8.10", required = true)
    protected KwotyKwNienarast e_810;
    @XmlElement(name = "E_9", required = true)
    protected Część_E.E_9 e_9;
    @XmlElement(name = "E_9.1", required = true)
    protected KwotyKwNienarast e_91;
    @XmlElement(name = "E_9.2", required = true)
    protected KwotyKwNienarast e_92;
    @XmlElement(name = "E_9.3", required = true)
    protected KwotyKwNienarast e_93;
    @XmlElement(name = "E_9.4", required = true)
    protected KwotyKwNienarast e_94;
    @XmlElement(name = "E_9.5", required = true)
    protected KwotyKwNienarast e_95;
    @XmlElement(name = "E_9.6", required = true)
    protected KwotyKwNienarast e_96;
    @XmlElement(name = "E_9.7", required = true)
    protected KwotyKwNienarast e_97;
    @XmlElement(name = "E_9.8", required = true)
    protected KwotyKwNienarast e_98;
    @XmlElement(name = "E_9.9", required = true)
    protected KwotyKwNienarast e_99;
    @XmlElement(name = "E_9.10", required = true)
    protected KwotyKwNienarast e_910;
    @XmlElement(name = "E_9.11", required = true)
    protected KwotyKwNienarast e_911;
    @XmlElement(name = "E_9.12", required = true)
    protected KwotyKwNienarast e_912;
    @XmlElement(name = "E_9.13", required = true)
    protected KwotyKwNienarast e_913;
    @XmlElement(name = "E_9.14", required = true)
    protected KwotyKwNienarast e_914;
    @XmlElement(name = "E_9.15", required = true)
    protected KwotyKwNienarast e_915;
    @XmlElement(name = "E_10", required = true)
    protected KwotyKwNienarast e_10;
    @XmlElement(name = "E_10.1", required = true)
    protected KwotyKwNienarast e_101;

    /**
     * Pobiera wartość właściwości e_1.
     *
     * @return possible object is
     *         {@link Część_E.E_1 }
     */
    public Część_E.E_1 getE_1() {
        return e_1;
    }

    /**
     * Ustawia wartość właściwości e_1.
     *
     * @param value allowed object is
     *              {@link Część_E.E_1 }
     */
    public void setE_1(Część_E.E_1 value) {
        // Only an E_1 instance can be stored here, so a plain KwotyKwNienarast cannot replace it.
        // The reference is kept as passed. Null removes the E_1 element from the output.
        this.e_1 = value;
    }

    /**
     * Pobiera wartość właściwości e_11.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_11() {
        return e_11;
    }

    /**
     * Ustawia wartość właściwości e_11.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_11(KwotyKwNienarast value) {
        this.e_11 = value;
    }

    /**
     * Pobiera wartość właściwości e_12.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_12() {
        return e_12;
    }

    /**
     * Ustawia wartość właściwości e_12.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_12(KwotyKwNienarast value) {
        this.e_12 = value;
    }

    /**
     * Pobiera wartość właściwości e_13.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_13() {
        return e_13;
    }

    /**
     * Ustawia wartość właściwości e_13.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_13(KwotyKwNienarast value) {
        this.e_13 = value;
    }

    /**
     * Pobiera wartość właściwości e_14.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_14() {
        return e_14;
    }

    /**
     * Ustawia wartość właściwości e_14.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_14(KwotyKwNienarast value) {
        this.e_14 = value;
    }

    /**
     * Pobiera wartość właściwości e_15.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_15() {
        return e_15;
    }

    /**
     * Ustawia wartość właściwości e_15.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_15(KwotyKwNienarast value) {
        this.e_15 = value;
    }

    /**
     * Pobiera wartość właściwości e_16.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_16() {
        return e_16;
    }

    /**
     * Ustawia wartość właściwości e_16.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_16(KwotyKwNienarast value) {
        this.e_16 = value;
    }

    /**
     * Pobiera wartość właściwości e_17.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_17() {
        return e_17;
    }

    /**
     * Ustawia wartość właściwości e_17.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_17(KwotyKwNienarast value) {
        this.e_17 = value;
    }

    /**
     * Pobiera wartość właściwości e_18.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_18() {
        return e_18;
    }

    /**
     * Ustawia wartość właściwości e_18.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_18(KwotyKwNienarast value) {
        this.e_18 = value;
    }

    /**
     * Pobiera wartość właściwości e_19.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_19() {
        return e_19;
    }

    /**
     * Ustawia wartość właściwości e_19.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_19(KwotyKwNienarast value) {
        this.e_19 = value;
    }

    /**
     * Pobiera wartość właściwości e_110.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_110() {
        return e_110;
    }

    /**
     * Ustawia wartość właściwości e_110.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_110(KwotyKwNienarast value) {
        this.e_110 = value;
    }

    /**
     * Pobiera wartość właściwości e_111.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_111() {
        return e_111;
    }

    /**
     * Ustawia wartość właściwości e_111.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_111(KwotyKwNienarast value) {
        this.e_111 = value;
    }

    /**
     * Pobiera wartość właściwości e_112.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_112() {
        return e_112;
    }

    /**
     * Ustawia wartość właściwości e_112.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_112(KwotyKwNienarast value) {
        this.e_112 = value;
    }

    /**
     * Pobiera wartość właściwości e_2.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_2() {
        return e_2;
    }

    /**
     * Ustawia wartość właściwości e_2.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_2(KwotyKwNienarast value) {
        this.e_2 = value;
    }

    /**
     * Pobiera wartość właściwości e_21.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_21() {
        return e_21;
    }

    /**
     * Ustawia wartość właściwości e_21.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_21(KwotyKwNienarast value) {
        this.e_21 = value;
    }

    /**
     * Pobiera wartość właściwości e_22.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_22() {
        return e_22;
    }

    /**
     * Ustawia wartość właściwości e_22.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_22(KwotyKwNienarast value) {
        this.e_22 = value;
    }

    /**
     * Pobiera wartość właściwości e_23.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_23() {
        return e_23;
    }

    /**
     * Ustawia wartość właściwości e_23.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_23(KwotyKwNienarast value) {
        this.e_23 = value;
    }

    /**
     * Pobiera wartość właściwości e_24.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_24() {
        return e_24;
    }

    /**
     * Ustawia wartość właściwości e_24.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_24(KwotyKwNienarast value) {
        this.e_24 = value;
    }

    /**
     * Pobiera wartość właściwości e_3.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_3() {
        return e_3;
    }

    /**
     * Ustawia wartość właściwości e_3.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_3(KwotyKwNienarast value) {
        this.e_3 = value;
    }

    /**
     * Pobiera wartość właściwości e_4.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_4() {
        return e_4;
    }

    /**
     * Ustawia wartość właściwości e_4.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_4(KwotyKwNienarast value) {
        this.e_4 = value;
    }

    /**
     * Pobiera wartość właściwości e_5.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_5() {
        return e_5;
    }

    /**
     * Ustawia wartość właściwości e_5.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_5(KwotyKwNienarast value) {
        this.e_5 = value;
    }

    /**
     * Pobiera wartość właściwości e_6.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_6() {
        return e_6;
    }

    /**
     * Ustawia wartość właściwości e_6.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_6(KwotyKwNienarast value) {
        this.e_6 = value;
    }

    /**
     * Pobiera wartość właściwości e_7.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_7() {
        return e_7;
    }

    /**
     * Ustawia wartość właściwości e_7.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_7(KwotyKwNienarast value) {
        this.e_7 = value;
    }

    /**
     * Pobiera wartość właściwości e_8.
     *
     * @return possible object is
     *         {@link Część_E.E_8 }
     */
    public Część_E.E_8 getE_8() {
        return e_8;
    }

    /**
     * Ustawia wartość właściwości e_8.
     *
     * @param value allowed object is
     *              {@link Część_E.E_8 }
     */
    public void setE_8(Część_E.E_8 value) {
        this.e_8 = value;
    }

    /**
     * Pobiera wartość właściwości e_81.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_81() {
        return e_81;
    }

    /**
     * Ustawia wartość właściwości e_81.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_81(KwotyKwNienarast value) {
        this.e_81 = value;
    }

    /**
     * Pobiera wartość właściwości e_82.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_82() {
        return e_82;
    }

    /**
     * Ustawia wartość właściwości e_82.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_82(KwotyKwNienarast value) {
        this.e_82 = value;
    }

    /**
     * Pobiera wartość właściwości e_83.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_83() {
        return e_83;
    }

    /**
     * Ustawia wartość właściwości e_83.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_83(KwotyKwNienarast value) {
        this.e_83 = value;
    }

    /**
     * Pobiera wartość właściwości e_84.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_84() {
        return e_84;
    }

    /**
     * Ustawia wartość właściwości e_84.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_84(KwotyKwNienarast value) {
        this.e_84 = value;
    }

    /**
     * Pobiera wartość właściwości e_85.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_85() {
        return e_85;
    }

    /**
     * Ustawia wartość właściwości e_85.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_85(KwotyKwNienarast value) {
        this.e_85 = value;
    }

    /**
     * Pobiera wartość właściwości e_86.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_86() {
        return e_86;
    }

    /**
     * Ustawia wartość właściwości e_86.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_86(KwotyKwNienarast value) {
        this.e_86 = value;
    }

    /**
     * Pobiera wartość właściwości e_87.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_87() {
        return e_87;
    }

    /**
     * Ustawia wartość właściwości e_87.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_87(KwotyKwNienarast value) {
        this.e_87 = value;
    }

    /**
     * Pobiera wartość właściwości e_88.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_88() {
        return e_88;
    }

    /**
     * Ustawia wartość właściwości e_88.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_88(KwotyKwNienarast value) {
        this.e_88 = value;
    }

    /**
     * Pobiera wartość właściwości e_89.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_89() {
        return e_89;
    }

    /**
     * Ustawia wartość właściwości e_89.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_89(KwotyKwNienarast value) {
        this.e_89 = value;
    }

    /**
     * Pobiera wartość właściwości e_810.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_810() {
        return e_810;
    }

    /**
     * Ustawia wartość właściwości e_810.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_810(KwotyKwNienarast value) {
        this.e_810 = value;
    }

    /**
     * Pobiera wartość właściwości e_9.
     *
     * @return possible object is
     *         {@link Część_E.E_9 }
     */
    public Część_E.E_9 getE_9() {
        return e_9;
    }

    /**
     * Ustawia wartość właściwości e_9.
     *
     * @param value allowed object is
     *              {@link Część_E.E_9 }
     */
    public void setE_9(Część_E.E_9 value) {
        this.e_9 = value;
    }

    /**
     * Pobiera wartość właściwości e_91.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_91() {
        return e_91;
    }

    /**
     * Ustawia wartość właściwości e_91.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_91(KwotyKwNienarast value) {
        this.e_91 = value;
    }

    /**
     * Pobiera wartość właściwości e_92.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_92() {
        return e_92;
    }

    /**
     * Ustawia wartość właściwości e_92.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_92(KwotyKwNienarast value) {
        this.e_92 = value;
    }

    /**
     * Pobiera wartość właściwości e_93.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_93() {
        return e_93;
    }

    /**
     * Ustawia wartość właściwości e_93.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_93(KwotyKwNienarast value) {
        this.e_93 = value;
    }

    /**
     * Pobiera wartość właściwości e_94.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_94() {
        return e_94;
    }

    /**
     * Ustawia wartość właściwości e_94.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_94(KwotyKwNienarast value) {
        this.e_94 = value;
    }

    /**
     * Pobiera wartość właściwości e_95.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_95() {
        return e_95;
    }

    /**
     * Ustawia wartość właściwości e_95.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_95(KwotyKwNienarast value) {
        this.e_95 = value;
    }

    /**
     * Pobiera wartość właściwości e_96.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_96() {
        return e_96;
    }

    /**
     * Ustawia wartość właściwości e_96.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_96(KwotyKwNienarast value) {
        this.e_96 = value;
    }

    /**
     * Pobiera wartość właściwości e_97.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_97() {
        return e_97;
    }

    /**
     * Ustawia wartość właściwości e_97.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_97(KwotyKwNienarast value) {
        this.e_97 = value;
    }

    /**
     * Pobiera wartość właściwości e_98.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_98() {
        return e_98;
    }

    /**
     * Ustawia wartość właściwości e_98.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_98(KwotyKwNienarast value) {
        this.e_98 = value;
    }

    /**
     * Pobiera wartość właściwości e_99.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_99() {
        return e_99;
    }

    /**
     * Ustawia wartość właściwości e_99.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_99(KwotyKwNienarast value) {
        this.e_99 = value;
    }

    /**
     * Pobiera wartość właściwości e_910.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_910() {
        return e_910;
    }

    /**
     * Ustawia wartość właściwości e_910.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_910(KwotyKwNienarast value) {
        this.e_910 = value;
    }

    /**
     * Pobiera wartość właściwości e_911.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_911() {
        return e_911;
    }

    /**
     * Ustawia wartość właściwości e_911.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_911(KwotyKwNienarast value) {
        this.e_911 = value;
    }

    /**
     * Pobiera wartość właściwości e_912.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_912() {
        return e_912;
    }

    /**
     * Ustawia wartość właściwości e_912.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_912(KwotyKwNienarast value) {
        this.e_912 = value;
    }

    /**
     * Pobiera wartość właściwości e_913.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_913() {
        return e_913;
    }

    /**
     * Ustawia wartość właściwości e_913.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_913(KwotyKwNienarast value) {
        this.e_913 = value;
    }

    /**
     * Pobiera wartość właściwości e_914.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_914() {
        return e_914;
    }

    /**
     * Ustawia wartość właściwości e_914.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_914(KwotyKwNienarast value) {
        this.e_914 = value;
    }

    /**
     * Pobiera wartość właściwości e_915.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_915() {
        return e_915;
    }

    /**
     * Ustawia wartość właściwości e_915.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_915(KwotyKwNienarast value) {
        this.e_915 = value;
    }

    /**
     * Pobiera wartość właściwości e_10.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_10() {
        return e_10;
    }

    /**
     * Ustawia wartość właściwości e_10.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_10(KwotyKwNienarast value) {
        this.e_10 = value;
    }

    /**
     * Pobiera wartość właściwości e_101.
     *
     * @return possible object is
     *         {@link KwotyKwNienarast }
     */
    public KwotyKwNienarast getE_101() {
        return e_101;
    }

    /**
     * Ustawia wartość właściwości e_101.
     *
     * @param value allowed object is
     *              {@link KwotyKwNienarast }
     */
    public void setE_101(KwotyKwNienarast value) {
        this.e_101 = value;
    }


    /**
     * <p>Klasa Java dla anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class E_1
            extends KwotyKwNienarast {

        /**
         * E_1 adds the required Składniki attribute on top of what KwotyKwNienarast carries.
         * Access is by field, so JAXB reads and writes this field directly and never calls
         * getSkładniki. When the field is null, no attribute is written, even though the getter
         * returns the default list. To get the attribute into the XML, store a value with
         * setSkładniki first. On unmarshalling, a document without the attribute leaves the field
         * null.
         */
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Pobiera wartość właściwości składniki;
         * gdy nie jest ustawiona, zwraca domyślną listę składników.
         *
         * @return possible object is
         *         {@link String }
         */
        public String getSkładniki() {
            // Only null falls back to the default. An empty string is not null, so it is returned
            // unchanged as an empty list. Any stored value comes back exactly as stored, with no
            // check that the names in it exist.
            if (składniki == null) {
                // Default: the XML element names E_1.1 to E_1.12, twelve in all. They are
                // separated by single spaces and follow the same order as the sibling elements in
                // the outer propOrder. The list uses the dotted element names, not the field names
                // e_11 to e_112. If a sub-item of E_1 is added, removed or renamed, this string,
                // the fields and the propOrder entries must change together.
                return "E_1.1 E_1.2 E_1.3 E_1.4 E_1.5 E_1.6 E_1.7 E_1.8 E_1.9 E_1.10 E_1.11 E_1.12";
            } else {
                return składniki;
            }
        }

        /**
         * Ustawia wartość właściwości składniki.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setSkładniki(String value) {
            // Null is accepted. It drops the attribute from the output, and the getter then
            // returns the default list again. The value is not checked against the sibling element
            // names.
            this.składniki = value;
        }

    }


    /**
     * <p>Klasa Java dla anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class E_8
            extends KwotyKwNienarast {

        /**
         * Same rule as in E_1: only the field reaches the XML, not the default returned by
         * getSkładniki.
         */
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Pobiera wartość właściwości składniki;
         * gdy nie jest ustawiona, zwraca domyślną listę składników.
         *
         * @return possible object is
         *         {@link String }
         */
        public String getSkładniki() {
            if (składniki == null) {
                // Default: the ten element names E_8.1 to E_8.10, space-separated, in the outer
                // propOrder sequence. It must be kept in step with the e_81 to e_810 fields.
                return "E_8.1 E_8.2 E_8.3 E_8.4 E_8.5 E_8.6 E_8.7 E_8.8 E_8.9 E_8.10";
            } else {
                return składniki;
            }
        }

        /**
         * Ustawia wartość właściwości składniki.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setSkładniki(String value) {
            this.składniki = value;
        }

    }


    /**
     * <p>Klasa Java dla anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class E_9
            extends KwotyKwNienarast {

        /**
         * Same rule as in E_1: only the field reaches the XML, not the default returned by
         * getSkładniki.
         */
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Pobiera wartość właściwości składniki;
         * gdy nie jest ustawiona, zwraca domyślną listę składników.
         *
         * @return possible object is
         *         {@link String }
         */
        public String getSkładniki() {
            if (składniki == null) {
                // Default: the fifteen element names E_9.1 to E_9.15, space-separated, in the
                // outer propOrder sequence. It must be kept in step with the e_91 to e_915 fields.
                return "E_9.1 E_9.2 E_9.3 E_9.4 E_9.5 E_9.6 E_9.7 E_9.8 E_9.9 E_9.10 E_9.11 E_9.12 E_9.13 E_9.14 E_9.15";
            } else {
                return składniki;
            }
        }

        /**
         * Ustawia wartość właściwości składniki.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setSkładniki(String value) {
            this.składniki = value;
        }

    }

}
