/*
 * Binds the three month values of the type Kwoty-kw-narast to primitive long fields, written in
 * propOrder order. Because the fields are primitive, a missing element leaves 0 on input, and
 * every field is always written on output even without required=true.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Kwoty-kw-narast", propOrder = {
    "pierwszyMiesiąc",
    "dwaMiesiące",
    "trzyMiesiące"
})
@XmlSeeAlso({
    // Both listed classes are also bound whenever a JAXB context is created for this class.
    Część_B.B_3 .class,
    Część_B.B_4 .class
})
public class KwotyKwNarast {

    // xs:integer has no bound, but the long field limits accepted values to the signed 64-bit
    // range.
    @XmlElement(name = "Pierwszy-miesi\u0105c")
    @XmlSchemaType(name = "integer")
    protected long pierwszyMiesiąc;
    @XmlElement(name = "Dwa-miesi\u0105ce")
    @XmlSchemaType(name = "integer")
    protected long dwaMiesiące;
    @XmlElement(name = "Trzy-miesi\u0105ce")
    @XmlSchemaType(name = "integer")
    protected long trzyMiesiące;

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

    public long getDwaMiesiące() {
        return dwaMiesiące;
    }

    public void setDwaMiesiące(long value) {
        this.dwaMiesiące = value;
    }

    public long getTrzyMiesiące() {
        return trzyMiesiące;
    }

    public void setTrzyMiesiące(long value) {
        this.trzyMiesiące = value;
    }

}
