package pl.ixranix.alimenty.sprawozdanie.wer9;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Kwoty-dziesietne-kw-narast complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Kwoty-dziesietne-kw-narast">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Pierwszy-miesiąc" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="Dwa-miesiące" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="Trzy-miesiące" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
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
        // Listing B_2 makes a JAXBContext built for this class also bind that nested class.
        Część_B.B_2.class
})
public class KwotyDziesietneKwNarast {

    // BigDecimal keeps the scale of the input, so "12.50" reads back with scale 2. It then equals
    // 12.5 under compareTo but not under equals.
    @XmlElement(name = "Pierwszy-miesiąc", required = true)
    protected BigDecimal pierwszyMiesiąc;
    // The three values are independent fields, and nothing here checks any relation between them.
    // A null is left out on output despite required=true.
    @XmlElement(name = "Dwa-miesiące", required = true)
    protected BigDecimal dwaMiesiące;
    @XmlElement(name = "Trzy-miesiące", required = true)
    protected BigDecimal trzyMiesiące;

    /**
     * Gets the value of the pierwszyMiesiąc property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getPierwszyMiesiąc() {
        return pierwszyMiesiąc;
    }

    /**
     * Sets the value of the pierwszyMiesiąc property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setPierwszyMiesiąc(BigDecimal value) {
        this.pierwszyMiesiąc = value;
    }

    /**
     * Gets the value of the dwaMiesiące property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getDwaMiesiące() {
        return dwaMiesiące;
    }

    /**
     * Sets the value of the dwaMiesiące property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setDwaMiesiące(BigDecimal value) {
        this.dwaMiesiące = value;
    }

    /**
     * Gets the value of the trzyMiesiące property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getTrzyMiesiące() {
        return trzyMiesiące;
    }

    /**
     * Sets the value of the trzyMiesiące property.
     * 
     * @param value
     *            allowed object is {@link BigDecimal }
     * 
     */
    public void setTrzyMiesiące(BigDecimal value) {
        this.trzyMiesiące = value;
    }

}
