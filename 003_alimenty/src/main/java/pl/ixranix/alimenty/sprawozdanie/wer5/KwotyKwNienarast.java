package pl.ixranix.alimenty.sprawozdanie.wer5;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Kwoty-kw-nienarast complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Kwoty-kw-nienarast"&gt;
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
 *         &lt;element name="Drugi-miesiąc"&gt;
 *           &lt;simpleType&gt;
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}integer"&gt;
 *               &lt;minInclusive value="0"/&gt;
 *             &lt;/restriction&gt;
 *           &lt;/simpleType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="Trzeci-miesiąc"&gt;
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
@XmlType(name = "Kwoty-kw-nienarast", propOrder = {
    "pierwszyMiesiąc",
    "drugiMiesiąc",
    "trzeciMiesiąc"
})
@XmlSeeAlso({
    // Registers the listed subtypes so that a context built from this class handles them as well.
    CzescD1 .D1_4 .class,
    Część_E.E_1 .class,
    Część_E.E_8 .class,
    Część_E.E_9 .class
})
public class KwotyKwNienarast {

    // A primitive long is never null and is always written; an absent element reads as 0. The
    // schema minimum of 0 is not checked here, so negatives pass through.
    @XmlElement(name = "Pierwszy-miesiąc")
    @XmlSchemaType(name = "integer")
    protected long pierwszyMiesiąc;
    // This type uses Drugi-miesiąc and Trzeci-miesiąc, unlike the Dwa/Trzy names of the -narast
    // types. Swapping the types changes the tag names.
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
        // Any long is accepted, including negatives that the schema forbids.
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
