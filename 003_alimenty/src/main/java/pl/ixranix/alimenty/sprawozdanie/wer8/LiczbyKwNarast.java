/*
 * Binds the three counts of the type Liczby-kw-narast to int fields, so they hold a narrower range
 * of XML integers than the long-based amount types. Missing elements leave 0, and all three are
 * always written.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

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

    // Element names and order match KwotyKwNarast, so only the Java field width differs between
    // the two mappings.
    @XmlElement(name = "Pierwszy-miesi\u0105c")
    @XmlSchemaType(name = "integer")
    protected int pierwszyMiesiąc;
    @XmlElement(name = "Dwa-miesi\u0105ce")
    @XmlSchemaType(name = "integer")
    protected int dwaMiesiące;
    @XmlElement(name = "Trzy-miesi\u0105ce")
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
