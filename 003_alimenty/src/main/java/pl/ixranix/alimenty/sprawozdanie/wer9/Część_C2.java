/*
 * Maps the root element Część_C.2 onto two KwotyKwNarast fields, C.2_1 followed by C.2_1.1,
 * through JAXB field access. No Składniki attribute or default applies here.
 */
package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "c2_1",
        "c2_11"
})
@XmlRootElement(name = "Część_C.2")
public class Część_C2 {

    @XmlElement(name = "C.2_1", required = true)
    protected KwotyKwNarast c2_1;
    @XmlElement(name = "C.2_1.1", required = true)
    protected KwotyKwNarast c2_11;

    public KwotyKwNarast getC2_1() {
        return c2_1;
    }

    public void setC2_1(KwotyKwNarast value) {
        this.c2_1 = value;
    }

    public KwotyKwNarast getC2_11() {
        return c2_11;
    }

    public void setC2_11(KwotyKwNarast value) {
        this.c2_11 = value;
    }

}
