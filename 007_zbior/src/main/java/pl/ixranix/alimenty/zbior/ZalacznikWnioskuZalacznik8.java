package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ZalacznikWniosku_Zalacznik8 complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ZalacznikWniosku_Zalacznik8">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="KOD_RODZAJU_ZALACZNIKA" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DLUZNIK_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *         &lt;element name="BENEFICJENT_OSOBA_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *         &lt;element name="DATA_WSZCZECIA_EGZEKUCJI" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="WYSOKOSC_ZASADZONYCH_ALIMENTOW_MIESIECZNIE" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZalacznikWniosku_Zalacznik8", propOrder = {
    "kodrodzajuzalacznika",
    "dluznikid",
    "beneficjentosobaid",
    "datawszczeciaegzekucji",
    "wysokosczasadzonychalimentowmiesiecznie"
})
public class ZalacznikWnioskuZalacznik8 {

    // Every element of this type is required, and FIELD access binds the fields in propOrder
    // order. None of these elements is dropped by design, but a null field is still simply left
    // out of the output.
    @XmlElement(name = "KOD_RODZAJU_ZALACZNIKA", required = true)
    protected String kodrodzajuzalacznika;
    // Written as the xs:ID of the referenced object, which must have an @XmlID property and be
    // present in the same document.
    @XmlElement(name = "DLUZNIK_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object dluznikid;
    // Typed as Object, like the debtor reference, so the two references are not tied to one class
    // by this code.
    @XmlElement(name = "BENEFICJENT_OSOBA_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object beneficjentosobaid;
    // Bound as xs:date, so the value is meant to carry a calendar date. Time-of-day fields are not
    // part of that type.
    @XmlElement(name = "DATA_WSZCZECIA_EGZEKUCJI", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar datawszczeciaegzekucji;
    // BigInteger for xs:integer. The monthly amount has no upper bound in the schema.
    @XmlElement(name = "WYSOKOSC_ZASADZONYCH_ALIMENTOW_MIESIECZNIE", required = true)
    protected BigInteger wysokosczasadzonychalimentowmiesiecznie;

    /**
     * Gets the value of the kodrodzajuzalacznika property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKODRODZAJUZALACZNIKA() {
        return kodrodzajuzalacznika;
    }

    /**
     * Sets the value of the kodrodzajuzalacznika property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKODRODZAJUZALACZNIKA(String value) {
        this.kodrodzajuzalacznika = value;
    }

    /**
     * Gets the value of the dluznikid property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getDLUZNIKID() {
        return dluznikid;
    }

    /**
     * Sets the value of the dluznikid property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setDLUZNIKID(Object value) {
        this.dluznikid = value;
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
     * Gets the value of the datawszczeciaegzekucji property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDATAWSZCZECIAEGZEKUCJI() {
        // Returns the stored calendar itself. XMLGregorianCalendar is mutable, so changes made by
        // the caller alter this object.
        return datawszczeciaegzekucji;
    }

    /**
     * Sets the value of the datawszczeciaegzekucji property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setDATAWSZCZECIAEGZEKUCJI(XMLGregorianCalendar value) {
        // Keeps the caller's instance rather than a copy. Later changes to it show up here and in
        // the marshalled output.
        this.datawszczeciaegzekucji = value;
    }

    /**
     * Gets the value of the wysokosczasadzonychalimentowmiesiecznie property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getWYSOKOSCZASADZONYCHALIMENTOWMIESIECZNIE() {
        return wysokosczasadzonychalimentowmiesiecznie;
    }

    /**
     * Sets the value of the wysokosczasadzonychalimentowmiesiecznie property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setWYSOKOSCZASADZONYCHALIMENTOWMIESIECZNIE(BigInteger value) {
        this.wysokosczasadzonychalimentowmiesiecznie = value;
    }

}
