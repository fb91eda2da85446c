package pl.ixranix.alimenty.sprawozdanie.wer5;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Kwoty-dziesietne-kw-narast complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Kwoty-dziesietne-kw-narast"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Pierwszy-miesiąc" type="{http://www.w3.org/2001/XMLSchema}decimal"/&gt;
 *         &lt;element name="Dwa-miesiące" type="{http://www.w3.org/2001/XMLSchema}decimal"/&gt;
 *         &lt;element name="Trzy-miesiące" type="{http://www.w3.org/2001/XMLSchema}decimal"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Kwoty-dziesietne-kw-narast", propOrder = {
    "pierwszyMiesiąc",
    "dwaMiesiące",
    "trzyMiesiące"
})
@XmlSeeAlso({
    // Registers the listed subtype so that a context built from this class knows it too.
    CzescB.B_2 .class
})
public class KwotyDziesietneKwNarast {

    // BigDecimal keeps the scale, so "1.50" reads and writes back as "1.50". equals treats 1.5 and
    // 1.50 as different; compare amounts with compareTo.
    @XmlElement(name = "Pierwszy-miesiąc", required = true)
    protected BigDecimal pierwszyMiesiąc;
    // Names here are Dwa-miesiące and Trzy-miesiące, not the Drugi/Trzeci forms used by
    // Kwoty-kw-nienarast. Mixing them breaks reading.
    @XmlElement(name = "Dwa-miesiące", required = true)
    protected BigDecimal dwaMiesiące;
    // Required; a null value is omitted on write and leaves the sequence incomplete.
    @XmlElement(name = "Trzy-miesiące", required = true)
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

    /**
     * Sets the value of the pierwszyMiesiąc property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setPierwszyMiesiąc(BigDecimal value) {
        this.pierwszyMiesiąc = value;
    }

    /**
     * Gets the value of the dwaMiesiące property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getDwaMiesiące() {
        return dwaMiesiące;
    }

    /**
     * Sets the value of the dwaMiesiące property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setDwaMiesiące(BigDecimal value) {
        this.dwaMiesiące = value;
    }

    /**
     * Gets the value of the trzyMiesiące property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getTrzyMiesiące() {
        return trzyMiesiące;
    }

    /**
     * Sets the value of the trzyMiesiące property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setTrzyMiesiące(BigDecimal value) {
        this.trzyMiesiące = value;
    }

}
