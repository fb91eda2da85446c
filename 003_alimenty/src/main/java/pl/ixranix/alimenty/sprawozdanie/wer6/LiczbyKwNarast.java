/*
 * Binds the Liczby-kw-narast XML type to three int fields, written as Pierwszy-miesiąc,
 * Dwa-miesiące and Trzy-miesiące in that order. Unlike the other amount types, it lists no
 * @XmlSeeAlso types.
 */
package pl.ixranix.alimenty.sprawozdanie.wer6;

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

    // An int caps each value at 2,147,483,647, while the integer schema type is unbounded. Being
    // primitive, 0 stands for both unset and zero, and the element is always written.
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
