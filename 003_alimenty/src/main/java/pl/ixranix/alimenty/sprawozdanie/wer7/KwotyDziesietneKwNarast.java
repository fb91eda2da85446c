/*
 * Holds three decimal amounts that JAXB binds to Pierwszy-miesiąc, Dwa-miesiące and Trzy-miesiące,
 * written in that fixed order. BigDecimal keeps the scale found in the document, so 12.50 stays
 * 12.50 rather than becoming 12.5. A missing element leaves its field null, unlike the
 * primitive-based sibling types, where it reads as 0.
 */
package pl.ixranix.alimenty.sprawozdanie.wer7;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Kwoty-dziesietne-kw-narast", propOrder = {
    "pierwszyMiesiąc",
    "dwaMiesiące",
    "trzyMiesiące"
})
@XmlSeeAlso({
    // Through @XmlSeeAlso, any JAXBContext built from this class also knows this nested type,
    // without listing it separately.
    Część_B.B_2 .class
})
public class KwotyDziesietneKwNarast {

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
