/*
 * Holds three decimal amounts bound to three child elements in a fixed order. The nested type
 * listed in XmlSeeAlso is registered with it, so one binding context covers both.
 */
package pl.ixranix.alimenty.sprawozdanie.wer4;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes the written sequence as Pierwszy-miesiąc, Dwa-miesiące, Trzy-miesiące.
 * Renaming a field here without changing propOrder breaks the binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Kwoty-dziesietne-kw-narast", propOrder = {
    "pierwszyMiesiąc",
    "dwaMiesiące",
    "trzyMiesiące"
})
@XmlSeeAlso({
    CzescB.B_2 .class
})
public class KwotyDziesietneKwNarast {

    // BigDecimal keeps the scale it was read with, so 12.50 is written back as 12.50, not 12.5. A
    // null field is omitted on output despite required.
    @XmlElement(name = "Pierwszy-miesiąc", required = true)
    protected BigDecimal pierwszyMiesiąc;
    @XmlElement(name = "Dwa-miesiące", required = true)
    protected BigDecimal dwaMiesiące;
    @XmlElement(name = "Trzy-miesiące", required = true)
    protected BigDecimal trzyMiesiące;

    public BigDecimal getPierwszyMiesiąc() {
        return pierwszyMiesiąc;
    }

    public void setPierwszyMiesiąc(BigDecimal value) {
        this.pierwszyMiesiąc = value;
    }

    public BigDecimal getDwaMiesiące() {
        return dwaMiesiące;
    }

    public void setDwaMiesiące(BigDecimal value) {
        this.dwaMiesiące = value;
    }

    public BigDecimal getTrzyMiesiące() {
        return trzyMiesiące;
    }

    public void setTrzyMiesiące(BigDecimal value) {
        this.trzyMiesiące = value;
    }

}
