package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZalacznikWniosku_Zalacznik5 complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ZalacznikWniosku_Zalacznik5">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="KOD_RODZAJU_ZALACZNIKA" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="OSOBA_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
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
@XmlType(name = "ZalacznikWniosku_Zalacznik5", propOrder = {
    "kodrodzajuzalacznika",
    "osobaid",
    "rokkalendarzowy",
    "kwotadochodu",
    "kwotanaleznypodatek",
    "kwotaskladkiubezpieczeniespoleczne"
})
public class ZalacznikWnioskuZalacznik5 {

    // FIELD access binds these fields, and propOrder fixes their order. The tax precedes the
    // social insurance contribution, matching Zalacznik2 but not Zalacznik3.
    @XmlElement(name = "KOD_RODZAJU_ZALACZNIKA", required = true)
    protected String kodrodzajuzalacznika;
    // Written as the xs:ID of the referenced object. That object's class needs an @XmlID property,
    // and the object must be written in the same document. On unmarshal, the reference is resolved
    // back to it.
    @XmlElement(name = "OSOBA_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object osobaid;
    // The Integer wrapper allows null. A null year leaves the optional element out.
    @XmlElement(name = "ROK_KALENDARZOWY")
    protected Integer rokkalendarzowy;
    // Optional income. BigInteger covers every xs:integer value, including negatives.
    @XmlElement(name = "KWOTA_DOCHODU")
    protected BigInteger kwotadochodu;
    // required = true is not enforced when marshalling. A null tax is dropped from the output
    // unless a schema validates the result.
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
        // Any object is accepted here. A missing @XmlID on its class surfaces only when
        // marshalling.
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
