/*
 * Binds one XML element named Część_E to a Java object through JAXB, holding thirty-nine child
 * elements whose XML names run from E_1 to E_10.1. Because of field access, JAXB reads and writes
 * the protected fields directly. The getters and setters serve only Java callers and are never
 * consulted during marshalling. Three children, E_1, E_8 and E_9, use nested subclasses of
 * KwotyKwNienarast that add a Składniki attribute; every other child is a plain KwotyKwNienarast.
 * In output, the order of child elements follows propOrder, not the order in which the fields are
 * declared.
 */
package pl.ixranix.alimenty.sprawozdanie.wer6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not XML names. Building a JAXBContext fails if a bound field
 * is missing from this list or a listed name has no field, so a field and its entry here must be
 * added or renamed together. The empty type name makes the type anonymous, local to the Część_E
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "e_1", "e_11", "e_12", "e_13", "e_14", "e_15", "e_16", "e_17", "e_18", "e_19",
				"e_110", "e_111", "e_2", "e_21", "e_22", "e_23", "e_24", "e_3", "e_4", "e_5", "e_6", "e_7", "e_8",
				"e_81", "e_82", "e_83", "e_84", "e_85", "e_9", "e_91", "e_92", "e_93", "e_94", "e_95", "e_96", "e_97",
				"e_98", "e_10", "e_101" })
@XmlRootElement(name = "Część_E")
public class Część_E {
	// Declared as the nested E_1 subtype, so the element carries the three month values of
	// KwotyKwNienarast plus a Składniki attribute. required=true only marks the element mandatory
	// in a generated schema; a null field is simply left out when marshalling.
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
	// Field names drop the dot of the XML name, so e_110 is E_1.10 and e_111 is E_1.11, not E_11.0
	// or E_11.1. The name attribute, not the field name, decides the element.
	@XmlElement(name = "E_1.10", required = true)
	protected KwotyKwNienarast e_110;
	@XmlElement(name = "E_1.11", required = true)
	protected KwotyKwNienarast e_111;
	// Like every child from here to E_7, E_2 uses the base type and so has no Składniki attribute,
	// even though E_2.1 to E_2.4 follow it.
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
	// The E_8 subtype adds a Składniki attribute whose default names E_8.1 to E_8.5, the five
	// fields that follow.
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
	// The E_9 subtype adds a Składniki attribute whose default names the eight fields E_9.1 to
	// E_9.8 below.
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
	// E_10 uses the base type, so unlike E_1, E_8 and E_9 it has no Składniki attribute; e_101
	// maps to E_10.1.
	@XmlElement(name = "E_10", required = true)
	protected KwotyKwNienarast e_10;
	@XmlElement(name = "E_10.1", required = true)
	protected KwotyKwNienarast e_101;

	// Returns the E_1 subtype, so callers can reach getSkładniki without a cast. It is null until
	// a caller sets it or unmarshalled input contained an E_1 element.
	public E_1 getE_1() {
		return e_1;
	}

	// Accepts only an E_1, so a plain KwotyKwNienarast cannot be stored here. Passing null drops
	// the element from the next marshalled output.
	public void setE_1(E_1 value) {
		this.e_1 = value;
	}

	// Each plain accessor below hands out and stores the reference itself, so changes made through
	// a returned object show up in this Część_E as well.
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

	// Typed as E_8 so its Składniki attribute is reachable directly.
	public E_8 getE_8() {
		return e_8;
	}

	// Only an E_8 fits here; null removes the E_8 element from output.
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

	// Typed as E_9 so its Składniki attribute is reachable directly.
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

	// Last field in propOrder, so E_10.1 is the final child written inside Część_E.
	public KwotyKwNienarast getE_101() {
		return e_101;
	}

	public void setE_101(KwotyKwNienarast value) {
		this.e_101 = value;
	}

	// Anonymous nested type for the E_1 element. The three month values inherited from
	// KwotyKwNienarast become child elements, and Składniki becomes an attribute on the same
	// element.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class E_1 extends KwotyKwNienarast {
		/**
		 * Stays null unless a caller sets it or input supplies it. With field access the
		 * marshaller sees this null and writes no attribute, even though getSkładniki reports a
		 * default.
		 */
		@XmlAttribute(name = "Składniki", required = true)
		protected String składniki;

		/**
		 * When nothing was set, falls back to a fixed space-separated list of the eleven names
		 * E_1.1 to E_1.11; for example, a freshly constructed E_1 returns that list. Any non-null
		 * value that was set is returned as is.
		 */
		public String getSkładniki() {
			if (składniki == null) {
				return "E_1.1 E_1.2 E_1.3 E_1.4 E_1.5 E_1.6 E_1.7 E_1.8 E_1.9 E_1.10 E_1.11";
			} else {
				return składniki;
			}
		}

		/**
		 * No check is made that the value matches the default list; setting null makes reads
		 * return the default again.
		 */
		public void setSkładniki(String value) {
			this.składniki = value;
		}
	}

	// Same shape as E_1, used for the E_8 element; only the default attribute text differs.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class E_8 extends KwotyKwNienarast {
		@XmlAttribute(name = "Składniki", required = true)
		protected String składniki;

		/**
		 * For an E_8 that was never given a value, this returns the five names E_8.1 to E_8.5.
		 */
		public String getSkładniki() {
			if (składniki == null) {
				return "E_8.1 E_8.2 E_8.3 E_8.4 E_8.5";
			} else {
				return składniki;
			}
		}

		/**
		 * Stores the value unchecked; null brings back the default on reads but omits the
		 * attribute on output.
		 */
		public void setSkładniki(String value) {
			this.składniki = value;
		}
	}

	// Same shape as E_1 and E_8, used for the E_9 element.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class E_9 extends KwotyKwNienarast {
		@XmlAttribute(name = "Składniki", required = true)
		protected String składniki;

		/**
		 * Unset returns the eight names E_9.1 to E_9.8; a set value always wins.
		 */
		public String getSkładniki() {
			if (składniki == null) {
				return "E_9.1 E_9.2 E_9.3 E_9.4 E_9.5 E_9.6 E_9.7 E_9.8";
			} else {
				return składniki;
			}
		}

		/**
		 * Stores the value unchecked; null reverts reads to the default list.
		 */
		public void setSkładniki(String value) {
			this.składniki = value;
		}
	}
}
