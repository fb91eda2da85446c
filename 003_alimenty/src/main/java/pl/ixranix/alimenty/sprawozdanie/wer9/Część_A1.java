/*
 * Maps the root element Część_A.1 and its four child elements onto fields through JAXB field
 * access, so unmarshalling and marshalling bypass the accessors. The first child uses the nested
 * A1_1 type, which adds a Składniki attribute to WydatkiILiczbyKwNarast. The other three children
 * use the base type unchanged. Output order follows propOrder, not the order in which fields are
 * declared.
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
        "a1_1",
        "a1_11",
        "a1_12",
        "a1_13"
})
@XmlRootElement(name = "Część_A.1")
public class Część_A1 {

    @XmlElement(name = "A.1_1", required = true)
    protected A1_1 a1_1;
    @XmlElement(name = "A.1_1.1", required = true)
    protected WydatkiILiczbyKwNarast a1_11;
    @XmlElement(name = "A.1_1.2", required = true)
    protected WydatkiILiczbyKwNarast a1_12;
    @XmlElement(name = "A.1_1.3", required = true)
    protected WydatkiILiczbyKwNarast a1_13;

    public A1_1 getA1_1() {
        return a1_1;
    }

    public void setA1_1(A1_1 value) {
        this.a1_1 = value;
    }

    public WydatkiILiczbyKwNarast getA1_11() {
        return a1_11;
    }

    public void setA1_11(WydatkiILiczbyKwNarast value) {
        this.a1_11 = value;
    }

    public WydatkiILiczbyKwNarast getA1_12() {
        return a1_12;
    }

    public void setA1_12(WydatkiILiczbyKwNarast value) {
        this.a1_12 = value;
    }

    public WydatkiILiczbyKwNarast getA1_13() {
        return a1_13;
    }

    public void setA1_13(WydatkiILiczbyKwNarast value) {
        this.a1_13 = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class A1_1 extends WydatkiILiczbyKwNarast {
        @XmlAttribute(name = "Składniki", required = true)
        protected String składniki;

        /**
         * With no attribute read or set, this returns the names of the three sibling elements,
         * separated by spaces. The field stays null, so under field access a marshalled A1_1 still
         * has no Składniki attribute.
         */
        public String getSkładniki() {
            if (składniki == null) {
                return "A.1_1.1 A.1_1.2 A.1_1.3";
            } else {
                return składniki;
            }
        }

        public void setSkładniki(String value) {
            this.składniki = value;
        }
    }
}
