/*
 * Holds three whole numbers as child elements in a fixed order. The two nested types in XmlSeeAlso
 * are registered alongside it in the same binding context.
 */
package pl.ixranix.alimenty.sprawozdanie.wer4;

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
    CzescB.B_3 .class,
    CzescB.B_4 .class
})
public class KwotyKwNarast {

    // Primitive long fields are always written, as 0 if never set. An absent element leaves 0 on
    // reading, and values outside the long range cannot be held.
    @XmlElement(name = "Pierwszy-miesiąc")
    @XmlSchemaType(name = "integer")
    protected long pierwszyMiesiąc;
    @XmlElement(name = "Dwa-miesiące")
    @XmlSchemaType(name = "integer")
    protected long dwaMiesiące;
    @XmlElement(name = "Trzy-miesiące")
    @XmlSchemaType(name = "integer")
    protected long trzyMiesiące;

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
