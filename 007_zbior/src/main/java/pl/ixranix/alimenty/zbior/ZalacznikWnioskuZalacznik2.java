package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ZalacznikWniosku_Zalacznik2 complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ZalacznikWniosku_Zalacznik2">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="KOD_RODZAJU_ZALACZNIKA" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NUMER_ZASWIADCZENIA" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DANE_PODATNIKA_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *         &lt;element name="DANE_MALZONKA_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *         &lt;element name="ROK_KALENDARZOWY" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="KWOTA_DOCHODU" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="KWOTA_NALEZNY_PODATEK" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="KWOTA_SKLADKI_UBEZPIECZENIE_SPOLECZNE" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZalacznikWniosku_Zalacznik2", propOrder = {
        "kodrodzajuzalacznika",
        "numerzaswiadczenia",
        "danepodatnikaid",
        "danemalzonkaid",
        "rokkalendarzowy",
        "kwotadochodu",
        "kwotanaleznypodatek",
        "kwotaskladkiubezpieczeniespoleczne"
})
public class ZalacznikWnioskuZalacznik2 {

    // With FIELD access, JAXB reads and writes these fields directly and ignores the upper-case
    // getters and setters. The propOrder list names these fields and fixes the element order.
    // Renaming a field without updating that list makes creating the JAXB context fail.
    @XmlElement(name = "KOD_RODZAJU_ZALACZNIKA", required = true)
    protected String kodrodzajuzalacznika;
    @XmlElement(name = "NUMER_ZASWIADCZENIA", required = true)
    protected String numerzaswiadczenia;
    // Marshalling writes the xs:ID of the referenced object, not the object itself. The value must
    // be an instance whose class has an @XmlID property, and that instance must also be written in
    // the same document. Unmarshalling resolves the IDREF back to that instance.
    @XmlElement(name = "DANE_PODATNIKA_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object danepodatnikaid;
    // Same IDREF rule as the taxpayer reference above.
    @XmlElement(name = "DANE_MALZONKA_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object danemalzonkaid;
    // Integer rather than int, so null can mean the optional element is absent. A null leaves
    // ROK_KALENDARZOWY out of the output, whereas an int would always write a value, 0 when unset.
    @XmlElement(name = "ROK_KALENDARZOWY")
    protected Integer rokkalendarzowy;
    // Optional, like the year. xs:integer has no bounds, so BigInteger is used and large amounts
    // cannot overflow.
    @XmlElement(name = "KWOTA_DOCHODU")
    protected BigInteger kwotadochodu;
    // required = true only shapes the schema. A null here is simply left out when marshalling,
    // with no error, unless a schema is set on the marshaller for validation. Here the tax comes
    // before the social insurance contribution, as in Zalacznik5. Zalacznik3 puts it after both
    // contributions.
    @XmlElement(name = "KWOTA_NALEZNY_PODATEK", required = true)
    protected BigInteger kwotanaleznypodatek;
    @XmlElement(name = "KWOTA_SKLADKI_UBEZPIECZENIE_SPOLECZNE", required = true)
    protected BigInteger kwotaskladkiubezpieczeniespoleczne;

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
     * Gets the value of the numerzaswiadczenia property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNUMERZASWIADCZENIA() {
        return numerzaswiadczenia;
    }

    /**
     * Sets the value of the numerzaswiadczenia property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNUMERZASWIADCZENIA(String value) {
        this.numerzaswiadczenia = value;
    }

    /**
     * Gets the value of the danepodatnikaid property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getDANEPODATNIKAID() {
        return danepodatnikaid;
    }

    /**
     * Sets the value of the danepodatnikaid property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setDANEPODATNIKAID(Object value) {
        // The compiler accepts any object here. An object whose class has no @XmlID fails only
        // when the document is marshalled.
        this.danepodatnikaid = value;
    }

    /**
     * Gets the value of the danemalzonkaid property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getDANEMALZONKAID() {
        return danemalzonkaid;
    }

    /**
     * Sets the value of the danemalzonkaid property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setDANEMALZONKAID(Object value) {
        this.danemalzonkaid = value;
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

}
