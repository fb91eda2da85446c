package pl.ixranix.alimenty.sprawozdanie.wer5;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Kwoty-kw-narast complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Kwoty-kw-narast"&gt;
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
@XmlType(name = "Kwoty-kw-narast", propOrder = {
    "pierwszyMiesiąc",
    "dwaMiesiące",
    "trzyMiesiące"
})
@XmlSeeAlso({
    // Registers both listed subtypes so a context built from this class includes them.
    CzescB.B_3 .class,
    CzescB.B_4 .class
})
public class KwotyKwNarast {

    // A primitive long cannot be null, so the element is always written. A missing element leaves
    // 0, which cannot be told apart from a real zero. The schema minimum of 0 is not enforced
    // here.
    @XmlElement(name = "Pierwszy-miesiąc")
    @XmlSchemaType(name = "integer")
    protected long pierwszyMiesiąc;
    // Element names are Dwa-miesiące and Trzy-miesiące, shared with Liczby-kw-narast but not with
    // Kwoty-kw-nienarast.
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
        // Negative values are stored and marshalled as given, although the schema rejects them.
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
