/*
 * Binds three whole-number amounts onto primitive long fields, with the elements Pierwszy-miesiąc,
 * Dwa-miesiące and Trzy-miesiące in fixed order. Because the fields are primitive, an absent
 * element reads back as 0 and cannot be told apart from an explicit 0. For the same reason,
 * marshalling always writes all three elements.
 */
package pl.ixranix.alimenty.sprawozdanie.wer7;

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
    // @XmlSeeAlso pulls both listed nested types into any JAXBContext created from this class.
    Część_B.B_3 .class,
    Część_B.B_4 .class
})
public class KwotyKwNarast {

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
