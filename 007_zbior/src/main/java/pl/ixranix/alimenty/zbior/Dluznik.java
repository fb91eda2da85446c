package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for Dluznik complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Dluznik">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DLUZNIK_OSOBA_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *         &lt;element name="BENEFICJENT_OSOBA_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *         &lt;element name="KOD_STOPNIA_POKREWIENSTWA" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dluznik", propOrder = {
    "dluznikosobaid",
    "beneficjentosobaid",
    "kodstopniapokrewienstwa"
})
public class Dluznik {

    // Both references hold person objects, not ID strings, and the schema requires both. On
    // marshal each referenced object must expose an @XmlID property. On unmarshal each ID must be
    // present in the same document to resolve. Nothing here stops the debtor and the beneficiary
    // from being the same object.
    @XmlElement(name = "DLUZNIK_OSOBA_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object dluznikosobaid;
    @XmlElement(name = "BENEFICJENT_OSOBA_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object beneficjentosobaid;
    // This is an optional token. Surrounding whitespace is dropped and inner runs collapse to one
    // space when read, so "  A  B " becomes "A B".
    @XmlElement(name = "KOD_STOPNIA_POKREWIENSTWA")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodstopniapokrewienstwa;

    /**
     * Gets the value of the dluznikosobaid property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getDLUZNIKOSOBAID() {
        return dluznikosobaid;
    }

    /**
     * Sets the value of the dluznikosobaid property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setDLUZNIKOSOBAID(Object value) {
        this.dluznikosobaid = value;
    }

    /**
     * Gets the value of the beneficjentosobaid property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getBENEFICJENTOSOBAID() {
        return beneficjentosobaid;
    }

    /**
     * Sets the value of the beneficjentosobaid property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setBENEFICJENTOSOBAID(Object value) {
        this.beneficjentosobaid = value;
    }

    /**
     * Gets the value of the kodstopniapokrewienstwa property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKODSTOPNIAPOKREWIENSTWA() {
        return kodstopniapokrewienstwa;
    }

    /**
     * Sets the value of the kodstopniapokrewienstwa property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKODSTOPNIAPOKREWIENSTWA(String value) {
        this.kodstopniapokrewienstwa = value;
    }

}
