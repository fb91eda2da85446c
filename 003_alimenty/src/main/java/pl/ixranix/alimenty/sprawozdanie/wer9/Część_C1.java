/*
 * Maps the root element Część_C.1 onto four KwotyKwNarast fields through JAXB field access. Its
 * elements C.1_1 to C.1_4 are marshalled in propOrder order. No field carries a Składniki
 * attribute, and the accessors only read and assign fields.
 */
package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "c1_1",
        "c1_2",
        "c1_3",
        "c1_4"
})
@XmlRootElement(name = "Część_C.1")
public class Część_C1 {

    @XmlElement(name = "C.1_1", required = true)
    protected KwotyKwNarast c1_1;
    @XmlElement(name = "C.1_2", required = true)
    protected KwotyKwNarast c1_2;
    @XmlElement(name = "C.1_3", required = true)
    protected KwotyKwNarast c1_3;
    @XmlElement(name = "C.1_4", required = true)
    protected KwotyKwNarast c1_4;

    public KwotyKwNarast getC1_1() {
        return c1_1;
    }

    public void setC1_1(KwotyKwNarast value) {
        this.c1_1 = value;
    }

    public KwotyKwNarast getC1_2() {
        return c1_2;
    }

    public void setC1_2(KwotyKwNarast value) {
        this.c1_2 = value;
    }

    public KwotyKwNarast getC1_3() {
        return c1_3;
    }

    public void setC1_3(KwotyKwNarast value) {
        this.c1_3 = value;
    }

    public KwotyKwNarast getC1_4() {
        return c1_4;
    }

    public void setC1_4(KwotyKwNarast value) {
        this.c1_4 = value;
    }
}
