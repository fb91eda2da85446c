/*
 * Binds the Kwoty-kw-nienarast XML type to three long fields, written as Pierwszy-miesiąc,
 * Drugi-miesiąc and Trzeci-miesiąc in that order. Its element names differ from those of
 * KwotyKwNarast, so the two types cannot stand in for each other in XML. Część_E's E_1, E_8 and
 * E_9 extend it, each adding one attribute.
 */
package pl.ixranix.alimenty.sprawozdanie.wer6;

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
    // Registers these types so that a JAXBContext created for this class alone can still bind
    // them.
    Część_D1 .D1_4 .class,
    Część_E.E_1 .class,
    Część_E.E_8 .class,
    Część_E.E_9 .class
})
public class KwotyKwNienarast {

    // Primitive field: always written, and 0 when never set or when the element is absent from
    // input.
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
