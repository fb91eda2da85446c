package pl.ixranix.alimenty.sprawozdanie.wer8;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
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
    "e_10",
    "e_101"
})
@XmlRootElement(name = "Cz\u0119\u015b\u0107_E")
public class Część_E {

    // e_1 is typed with the nested subtype E_1, not with KwotyKwNienarast, so it carries the
    // Składniki attribute on top of the inherited content. The same holds for e_8 and e_9; every
    // other field takes the plain type. Assigning a plain KwotyKwNienarast here does not compile.
    // Output follows the 43-entry propOrder list, not field order: 1 + 12 + 1 + 4 + 5 + 1 + 5 + 1
    // + 11 + 1 + 1 = 43.
    @XmlElement(name = "E_1", required = true)
    protected E_1 e_1;
    // A dot cannot appear in a Java identifier, so the field drops it: E_1.1 maps to e_11. Only
    // the name attribute reaches the XML.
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
    // e_110 maps to E_1.10, not E_11.0. Once an index reaches two digits the field name alone is
    // ambiguous, so only this annotation string fixes the element name.
    @XmlElement(name = "E_1.10", required = true)
    protected KwotyKwNienarast e_110;
    @XmlElement(name = "E_1.11", required = true)
    protected KwotyKwNienarast e_111;
    @XmlElement(name = "E_1.12", required = true)
    protected KwotyKwNienarast e_112;
    // e_2 is the plain type with no Składniki attribute, although it is followed by its sub-items
    // E_2.1 to E_2.4. E_10 with E_10.1 is built the same way.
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
    // E_3 through E_7 have no sub-items in this class. Each one stands alone between E_2.4 and
    // E_8.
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
    protected E_8 e_8;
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
    @XmlElement(name = "E_9", required = true)
    protected E_9 e_9;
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
    // e_910 maps to E_9.10 and e_911 to E_9.11. Both stay after e_99 in propOrder, following
    // numeric order rather than text order.
    @XmlElement(name = "E_9.10", required = true)
    protected KwotyKwNienarast e_910;
    @XmlElement(name = "E_9.11", required = true)
    protected KwotyKwNienarast e_911;
    @XmlElement(name = "E_10", required = true)
    protected KwotyKwNienarast e_10;
    // e_101 maps to E_10.1, not E_1.01. The XML name is taken from the annotation, never derived
    // from the field name.
    @XmlElement(name = "E_10.1", required = true)
    protected KwotyKwNienarast e_101;

    /**
     * Gets the value of the e_1 property.
     * 
     * @return
     *     possible object is
     *     {@link E_1 }
     *     
     */
    public E_1 getE_1() {
        // Returns the stored E_1 reference, not a copy, so changes to it reach the next marshalled
        // output. Returns null when E_1 was absent from the input or never set.
        return e_1;
    }

    /**
     * Sets the value of the e_1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link E_1 }
     *     
     */
    public void setE_1(E_1 value) {
        // Takes only the E_1 subtype, so whatever is stored here always has a Składniki attribute
        // slot. Null is stored as given and removes the element from output.
        this.e_1 = value;
    }

