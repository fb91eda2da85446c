package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Kwoty-kw-narast complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Kwoty-kw-narast">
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
@XmlType(name = "Kwoty-kw-narast", propOrder = {
        "pierwszyMiesiąc",
        "dwaMiesiące",
        "trzyMiesiące"
})
@XmlSeeAlso({
        // Listing B_3 and B_4 makes a JAXBContext built for this class also bind them.
        Część_B.B_3.class,
        Część_B.B_4.class
})
public class KwotyKwNarast {

    // These are primitive longs, so they are never null: 0 when not set or absent from the input,
    // and always written. Output cannot tell an unset month from a real 0. xs:integer is
    // unbounded, but these fields stop at 9223372036854775807.
    @XmlElement(name = "Pierwszy-miesiąc")
    @XmlSchemaType(name = "integer")
    protected long pierwszyMiesiąc;
    // The element names Dwa-miesiące and Trzy-miesiące differ from Drugi-miesiąc and
    // Trzeci-miesiąc in KwotyKwNienarast, so the two types do not read each other's XML.
    @XmlElement(name = "Dwa-miesiące")
    @XmlSchemaType(name = "integer")
    protected long dwaMiesiące;
    @XmlElement(name = "Trzy-miesiące")
    @XmlSchemaType(name = "integer")
    protected long trzyMiesiące;

    /**
     * Gets the value of the pierwszyMiesiąc property.
     * 
     */
    public long getPierwszyMiesiąc() {
        return pierwszyMiesiąc;
    }

    /**
     * Sets the value of the pierwszyMiesiąc property.
     * 
     */
    public void setPierwszyMiesiąc(long value) {
        this.pierwszyMiesiąc = value;
    }

    /**
     * Gets the value of the dwaMiesiące property.
     * 
     */
    public long getDwaMiesiące() {
        return dwaMiesiące;
    }

    /**
     * Sets the value of the dwaMiesiące property.
     * 
     */
    public void setDwaMiesiące(long value) {
        this.dwaMiesiące = value;
    }

    /**
     * Gets the value of the trzyMiesiące property.
     * 
     */
    public long getTrzyMiesiące() {
        return trzyMiesiące;
    }

    /**
     * Sets the value of the trzyMiesiące property.
     * 
     */
    public void setTrzyMiesiące(long value) {
        this.trzyMiesiące = value;
    }

}
