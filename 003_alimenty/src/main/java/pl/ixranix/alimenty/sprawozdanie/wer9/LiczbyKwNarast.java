package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Liczby-kw-narast complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Liczby-kw-narast">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Pierwszy-miesiąc" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="Dwa-miesiące" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="Trzy-miesiące" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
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

    // These fields are int, not long. The element names match KwotyKwNarast, but values stop at
    // 2147483647. As primitives they are never null, 0 by default, and always written.
    @XmlElement(name = "Pierwszy-miesiąc")
    @XmlSchemaType(name = "integer")
    protected int pierwszyMiesiąc;
    // Copying a long from KwotyKwNarast into these fields needs an explicit cast, which silently
    // wraps any value above 2147483647.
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