    /**
     * Gets the value of the e_11 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_11() {
        // This and the remaining KwotyKwNienarast accessors return or store the reference
        // unchanged; a getter may yield null, and a setter accepts null.
        return e_11;
    }

    /**
     * Sets the value of the e_11 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_11(KwotyKwNienarast value) {
        this.e_11 = value;
    }

    /**
     * Gets the value of the e_12 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_12() {
        return e_12;
    }

    /**
     * Sets the value of the e_12 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_12(KwotyKwNienarast value) {
        this.e_12 = value;
    }

    /**
     * Gets the value of the e_13 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_13() {
        return e_13;
    }

    /**
     * Sets the value of the e_13 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_13(KwotyKwNienarast value) {
        this.e_13 = value;
    }

    /**
     * Gets the value of the e_14 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_14() {
        return e_14;
    }

    /**
     * Sets the value of the e_14 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_14(KwotyKwNienarast value) {
        this.e_14 = value;
    }

    /**
     * Gets the value of the e_15 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_15() {
        return e_15;
    }

    /**
     * Sets the value of the e_15 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_15(KwotyKwNienarast value) {
        this.e_15 = value;
    }

    /**
     * Gets the value of the e_16 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_16() {
        return e_16;
    }

    /**
     * Sets the value of the e_16 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_16(KwotyKwNienarast value) {
        this.e_16 = value;
    }

    /**
     * Gets the value of the e_17 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_17() {
        return e_17;
    }

    /**
     * Sets the value of the e_17 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_17(KwotyKwNienarast value) {
        this.e_17 = value;
    }

    /**
     * Gets the value of the e_18 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_18() {
        return e_18;
    }

    /**
     * Sets the value of the e_18 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_18(KwotyKwNienarast value) {
        this.e_18 = value;
    }

    /**
     * Gets the value of the e_19 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_19() {
        return e_19;
    }

    /**
     * Sets the value of the e_19 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_19(KwotyKwNienarast value) {
        this.e_19 = value;
    }

    /**
     * Gets the value of the e_110 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_110() {
        return e_110;
    }

    /**
     * Sets the value of the e_110 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_110(KwotyKwNienarast value) {
        this.e_110 = value;
    }

    /**
     * Gets the value of the e_111 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_111() {
        return e_111;
    }

    /**
     * Sets the value of the e_111 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_111(KwotyKwNienarast value) {
        this.e_111 = value;
    }

    /**
     * Gets the value of the e_112 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_112() {
        return e_112;
    }

    /**
     * Sets the value of the e_112 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_112(KwotyKwNienarast value) {
        this.e_112 = value;
    }

    /**
     * Gets the value of the e_2 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_2() {
        return e_2;
    }

    /**
     * Sets the value of the e_2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_2(KwotyKwNienarast value) {
        this.e_2 = value;
    }

    /**
     * Gets the value of the e_21 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_21() {
        return e_21;
    }

    /**
     * Sets the value of the e_21 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_21(KwotyKwNienarast value) {
        this.e_21 = value;
    }

    /**
     * Gets the value of the e_22 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_22() {
        return e_22;
    }

    /**
     * Sets the value of the e_22 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_22(KwotyKwNienarast value) {
        this.e_22 = value;
    }

    /**
     * Gets the value of the e_23 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_23() {
        return e_23;
    }

    /**
     * Sets the value of the e_23 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_23(KwotyKwNienarast value) {
        this.e_23 = value;
    }

    /**
     * Gets the value of the e_24 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_24() {
        return e_24;
    }

    /**
     * Sets the value of the e_24 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_24(KwotyKwNienarast value) {
        this.e_24 = value;
    }

    /**
     * Gets the value of the e_3 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_3() {
        return e_3;
    }

    /**
     * Sets the value of the e_3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_3(KwotyKwNienarast value) {
        this.e_3 = value;
    }

    /**
     * Gets the value of the e_4 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_4() {
        return e_4;
    }

    /**
     * Sets the value of the e_4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_4(KwotyKwNienarast value) {
        this.e_4 = value;
    }

    /**
     * Gets the value of the e_5 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_5() {
        return e_5;
    }

    /**
     * Sets the value of the e_5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_5(KwotyKwNienarast value) {
        this.e_5 = value;
    }

    /**
     * Gets the value of the e_6 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_6() {
        return e_6;
    }

    /**
     * Sets the value of the e_6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_6(KwotyKwNienarast value) {
        this.e_6 = value;
    }

    /**
     * Gets the value of the e_7 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_7() {
        return e_7;
    }

    /**
     * Sets the value of the e_7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_7(KwotyKwNienarast value) {
        this.e_7 = value;
    }

    /**
     * Gets the value of the e_8 property.
     * 
     * @return
     *     possible object is
     *     {@link E_8 }
     *     
     */
    public E_8 getE_8() {
        // Returns the stored E_8 reference, which is null until it is set or unmarshalled. Its
        // Składniki attribute is read from this object, not from the enclosing class.
        return e_8;
    }

    /**
     * Sets the value of the e_8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link E_8 }
     *     
     */
    public void setE_8(E_8 value) {
        this.e_8 = value;
    }

    /**
     * Gets the value of the e_81 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_81() {
        return e_81;
    }

    /**
     * Sets the value of the e_81 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_81(KwotyKwNienarast value) {
        this.e_81 = value;
    }

    /**
     * Gets the value of the e_82 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_82() {
        return e_82;
    }

    /**
     * Sets the value of the e_82 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_82(KwotyKwNienarast value) {
        this.e_82 = value;
    }

    /**
     * Gets the value of the e_83 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_83() {
        return e_83;
    }

    /**
     * Sets the value of the e_83 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_83(KwotyKwNienarast value) {
        this.e_83 = value;
    }

    /**
     * Gets the value of the e_84 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_84() {
        return e_84;
    }

    /**
     * Sets the value of the e_84 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_84(KwotyKwNienarast value) {
        this.e_84 = value;
    }

    /**
     * Gets the value of the e_85 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_85() {
        return e_85;
    }

    /**
     * Sets the value of the e_85 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_85(KwotyKwNienarast value) {
        this.e_85 = value;
    }

    /**
     * Gets the value of the e_9 property.
     * 
     * @return
     *     possible object is
     *     {@link E_9 }
     *     
     */
    public E_9 getE_9() {
        // Returns the stored E_9 reference, which is null until it is set or unmarshalled. Its
        // eleven sub-items sit in e_91 to e_911, not inside this object.
        return e_9;
    }

    /**
     * Sets the value of the e_9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link E_9 }
     *     
     */
    public void setE_9(E_9 value) {
        this.e_9 = value;
    }

