/*
 * Carries three cumulative recovered amounts in whole złoty, bound to XML through the fields
 * because the access type is FIELD, so the getters and setters serve Java callers only and
 * propOrder fixes the element order. The setters store values unchanged, and nothing checks that a
 * later total is at least the earlier one.
 */
package pl.ixranix.alimenty.sprawozdanie.wer2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Kwoty odzyskane, w pełnych złotych narastająco: za pierwszy miesiąc, dwa i trzy miesiące kwartału.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Odzyskano-narastająco", propOrder = {
    "pierwszyMiesiąc",
    "dwaMiesiące",
    "trzyMiesiące"
})
public class OdzyskanoNarastająco {

    // As a primitive long, each value is never null, so its element is always written and an
    // absent element reads back as 0. The values must fit in long even though xs:integer is
    // unbounded; monthly amounts of 100, 50 and 30 are stored as 100, 150 and 180.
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
