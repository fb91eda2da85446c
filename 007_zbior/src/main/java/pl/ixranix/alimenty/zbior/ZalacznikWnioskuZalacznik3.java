package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZalacznikWniosku_Zalacznik3 complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ZalacznikWniosku_Zalacznik3">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="KOD_RODZAJU_ZALACZNIKA" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="OSOBA_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *         &lt;element name="ROK_KALENDARZOWY" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="KWOTA_DOCHODU" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="KWOTA_SKLADKI_UBEZPIECZENIE_SPOLECZNE" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="KWOTA_SKLADKI_UBEZPIECZENIE_ZDROWOTNE" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="KWOTA_NALEZNY_PODATEK" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZalacznikWniosku_Zalacznik3", propOrder = {
    "kodrodzajuzalacznika",
    "osobaid",
    "rokkalendarzowy",
    "kwotadochodu",
    "kwotaskladkiubezpieczeniespoleczne",
    "kwotaskladkiubezpieczeniezdrowotne",
    "kwotanaleznypodatek"
})
public class ZalacznikWnioskuZalacznik3 {

    // FIELD access means the fields, not the accessors, are bound. The element order follows
    // propOrder: the social and health contributions come before the tax. Zalacznik2 and
    // Zalacznik5 place the tax first, so the order cannot be copied between these types.
    @XmlElement(name = "KOD_RODZAJU_ZALACZNIKA", required = true)
    protected String kodrodzajuzalacznika;
    // Marshalling writes the ID of the referenced object. Its class must have an @XmlID property,
    // and the object must appear in the same document. Unmarshalling returns that object, not a
    // string.
    @XmlElement(name = "OSOBA_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object osobaid;
    // A null year leaves the optional element out. The Integer wrapper is what lets the element be
    // absent.
    @XmlElement(name = "ROK_KALENDARZOWY")
    protected Integer rokkalendarzowy;
    // Optional amount. BigInteger matches the unbounded xs:integer, so no value overflows.
    @XmlElement(name = "KWOTA_DOCHODU")
    protected BigInteger kwotadochodu;
    @XmlElement(name = "KWOTA_SKLADKI_UBEZPIECZENIE_SPOLECZNE", required = true)
    protected BigInteger kwotaskladkiubezpieczeniespoleczne;
    // required = true affects only the generated schema. JAXB still marshals a null here by
    // leaving the element out, unless validation against a schema is turned on.
    @XmlElement(name = "KWOTA_SKLADKI_UBEZPIECZENIE_ZDROWOTNE", required = true)
    protected BigInteger kwotaskladkiubezpieczeniezdrowotne;
    @XmlElement(name = "KWOTA_NALEZNY_PODATEK", required = true)
    protected BigInteger kwotanaleznypodatek;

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
     * Gets the value of the osobaid property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getOSOBAID() {
        return osobaid;
    }

    /**
     * Sets the value of the osobaid property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setOSOBAID(Object value) {
        // Any object compiles. A referenced object without an @XmlID property causes an error only
        // at marshal time.
        this.osobaid = value;
    }

    /**
     * Gets the value of the rokkalendarzowy property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getROKKALENDARZOWY() {
        return rokkalendarzowy;
    }

    /**
     * Sets the value of the rokkalendarzowy property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setROKKALENDARZOWY(Integer value) {
        this.rokkalendarzowy = value;
    }

    /**
     * Gets the value of the kwotadochodu property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTADOCHODU() {
        return kwotadochodu;
    }

    /**
     * Sets the value of the kwotadochodu property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTADOCHODU(BigInteger value) {
        this.kwotadochodu = value;
    }

    /**
     * Gets the value of the kwotaskladkiubezpieczeniespoleczne property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTASKLADKIUBEZPIECZENIESPOLECZNE() {
        return kwotaskladkiubezpieczeniespoleczne;
    }

    /**
     * Sets the value of the kwotaskladkiubezpieczeniespoleczne property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTASKLADKIUBEZPIECZENIESPOLECZNE(BigInteger value) {
        this.kwotaskladkiubezpieczeniespoleczne = value;
    }

    /**
     * Gets the value of the kwotaskladkiubezpieczeniezdrowotne property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTASKLADKIUBEZPIECZENIEZDROWOTNE() {
        return kwotaskladkiubezpieczeniezdrowotne;
    }

    /**
     * Sets the value of the kwotaskladkiubezpieczeniezdrowotne property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTASKLADKIUBEZPIECZENIEZDROWOTNE(BigInteger value) {
        this.kwotaskladkiubezpieczeniezdrowotne = value;
    }

    /**
     * Gets the value of the kwotanaleznypodatek property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTANALEZNYPODATEK() {
        return kwotanaleznypodatek;
    }

    /**
     * Sets the value of the kwotanaleznypodatek property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTANALEZNYPODATEK(BigInteger value) {
        this.kwotanaleznypodatek = value;
    }

}