    /**
     * Gets the value of the e_91 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_91() {
        return e_91;
    }

    /**
     * Sets the value of the e_91 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_91(KwotyKwNienarast value) {
        this.e_91 = value;
    }

    /**
     * Gets the value of the e_92 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_92() {
        return e_92;
    }

    /**
     * Sets the value of the e_92 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_92(KwotyKwNienarast value) {
        this.e_92 = value;
    }

    /**
     * Gets the value of the e_93 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_93() {
        return e_93;
    }

    /**
     * Sets the value of the e_93 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_93(KwotyKwNienarast value) {
        this.e_93 = value;
    }

    /**
     * Gets the value of the e_94 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_94() {
        return e_94;
    }

    /**
     * Sets the value of the e_94 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_94(KwotyKwNienarast value) {
        this.e_94 = value;
    }

    /**
     * Gets the value of the e_95 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_95() {
        return e_95;
    }

    /**
     * Sets the value of the e_95 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_95(KwotyKwNienarast value) {
        this.e_95 = value;
    }

    /**
     * Gets the value of the e_96 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_96() {
        return e_96;
    }

    /**
     * Sets the value of the e_96 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_96(KwotyKwNienarast value) {
        this.e_96 = value;
    }

    /**
     * Gets the value of the e_97 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_97() {
        return e_97;
    }

    /**
     * Sets the value of the e_97 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_97(KwotyKwNienarast value) {
        this.e_97 = value;
    }

    /**
     * Gets the value of the e_98 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_98() {
        return e_98;
    }

    /**
     * Sets the value of the e_98 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_98(KwotyKwNienarast value) {
        this.e_98 = value;
    }

    /**
     * Gets the value of the e_99 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_99() {
        return e_99;
    }

    /**
     * Sets the value of the e_99 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_99(KwotyKwNienarast value) {
        this.e_99 = value;
    }

    /**
     * Gets the value of the e_910 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_910() {
        return e_910;
    }

    /**
     * Sets the value of the e_910 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_910(KwotyKwNienarast value) {
        this.e_910 = value;
    }

    /**
     * Gets the value of the e_911 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_911() {
        return e_911;
    }

    /**
     * Sets the value of the e_911 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_911(KwotyKwNienarast value) {
        this.e_911 = value;
    }

    /**
     * Gets the value of the e_10 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_10() {
        return e_10;
    }

    /**
     * Sets the value of the e_10 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_10(KwotyKwNienarast value) {
        this.e_10 = value;
    }

    /**
     * Gets the value of the e_101 property.
     * 
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public KwotyKwNienarast getE_101() {
        return e_101;
    }

    /**
     * Sets the value of the e_101 property.
     * 
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *     
     */
    public void setE_101(KwotyKwNienarast value) {
        this.e_101 = value;
    }


    /**
     * <p>Java class for anonymous complex type: a {@link KwotyKwNienarast}
     * with a required "Składniki" attribute.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class E_1
        extends KwotyKwNienarast
    {

        /**
         * With FIELD access, marshalling reads this field directly and never calls getSkładniki().
         * A null value therefore writes no Składniki attribute, even though the getter reports the
         * default list. Set the field explicitly when the attribute has to appear in the output.
         * Unmarshalling a document without the attribute also leaves the field null.
         */
        @XmlAttribute(name = "Sk\u0142adniki", required = true)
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
            // Only null selects the default. An empty or blank string set through the setter is
            // returned unchanged, with no fallback to the default.
            if (składniki == null) {
                // The default holds twelve space-separated names, E_1.1 through E_1.12. These are
                // the XML names of fields e_11 to e_112 in the enclosing class, so splitting on
                // single spaces yields 12 tokens. Renaming one of those elements without editing
                // this list leaves the two out of step.
                return "E_1.1 E_1.2 E_1.3 E_1.4 E_1.5 E_1.6 E_1.7 E_1.8 E_1.9 E_1.10 E_1.11 E_1.12";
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
            // Storing null makes the getter report the default list again. It also leaves the
            // attribute out of marshalled output, since marshalling reads the field.
            this.składniki = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type: a {@link KwotyKwNienarast}
     * with a required "Składniki" attribute.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class E_8
        extends KwotyKwNienarast
    {

        @XmlAttribute(name = "Sk\u0142adniki", required = true)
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
            if (składniki == null) {
                // The default lists five names, E_8.1 through E_8.5. These are the XML names of
                // fields e_81 to e_85 in the enclosing class. Only null reaches this branch.
                return "E_8.1 E_8.2 E_8.3 E_8.4 E_8.5";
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
            // Null restores the five-name default on read, but with FIELD access the attribute is
            // still omitted when marshalling.
            this.składniki = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type: a {@link KwotyKwNienarast}
     * with a required "Składniki" attribute.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class E_9
        extends KwotyKwNienarast
    {

        @XmlAttribute(name = "Sk\u0142adniki", required = true)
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
            if (składniki == null) {
                // The default lists eleven names, E_9.1 through E_9.11. These are the XML names of
                // fields e_91 to e_911 in the enclosing class. Note that E_9.10 and E_9.11 belong
                // to e_910 and e_911.
                return "E_9.1 E_9.2 E_9.3 E_9.4 E_9.5 E_9.6 E_9.7 E_9.8 E_9.9 E_9.10 E_9.11";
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
            // Null restores the eleven-name default on read, but with FIELD access the attribute
            // is still omitted when marshalling.
            this.składniki = value;
        }

    }

}
