/*
 * Maps section E of the report to JAXB as thirty-six required child elements in propOrder
 * sequence, each holding KwotyKwNienarast amounts. Three parent rows, E_1, E_8 and E_9, use nested
 * subclasses that add a Składniki attribute naming their sub-rows and return a default list when
 * none was set. The other rows, E_10 included, use the base type. Sub-rows are siblings of their
 * parent in the XML, not children, so for E_1, E_8 and E_9 the tie to their sub-rows is spelled
 * out in Składniki. The class stores values and computes no sums.
 */
package pl.ixranix.alimenty.sprawozdanie.wer4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Thirty-six entries: E_1 plus 1.1 to 1.8, E_2 plus 2.1 to 2.4, E_3 to E_7, E_8 plus 8.1 to 8.5,
 * E_9 plus 9.1 to 9.8, and E_10 plus 10.1. A field that is missing from this list or misspelled in
 * it stops the JAXB context from building.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "e1",
    "e11",
    "e12",
    "e13",
    "e14",
    "e15",
    "e16",
    "e17",
    "e18",
    "e2",
    "e21",
    "e22",
    "e23",
    "e24",
    "e3",
    "e4",
    "e5",
    "e6",
    "e7",
    "e8",
    "e81",
    "e82",
    "e83",
    "e84",
    "e85",
    "e9",
    "e91",
    "e92",
    "e93",
    "e94",
    "e95",
    "e96",
    "e97",
    "e98",
    "e10",
    "e101"
})
@XmlRootElement(name = "Cz\u0119\u015b\u0107_E")
public class Część_E {

    // Typed as the nested E_1 subclass, so this element also carries the Składniki attribute next
    // to whatever KwotyKwNienarast maps.
    @XmlElement(name = "E_1", required = true)
    protected E_1 e1;
    // Sub-rows E_1.1 to E_1.8 follow as plain siblings, with the dot dropped from the field name
    // (E_1.1 becomes e11).
    @XmlElement(name = "E_1.1", required = true)
    protected KwotyKwNienarast e11;
    @XmlElement(name = "E_1.2", required = true)
    protected KwotyKwNienarast e12;
    @XmlElement(name = "E_1.3", required = true)
    protected KwotyKwNienarast e13;
    @XmlElement(name = "E_1.4", required = true)
    protected KwotyKwNienarast e14;
    @XmlElement(name = "E_1.5", required = true)
    protected KwotyKwNienarast e15;
    @XmlElement(name = "E_1.6", required = true)
    protected KwotyKwNienarast e16;
    @XmlElement(name = "E_1.7", required = true)
    protected KwotyKwNienarast e17;
    @XmlElement(name = "E_1.8", required = true)
    protected KwotyKwNienarast e18;
    // E_2 has four sub-rows but uses the base type, so no Składniki attribute is written for it.
    @XmlElement(name = "E_2", required = true)
    protected KwotyKwNienarast e2;
    @XmlElement(name = "E_2.1", required = true)
    protected KwotyKwNienarast e21;
    @XmlElement(name = "E_2.2", required = true)
    protected KwotyKwNienarast e22;
    @XmlElement(name = "E_2.3", required = true)
    protected KwotyKwNienarast e23;
    @XmlElement(name = "E_2.4", required = true)
    protected KwotyKwNienarast e24;
    @XmlElement(name = "E_3", required = true)
    protected KwotyKwNienarast e3;
    // E_3 to E_7 are single rows that have no sub-rows in this section.
    @XmlElement(name = "E_4", required = true)
    protected KwotyKwNienarast e4;
    @XmlElement(name = "E_5", required = true)
    protected KwotyKwNienarast e5;
    @XmlElement(name = "E_6", required = true)
    protected KwotyKwNienarast e6;
    @XmlElement(name = "E_7", required = true)
    protected KwotyKwNienarast e7;
    // The second parent backed by a subclass; its sub-rows E_8.1 to E_8.5 come next.
    @XmlElement(name = "E_8", required = true)
    protected E_8 e8;
    @XmlElement(name = "E_8.1", required = true)
    protected KwotyKwNienarast e81;
    @XmlElement(name = "E_8.2", required = true)
    protected KwotyKwNienarast e82;
    @XmlElement(name = "E_8.3", required = true)
    protected KwotyKwNienarast e83;
    @XmlElement(name = "E_8.4", required = true)
    protected KwotyKwNienarast e84;
    @XmlElement(name = "E_8.5", required = true)
    protected KwotyKwNienarast e85;
    // The third parent backed by a subclass, with the eight sub-rows E_9.1 to E_9.8.
    @XmlElement(name = "E_9", required = true)
    protected E_9 e9;
    @XmlElement(name = "E_9.1", required = true)
    protected KwotyKwNienarast e91;
    @XmlElement(name = "E_9.2", required = true)
    protected KwotyKwNienarast e92;
    @XmlElement(name = "E_9.3", required = true)
    protected KwotyKwNienarast e93;
    @XmlElement(name = "E_9.4", required = true)
    protected KwotyKwNienarast e94;
    @XmlElement(name = "E_9.5", required = true)
    protected KwotyKwNienarast e95;
    @XmlElement(name = "E_9.6", required = true)
    protected KwotyKwNienarast e96;
    @XmlElement(name = "E_9.7", required = true)
    protected KwotyKwNienarast e97;
    @XmlElement(name = "E_9.8", required = true)
    protected KwotyKwNienarast e98;
    // E_10 and E_10.1 close the section, and both use the base type.
    @XmlElement(name = "E_10", required = true)
    protected KwotyKwNienarast e10;
    @XmlElement(name = "E_10.1", required = true)
    protected KwotyKwNienarast e101;

