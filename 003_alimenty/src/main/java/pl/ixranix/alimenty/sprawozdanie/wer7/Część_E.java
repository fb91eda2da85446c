/*
 * Binds the Część_E XML section to a JAXB bean of thirty-nine child elements: numbered items E_1
 * to E_10, some followed by dotted sub-items. Three items, E_1, E_8 and E_9, use nested anonymous
 * subclasses of KwotyKwNienarast that add a required Składniki attribute; all other children are
 * plain KwotyKwNienarast. When no attribute value has been set or unmarshalled, each subclass
 * getter falls back to a fixed space-separated list naming exactly the sub-item elements that
 * follow it in propOrder. JAXB accesses fields rather than getters, so that fallback is visible to
 * Java callers only and is never written to the XML.
 */
package pl.ixranix.alimenty.sprawozdanie.wer7;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB use the fields, and propOrder must name every one of them by its Java
 * name. This list sets the sequence of child elements in marshalled output; leaving a field out or
 * naming an unknown one makes JAXBContext creation fail.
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
    "e_10",
    "e_101"
})
@XmlRootElement(name = "Cz\u0119\u015b\u0107_E")
public class Część_E {
    // Anonymous type, so it appears only as the content of the E_1 element. It inherits whatever
    // KwotyKwNienarast binds and adds the attribute below; E_8 and E_9 repeat the same shape with
    // their own fallback lists.
    @XmlType(name = "")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class E_1
	extends KwotyKwNienarast {
	/**
	 * JAXB reads this field directly when marshalling. A null value therefore writes no attribute,
	 * even though getSkładniki returns the fallback.
	 */
	@XmlAttribute(name = "Sk\u0142adniki", required = true)
	protected String składniki;

	/**
	 * Returns the stored value when one exists, otherwise the eleven names E_1.1 to E_1.11, which
	 * match fields e_11 to e_111 in order. Example: new E_1().getSkładniki() yields the full list;
	 * after setSkładniki("E_1.1") it yields "E_1.1"; after setSkładniki(null) the full list
	 * returns.
	 */
	public String getSkładniki() {
	    if (składniki == null) {
		return "E_1.1 E_1.2 E_1.3 E_1.4 E_1.5 E_1.6 E_1.7 E_1.8 E_1.9 E_1.10 E_1.11";
	    } else {
		return składniki;
	    }
	}

	/**
	 * Stores any string without parsing, even one naming elements that do not exist, and that
	 * string is later written as the attribute.
	 */
	public void setSkładniki(String value) {
	    this.składniki = value;
	}
    }

    @XmlType(name = "")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class E_8
	extends KwotyKwNienarast {
	@XmlAttribute(name = "Sk\u0142adniki", required = true)
	protected String składniki;

	/**
	 * Fallback lists the five sub-items E_8.1 to E_8.5, which bind to fields e_81 through e_85.
	 */
	public String getSkładniki() {
	    if (składniki == null) {
		return "E_8.1 E_8.2 E_8.3 E_8.4 E_8.5";
	    } else {
		return składniki;
	    }
	}

	/**
	 * Unchecked store, as in E_1; a null value makes the getter fall back again.
	 */
	public void setSkładniki(String value) {
	    this.składniki = value;
	}
    }

