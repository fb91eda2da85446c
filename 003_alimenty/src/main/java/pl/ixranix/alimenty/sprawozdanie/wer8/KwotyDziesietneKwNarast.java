/*
 * Holds three required decimal amounts bound by JAXB to the elements Pierwszy-miesiąc,
 * Dwa-miesiące and Trzy-miesiące of the type Kwoty-dziesietne-kw-narast. BigDecimal keeps the
 * digits and scale exactly as read, so a value such as 12.50 is not rounded through a binary
 * floating type.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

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
    // Listing Część_B.B_2 here makes any JAXB context built from this class bind that class as
    // well.
    Część_B.B_2 .class
})
public class KwotyDziesietneKwNarast {

    @XmlElement(name = "Pierwszy-miesi\u0105c", required = true)
    protected BigDecimal pierwszyMiesiąc;
    @XmlElement(name = "Dwa-miesi\u0105ce", required = true)
    protected BigDecimal dwaMiesiące;
    @XmlElement(name = "Trzy-miesi\u0105ce", required = true)
    protected BigDecimal trzyMiesiące;

    /**
     * Gets the value of the pierwszyMiesiąc property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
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
