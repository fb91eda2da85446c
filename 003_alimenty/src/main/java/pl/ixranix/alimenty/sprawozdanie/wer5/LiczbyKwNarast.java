package pl.ixranix.alimenty.sprawozdanie.wer5;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Liczby-kw-narast complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Liczby-kw-narast"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Pierwszy-miesiąc"&gt;
 *           &lt;simpleType&gt;
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}integer"&gt;
 *               &lt;minInclusive value="0"/&gt;
 *             &lt;/restriction&gt;
 *           &lt;/simpleType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="Dwa-miesiące"&gt;
 *           &lt;simpleType&gt;
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}integer"&gt;
 *               &lt;minInclusive value="0"/&gt;
 *             &lt;/restriction&gt;
 *           &lt;/simpleType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="Trzy-miesiące"&gt;
 *           &lt;simpleType&gt;
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}integer"&gt;
 *               &lt;minInclusive value="0"/&gt;
 *             &lt;/restriction&gt;
 *           &lt;/simpleType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Liczby-kw-narast", propOrder = {
    "pierwszyMiesiąc",
    "dwaMiesiące",
    "trzyMiesiące"
})
public class LiczbyKwNarast {

    // Same tag names as Kwoty-kw-narast, but held in int, so values above 2147483647 do not fit. A
    // missing element reads as 0 and is always written.
    @XmlElement(name = "Pierwszy-miesiąc")
    @XmlSchemaType(name = "integer")
    protected int pierwszyMiesiąc;
    // The schema minimum of 0 is not enforced by the field or setter.
    @XmlElement(name = "Dwa-miesiące")
    @XmlSchemaType(name = "integer")
    protected int dwaMiesiące;
    @XmlElement(name = "Trzy-miesiące")
    @XmlSchemaType(name = "integer")
    protected int trzyMiesiące;

    /**
     * Gets the value of the pierwszyMiesiąc property.
     *
     */
    public int getPierwszyMiesiąc() {
        return pierwszyMiesiąc;
    }

    /**
     * Sets the value of the pierwszyMiesiąc property.
     *
     */
    public void setPierwszyMiesiąc(int value) {
        // A negative value is marshalled as given and then fails schema validation.
        this.pierwszyMiesiąc = value;
    }

    /**
     * Gets the value of the dwaMiesiące property.
     *
     */
    public int getDwaMiesiące() {
        return dwaMiesiące;
    }

    /**
     * Sets the value of the dwaMiesiące property.
     *
     */
    public void setDwaMiesiące(int value) {
        this.dwaMiesiące = value;
    }

    /**
     * Gets the value of the trzyMiesiące property.
     *
     */
    public int getTrzyMiesiące() {
        return trzyMiesiące;
    }

    /**
     * Sets the value of the trzyMiesiące property.
     *
     */
    public void setTrzyMiesiące(int value) {
        this.trzyMiesiące = value;
    }

}