    @XmlType(name = "")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class E_9
	extends KwotyKwNienarast {
	@XmlAttribute(name = "Sk\u0142adniki", required = true)
	protected String składniki;

	/**
	 * Fallback lists the eight sub-items E_9.1 to E_9.8, which bind to fields e_91 through e_98.
	 */
	public String getSkładniki() {
	    if (składniki == null) {
		return "E_9.1 E_9.2 E_9.3 E_9.4 E_9.5 E_9.6 E_9.7 E_9.8";
	    } else {
		return składniki;
	    }
	}

	public void setSkładniki(String value) {
	    this.składniki = value;
	}
    }
    // Typed as the nested E_1 subclass, so unmarshalling this element yields an object carrying
    // Składniki, and setE_1 accepts only that subclass.
    @XmlElement(name = "E_1", required = true)
    protected E_1 e_1;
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
    // Dots vanish from field names, so E_1.10 binds to e_110 here while E_10.1 binds to e_101
    // below. Pick the accessor by the annotation name, not the digits.
    @XmlElement(name = "E_1.10", required = true)
    protected KwotyKwNienarast e_110;
    @XmlElement(name = "E_1.11", required = true)
    protected KwotyKwNienarast e_111;
    // E_2 is a plain KwotyKwNienarast with no Składniki attribute, even though sub-items E_2.1 to
    // E_2.4 follow it.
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
    // E_3 through E_7 have no sub-items and sit between the E_2 group and E_8.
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
    // Like e_1, typed as its nested subclass so the Składniki attribute is bound.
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
    // Same pattern for E_9, whose eight sub-items follow.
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
    // E_10 is plain as well; its single sub-item E_10.1 is the field e_101.
    @XmlElement(name = "E_10", required = true)
    protected KwotyKwNienarast e_10;
    @XmlElement(name = "E_10.1", required = true)
    protected KwotyKwNienarast e_101;

    // Accessors return the stored object with no copy, default or check. Only the nested classes'
    // getSkładniki supplies a fallback value.
    public E_1 getE_1() {
        return e_1;
    }

    public void setE_1(E_1 value) {
        this.e_1 = value;
    }

    public KwotyKwNienarast getE_11() {
        return e_11;
    }

    public void setE_11(KwotyKwNienarast value) {
        this.e_11 = value;
    }

    public KwotyKwNienarast getE_12() {
        return e_12;
    }

    public void setE_12(KwotyKwNienarast value) {
        this.e_12 = value;
    }

    public KwotyKwNienarast getE_13() {
        return e_13;
    }

    public void setE_13(KwotyKwNienarast value) {
        this.e_13 = value;
    }

    public KwotyKwNienarast getE_14() {
        return e_14;
    }

    public void setE_14(KwotyKwNienarast value) {
        this.e_14 = value;
    }

    public KwotyKwNienarast getE_15() {
        return e_15;
    }

    public void setE_15(KwotyKwNienarast value) {
        this.e_15 = value;
    }

    public KwotyKwNienarast getE_16() {
        return e_16;
    }

    public void setE_16(KwotyKwNienarast value) {
        this.e_16 = value;
    }

    public KwotyKwNienarast getE_17() {
        return e_17;
    }

    public void setE_17(KwotyKwNienarast value) {
        this.e_17 = value;
    }

    public KwotyKwNienarast getE_18() {
        return e_18;
    }

    public void setE_18(KwotyKwNienarast value) {
        this.e_18 = value;
    }

    public KwotyKwNienarast getE_19() {
        return e_19;
    }

    public void setE_19(KwotyKwNienarast value) {
        this.e_19 = value;
    }

    public KwotyKwNienarast getE_110() {
        return e_110;
    }

    public void setE_110(KwotyKwNienarast value) {
        this.e_110 = value;
    }

    public KwotyKwNienarast getE_111() {
        return e_111;
    }

    public void setE_111(KwotyKwNienarast value) {
        this.e_111 = value;
    }

    public KwotyKwNienarast getE_2() {
        return e_2;
    }

    public void setE_2(KwotyKwNienarast value) {
        this.e_2 = value;
    }

    public KwotyKwNienarast getE_21() {
        return e_21;
    }

    public void setE_21(KwotyKwNienarast value) {
        this.e_21 = value;
    }

    public KwotyKwNienarast getE_22() {
        return e_22;
    }

    public void setE_22(KwotyKwNienarast value) {
        this.e_22 = value;
    }

    public KwotyKwNienarast getE_23() {
        return e_23;
    }

