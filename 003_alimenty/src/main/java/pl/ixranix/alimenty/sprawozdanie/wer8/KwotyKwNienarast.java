/*
 * Binds three monthly integer values of the type Kwoty-kw-nienarast to long fields named for the
 * first, second and third month. The sibling types name their second and third values for two and
 * three months instead. The primitive fields read as 0 when their element is absent and are always
 * written.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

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
    // All four listed classes are pulled into any JAXB context built from this one.
    Część_D1.D1_4 .class,
    Część_E.E_1 .class,
    Część_E.E_8 .class,
    Część_E.E_9 .class
})
public class KwotyKwNienarast {

    @XmlElement(name = "Pierwszy-miesi\u0105c")
    @XmlSchemaType(name = "integer")
    protected long pierwszyMiesiąc;
    @XmlElement(name = "Drugi-miesi\u0105c")
    @XmlSchemaType(name = "integer")
    protected long drugiMiesiąc;
    @XmlElement(name = "Trzeci-miesi\u0105c")
    @XmlSchemaType(name = "integer")
    protected long trzeciMiesiąc;

    /**
     * Gets the value of the pierwszyMiesiąc property.
     *
     */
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
