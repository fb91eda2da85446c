package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZalacznikWniosku_Zalacznik6 complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ZalacznikWniosku_Zalacznik6">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="KOD_RODZAJU_ZALACZNIKA" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="OSOBA_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *         &lt;element name="ROK_KALENDARZOWY" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="KWOTA_SKLADKI_UBEZPIECZENIE_ZDROWOTNE" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZalacznikWniosku_Zalacznik6", propOrder = {
    "kodrodzajuzalacznika",
    "osobaid",
    "rokkalendarzowy",
    "kwotaskladkiubezpieczeniezdrowotne"
})
public class ZalacznikWnioskuZalacznik6 {

    // The fields are bound directly through FIELD access, and propOrder must keep listing them by
    // these names. Unlike Zalacznik3 to Zalacznik5, this type has no income element.
    @XmlElement(name = "KOD_RODZAJU_ZALACZNIKA", required = true)
    protected String kodrodzajuzalacznika;
    // IDREF: the stored object is written as its @XmlID value. It must have one and must appear in
    // the same document.
    @XmlElement(name = "OSOBA_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object osobaid;
    // Optional year, held as an Integer so that null can omit the element.
    @XmlElement(name = "ROK_KALENDARZOWY")
    protected Integer rokkalendarzowy;
    // The only amount here, and it is required. That is a schema rule only: JAXB omits a null
    // without complaint unless validation is enabled.
    @XmlElement(name = "KWOTA_SKLADKI_UBEZPIECZENIE_ZDROWOTNE", required = true)
    protected BigInteger kwotaskladkiubezpieczeniezdrowotne;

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

}