    public void setE_23(KwotyKwNienarast value) {
        this.e_23 = value;
    }

    public KwotyKwNienarast getE_24() {
        return e_24;
    }

    public void setE_24(KwotyKwNienarast value) {
        this.e_24 = value;
    }

    public KwotyKwNienarast getE_3() {
        return e_3;
    }

    public void setE_3(KwotyKwNienarast value) {
        this.e_3 = value;
    }

    public KwotyKwNienarast getE_4() {
        return e_4;
    }

    public void setE_4(KwotyKwNienarast value) {
        this.e_4 = value;
    }

    public KwotyKwNienarast getE_5() {
        return e_5;
    }

    public void setE_5(KwotyKwNienarast value) {
        this.e_5 = value;
    }

    public KwotyKwNienarast getE_6() {
        return e_6;
    }

    public void setE_6(KwotyKwNienarast value) {
        this.e_6 = value;
    }

    public KwotyKwNienarast getE_7() {
        return e_7;
    }

    public void setE_7(KwotyKwNienarast value) {
        this.e_7 = value;
    }

    public E_8 getE_8() {
        return e_8;
    }

    public void setE_8(E_8 value) {
        this.e_8 = value;
    }

    public KwotyKwNienarast getE_81() {
        return e_81;
    }

    public void setE_81(KwotyKwNienarast value) {
        this.e_81 = value;
    }

    public KwotyKwNienarast getE_82() {
        return e_82;
    }

    public void setE_82(KwotyKwNienarast value) {
        this.e_82 = value;
    }

    public KwotyKwNienarast getE_83() {
        return e_83;
    }

    public void setE_83(KwotyKwNienarast value) {
        this.e_83 = value;
    }

    public KwotyKwNienarast getE_84() {
        return e_84;
    }

    public void setE_84(KwotyKwNienarast value) {
        this.e_84 = value;
    }

    public KwotyKwNienarast getE_85() {
        return e_85;
    }

    public void setE_85(KwotyKwNienarast value) {
        this.e_85 = value;
    }

    public E_9 getE_9() {
        return e_9;
    }

    public void setE_9(E_9 value) {
        this.e_9 = value;
    }

    public KwotyKwNienarast getE_91() {
        return e_91;
    }

    public void setE_91(KwotyKwNienarast value) {
        this.e_91 = value;
    }

    public KwotyKwNienarast getE_92() {
        return e_92;
    }

    public void setE_92(KwotyKwNienarast value) {
        this.e_92 = value;
    }

    public KwotyKwNienarast getE_93() {
        return e_93;
    }

    public void setE_93(KwotyKwNienarast value) {
        this.e_93 = value;
    }

    public KwotyKwNienarast getE_94() {
        return e_94;
    }

    public void setE_94(KwotyKwNienarast value) {
        this.e_94 = value;
    }

    public KwotyKwNienarast getE_95() {
        return e_95;
    }

    public void setE_95(KwotyKwNienarast value) {
        this.e_95 = value;
    }

    public KwotyKwNienarast getE_96() {
        return e_96;
    }

    public void setE_96(KwotyKwNienarast value) {
        this.e_96 = value;
    }

    public KwotyKwNienarast getE_97() {
        return e_97;
    }

    public void setE_97(KwotyKwNienarast value) {
        this.e_97 = value;
    }

    public KwotyKwNienarast getE_98() {
        return e_98;
    }

    public void setE_98(KwotyKwNienarast value) {
        this.e_98 = value;
    }

    public KwotyKwNienarast getE_10() {
        return e_10;
    }

    public void setE_10(KwotyKwNienarast value) {
        this.e_10 = value;
    }

    public KwotyKwNienarast getE_101() {
        return e_101;
    }

    // Last bound field; a new field added after it must also be appended to propOrder.
    public void setE_101(KwotyKwNienarast value) {
        this.e_101 = value;
    }

}
