/*
 * Maps the root element Część_A.2 onto four fields through JAXB field access. It has the same
 * layout as Część_A.1, except that every child is based on WydatkiDziesietneILiczbyKwNarast. The
 * first child, A.2_1, uses the nested A2_1 type, which adds a Składniki attribute. The accessors
 * only read and assign fields, and JAXB reads and writes those fields directly.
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
        "a2_1",
        "a2_11",
        "a2_12",
        "a2_13"
})
@XmlRootElement(name = "Część_A.2")
public class Część_A2 {

    @XmlElement(name = "A.2_1", required = true)
    protected A2_1 a2_1;
    @XmlElement(name = "A.2_1.1", required = true)
    protected WydatkiDziesietneILiczbyKwNarast a2_11;
    @XmlElement(name = "A.2_1.2", required = true)
    protected WydatkiDziesietneILiczbyKwNarast a2_12;
    @XmlElement(name = "A.2_1.3", required = true)
    protected WydatkiDziesietneILiczbyKwNarast a2_13;

    public A2_1 getA2_1() {
        return a2_1;
    }

    public void setA2_1(A2_1 value) {
        this.a2_1 = value;
    }

    public WydatkiDziesietneILiczbyKwNarast getA2_11() {
        return a2_11;
    }

    public void setA2_11(WydatkiDziesietneILiczbyKwNarast value) {
        this.a2_11 = value;
    }

    public WydatkiDziesietneILiczbyKwNarast getA2_12() {
        return a2_12;
    }

    public void setA2_12(WydatkiDziesietneILiczbyKwNarast value) {
        this.a2_12 = value;
    }

    public WydatkiDziesietneILiczbyKwNarast getA2_13() {
        return a2_13;
    }

    public void setA2_13(WydatkiDziesietneILiczbyKwNarast value) {
        this.a2_13 = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class A2_1 extends WydatkiDziesietneILiczbyKwNarast {
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * Null means the attribute was never read or set, and the fallback lists A.2_1.1 A.2_1.2
         * A.2_1.3, the names of the sibling elements. Setting an explicit value replaces this
         * default, and marshalling writes only the stored field.
         */
        public String getSkładniki() {
            if (składniki == null) {
                return "A.2_1.1 A.2_1.2 A.2_1.3";
            } else {
                return składniki;
            }
        }

        public void setSkładniki(String value) {
            this.składniki = value;
        }
    }
}