    // Returns the stored E_1, or null; read Składniki through it to get the component list.
    public E_1 getE_1() {
        return e1;
    }

    public void setE_1(E_1 value) {
        this.e1 = value;
    }

    // Getter names join the digits the same way the fields do, so getE_11 serves E_1.1; with field
    // access JAXB never calls these.
    public KwotyKwNienarast getE_11() {
        return e11;
    }

    public void setE_11(KwotyKwNienarast value) {
        this.e11 = value;
    }

    public KwotyKwNienarast getE_12() {
        return e12;
    }

    public void setE_12(KwotyKwNienarast value) {
        this.e12 = value;
    }

    public KwotyKwNienarast getE_13() {
        return e13;
    }

    public void setE_13(KwotyKwNienarast value) {
        this.e13 = value;
    }

    public KwotyKwNienarast getE_14() {
        return e14;
    }

    public void setE_14(KwotyKwNienarast value) {
        this.e14 = value;
    }

    public KwotyKwNienarast getE_15() {
        return e15;
    }

    public void setE_15(KwotyKwNienarast value) {
        this.e15 = value;
    }

    public KwotyKwNienarast getE_16() {
        return e16;
    }

    public void setE_16(KwotyKwNienarast value) {
        this.e16 = value;
    }

    public KwotyKwNienarast getE_17() {
        return e17;
    }

    public void setE_17(KwotyKwNienarast value) {
        this.e17 = value;
    }

    public KwotyKwNienarast getE_18() {
        return e18;
    }

    public void setE_18(KwotyKwNienarast value) {
        this.e18 = value;
    }

    // getE_2 returns the base type, unlike getE_1, because E_2 has no subclass here.
    public KwotyKwNienarast getE_2() {
        return e2;
    }

    public void setE_2(KwotyKwNienarast value) {
        this.e2 = value;
    }

    public KwotyKwNienarast getE_21() {
        return e21;
    }

    public void setE_21(KwotyKwNienarast value) {
        this.e21 = value;
    }

    public KwotyKwNienarast getE_22() {
        return e22;
    }

    public void setE_22(KwotyKwNienarast value) {
        this.e22 = value;
    }

    public KwotyKwNienarast getE_23() {
        return e23;
    }

    public void setE_23(KwotyKwNienarast value) {
        this.e23 = value;
    }

    public KwotyKwNienarast getE_24() {
        return e24;
    }

    public void setE_24(KwotyKwNienarast value) {
        this.e24 = value;
    }

    public KwotyKwNienarast getE_3() {
        return e3;
    }

    public void setE_3(KwotyKwNienarast value) {
        this.e3 = value;
    }

    public KwotyKwNienarast getE_4() {
        return e4;
    }

    public void setE_4(KwotyKwNienarast value) {
        this.e4 = value;
    }

    public KwotyKwNienarast getE_5() {
        return e5;
    }

    public void setE_5(KwotyKwNienarast value) {
        this.e5 = value;
    }

    public KwotyKwNienarast getE_6() {
        return e6;
    }

    public void setE_6(KwotyKwNienarast value) {
        this.e6 = value;
    }

    public KwotyKwNienarast getE_7() {
        return e7;
    }

    public void setE_7(KwotyKwNienarast value) {
        this.e7 = value;
    }

    // Returns the E_8 subtype, so callers can reach its Składniki getter without a cast.
    public E_8 getE_8() {
        return e8;
    }

    public void setE_8(E_8 value) {
        this.e8 = value;
    }

    public KwotyKwNienarast getE_81() {
        return e81;
    }

    public void setE_81(KwotyKwNienarast value) {
        this.e81 = value;
    }

