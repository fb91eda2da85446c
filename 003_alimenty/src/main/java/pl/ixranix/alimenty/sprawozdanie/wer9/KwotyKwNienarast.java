package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Kwoty-kw-nienarast complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Kwoty-kw-nienarast">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Pierwszy-miesiąc" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="Drugi-miesiąc" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="Trzeci-miesiąc" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Kwoty-kw-nienarast", propOrder = {
        "pierwszyMiesiąc",
        "drugiMiesiąc",
        "trzeciMiesiąc"
})
@XmlSeeAlso({
        // Listing these four nested classes makes a JAXBContext built for this class also bind
        // them.
        Część_D1.D1_4.class,
        Część_E.E_1.class,
        Część_E.E_8.class,
        Część_E.E_9.class
})
public class KwotyKwNienarast {

    // These are primitive longs, so they are never null: 0 when not set or absent from the input,
    // and always written. xs:integer is unbounded, but the values stop at 9223372036854775807.
    @XmlElement(name = "Pierwszy-miesiąc")
    @XmlSchemaType(name = "integer")
    protected long pierwszyMiesiąc;
    // Drugi-miesiąc and Trzeci-miesiąc differ from Dwa-miesiące and Trzy-miesiące in
    // KwotyKwNarast, so XML of one type does not fill the fields of the other.
    @XmlElement(name = "Drugi-miesiąc")
    @XmlSchemaType(name = "integer")
    protected long drugiMiesiąc;
    @XmlElement(name = "Trzeci-miesiąc")
    @XmlSchemaType(name = "integer")
    protected long trzeciMiesiąc;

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
     * Gets the value of the drugiMiesiąc property.
     * 
     */
    public long getDrugiMiesiąc() {
        return drugiMiesiąc;
    }

    /**
     * Sets the value of the drugiMiesiąc property.
     * 
     */
    public void setDrugiMiesiąc(long value) {
        this.drugiMiesiąc = value;
    }

    /**
     * Gets the value of the trzeciMiesiąc property.
     * 
     */
    public long getTrzeciMiesiąc() {
        return trzeciMiesiąc;
    }

    /**
     * Sets the value of the trzeciMiesiąc property.
     * 
     */
    public void setTrzeciMiesiąc(long value) {
        this.trzeciMiesiąc = value;
    }

}
