/*
 * Holds three counts with the same element names and order as KwotyKwNarast, but stores them as
 * int. The XML therefore looks alike while the Java range is narrower.
 */
package pl.ixranix.alimenty.sprawozdanie.wer4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Liczby-kw-narast", propOrder = {
    "pierwszyMiesiąc",
    "dwaMiesiące",
    "trzyMiesiące"
})
public class LiczbyKwNarast {

    // Each int value is capped at 2147483647, below what the long fields of KwotyKwNarast can
    // hold. Unset fields are written as 0, and a missing element also reads as 0.
    @XmlElement(name = "Pierwszy-miesiąc")
    @XmlSchemaType(name = "integer")
    protected int pierwszyMiesiąc;
    @XmlElement(name = "Dwa-miesiące")
    @XmlSchemaType(name = "integer")
    protected int dwaMiesiące;
    @XmlElement(name = "Trzy-miesiące")
    @XmlSchemaType(name = "integer")
    protected int trzyMiesiące;

    public int getPierwszyMiesiąc() {
        return pierwszyMiesiąc;
    }

    public void setPierwszyMiesiąc(int value) {
        this.pierwszyMiesiąc = value;
    }

    public int getDwaMiesiące() {
        return dwaMiesiące;
    }

    public void setDwaMiesiące(int value) {
        this.dwaMiesiące = value;
    }

    public int getTrzyMiesiące() {
        return trzyMiesiące;
    }

    public void setTrzyMiesiące(int value) {
        this.trzyMiesiące = value;
    }

}