    public KwotyKwNienarast getE_82() {
        return e82;
    }

    public void setE_82(KwotyKwNienarast value) {
        this.e82 = value;
    }

    public KwotyKwNienarast getE_83() {
        return e83;
    }

    public void setE_83(KwotyKwNienarast value) {
        this.e83 = value;
    }

    public KwotyKwNienarast getE_84() {
        return e84;
    }

    public void setE_84(KwotyKwNienarast value) {
        this.e84 = value;
    }

    public KwotyKwNienarast getE_85() {
        return e85;
    }

    public void setE_85(KwotyKwNienarast value) {
        this.e85 = value;
    }

    // Returns the E_9 subtype, or null if the element was absent from the input.
    public E_9 getE_9() {
        return e9;
    }

    public void setE_9(E_9 value) {
        this.e9 = value;
    }

    public KwotyKwNienarast getE_91() {
        return e91;
    }

    public void setE_91(KwotyKwNienarast value) {
        this.e91 = value;
    }

    public KwotyKwNienarast getE_92() {
        return e92;
    }

    public void setE_92(KwotyKwNienarast value) {
        this.e92 = value;
    }

    public KwotyKwNienarast getE_93() {
        return e93;
    }

    public void setE_93(KwotyKwNienarast value) {
        this.e93 = value;
    }

    public KwotyKwNienarast getE_94() {
        return e94;
    }

    public void setE_94(KwotyKwNienarast value) {
        this.e94 = value;
    }

    public KwotyKwNienarast getE_95() {
        return e95;
    }

    public void setE_95(KwotyKwNienarast value) {
        this.e95 = value;
    }

    public KwotyKwNienarast getE_96() {
        return e96;
    }

    public void setE_96(KwotyKwNienarast value) {
        this.e96 = value;
    }

    public KwotyKwNienarast getE_97() {
        return e97;
    }

    public void setE_97(KwotyKwNienarast value) {
        this.e97 = value;
    }

    public KwotyKwNienarast getE_98() {
        return e98;
    }

    public void setE_98(KwotyKwNienarast value) {
        this.e98 = value;
    }

    public KwotyKwNienarast getE_10() {
        return e10;
    }

    public void setE_10(KwotyKwNienarast value) {
        this.e10 = value;
    }

    public KwotyKwNienarast getE_101() {
        return e101;
    }

    // The last setter; the section is populated only through these setters, one for each element.
    public void setE_101(KwotyKwNienarast value) {
        this.e101 = value;
    }

    // Adds the Składniki attribute to KwotyKwNienarast; the Java field is named skladniki, which
    // works because XmlAttribute gives the XML name.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class E_1
            extends KwotyKwNienarast {

        @XmlAttribute(name = "Składniki", required = true)
        protected String skladniki;

        /**
         * When nothing was set, returns the space-separated names of E_1's eight sub-rows, so a
         * freshly built E_1 reports E_1.1 through E_1.8. The field stays null, however, so with
         * field access the attribute is left out on marshal until the setter is called.
         */
        public String getSk\u0142adniki() {
            if (skladniki == null) {
                return "E_1.1 E_1.2 E_1.3 E_1.4 E_1.5 E_1.6 E_1.7 E_1.8";
            } else {
                return skladniki;
            }
        }

        /**
         * Accepts any string as it is; nothing checks that it names existing sub-rows.
         */
        public void setSk\u0142adniki(String value) {
            this.skladniki = value;
        }

    }

    // Same shape as E_1, differing only in its default sub-row list.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class E_8
            extends KwotyKwNienarast {

        @XmlAttribute(name = "Składniki", required = true)
        protected String skladniki;

        /**
         * The default lists the five names E_8.1 to E_8.5; a value that was set replaces this list
         * entirely rather than being merged with it.
         */
        public String getSk\u0142adniki() {
            if (skladniki == null) {
                return "E_8.1 E_8.2 E_8.3 E_8.4 E_8.5";
            } else {
                return skladniki;
            }
        }

        public void setSk\u0142adniki(String value) {
            this.skladniki = value;
        }

    }

    // The third copy of the pattern, for E_9.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class E_9
            extends KwotyKwNienarast {

        @XmlAttribute(name = "Składniki", required = true)
        protected String skladniki;

        /**
         * The default names E_9.1 through E_9.8; only null triggers it, so any non-null value set
         * earlier takes precedence.
         */
        public String getSk\u0142adniki() {
            if (skladniki == null) {
                return "E_9.1 E_9.2 E_9.3 E_9.4 E_9.5 E_9.6 E_9.7 E_9.8";
            } else {
                return skladniki;
            }
        }

        public void setSk\u0142adniki(String value) {
            this.skladniki = value;
        }

    }
}
