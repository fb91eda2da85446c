/*
 * Has the same shape as KwotyKwNarast, three long values in a fixed order, but its second and
 * third elements are named Drugi-miesiąc and Trzeci-miesiąc. The two types therefore read and
 * write different XML and cannot stand in for each other. The four nested types in XmlSeeAlso are
 * registered with it.
 */
package pl.ixranix.alimenty.sprawozdanie.wer4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Kwoty-kw-nienarast", propOrder = {
    "pierwszyMiesiąc",
    "drugiMiesiąc",
    "trzeciMiesiąc"
})
@XmlSeeAlso({
    CzescD1.D1_4 .class,
    Część_E.E_1 .class,
    Część_E.E_8 .class,
    Część_E.E_9 .class
})
public class KwotyKwNienarast {

    // An absent element leaves 0, which cannot be told apart from an explicit 0 after reading.
    // Every field is written on output, since primitives are never null.
    @XmlElement(name = "Pierwszy-miesiąc")
    @XmlSchemaType(name = "integer")
    protected long pierwszyMiesiąc;
    @XmlElement(name = "Drugi-miesiąc")
    @XmlSchemaType(name = "integer")
    protected long drugiMiesiąc;
    @XmlElement(name = "Trzeci-miesiąc")
    @XmlSchemaType(name = "integer")
    protected long trzeciMiesiąc;

    public long getPierwszyMiesiąc() {
        return pierwszyMiesiąc;
    }

    public void setPierwszyMiesiąc(long value) {
        this.pierwszyMiesiąc = value;
    }

    public long getDrugiMiesiąc() {
        return drugiMiesiąc;
    }

    public void setDrugiMiesiąc(long value) {
        this.drugiMiesiąc = value;
    }

    public long getTrzeciMiesiąc() {
        return trzeciMiesiąc;
    }

    public void setTrzeciMiesiąc(long value) {
        this.trzeciMiesiąc = value;
    }

}
