package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Only KOD_RODZAJU_ZALACZNIKA is marked required. Every other element is omitted from the output
 * while its field is null. The propOrder entries must keep naming the Java fields exactly, and
 * they fix the written element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZalacznikWniosku", propOrder = {
    "kodrodzajuzalacznika",
    "numerzaswiadczenia",
    "danepodatnikaid",
    "danemalzonkaid",
    "rokkalendarzowy",
    "kwotadochodu",
    "kwotanaleznypodatek",
    "kwotaskladkiubezpieczeniespoleczne",
    "kwotaskladkiubezpieczeniezdrowotne",
    "dluznikid",
    "beneficjentosobaid",
    "datawszczeciaegzekucji",
    "wysokosczasadzonychalimentowmiesiecznie"
})
public class ZalacznikWniosku {

    // The adapter trims and collapses whitespace on reading, so the code read back may differ in
    // spacing from the source text.
    @XmlElement(name = "KOD_RODZAJU_ZALACZNIKA", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodrodzajuzalacznika;
    // Unlike the field above, this string has no adapter, so its whitespace is kept exactly as
    // read.
    @XmlElement(name = "NUMER_ZASWIADCZENIA")
    protected String numerzaswiadczenia;
    // IDREF fields hold the referenced objects, not ID strings. Each referent's class needs an
    // @XmlID property, and the referent must be in the same document to resolve on reading.
    @XmlElement(name = "DANE_PODATNIKA_ID")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object danepodatnikaid;
    // Same IDREF rule as the field above.
    @XmlElement(name = "DANE_MALZONKA_ID")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object danemalzonkaid;
    // Integer rather than int, so an absent element stays null and is omitted again on writing.
    // The primitive Rok in ZaOkres behaves differently: it reads back as 0.
    @XmlElement(name = "ROK_KALENDARZOWY")
    protected Integer rokkalendarzowy;
    // Amounts from xs:integer are whole numbers with no size limit and no fractional part.
    @XmlElement(name = "KWOTA_DOCHODU")
    protected BigInteger kwotadochodu;
    @XmlElement(name = "KWOTA_NALEZNY_PODATEK")
    protected BigInteger kwotanaleznypodatek;
    @XmlElement(name = "KWOTA_SKLADKI_UBEZPIECZENIE_SPOLECZNE")
    protected BigInteger kwotaskladkiubezpieczeniespoleczne;
    @XmlElement(name = "KWOTA_SKLADKI_UBEZPIECZENIE_ZDROWOTNE")
    protected BigInteger kwotaskladkiubezpieczeniezdrowotne;
    // Same IDREF rule as DANE_PODATNIKA_ID.
    @XmlElement(name = "DLUZNIK_ID")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object dluznikid;
    // Same IDREF rule as DANE_PODATNIKA_ID.
    @XmlElement(name = "BENEFICJENT_OSOBA_ID")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object beneficjentosobaid;
    // Mapped to xs:date, so only the date part and an optional time zone appear in the output.
    @XmlElement(name = "DATA_WSZCZECIA_EGZEKUCJI")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar datawszczeciaegzekucji;
    @XmlElement(name = "WYSOKOSC_ZASADZONYCH_ALIMENTOW_MIESIECZNIE")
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
        // Returns the stored calendar object itself, so changing it changes this instance.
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
        // Keeps the caller's calendar object as given, so later changes to it show up here.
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
