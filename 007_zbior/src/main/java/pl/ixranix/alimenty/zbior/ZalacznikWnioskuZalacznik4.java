package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ZalacznikWniosku_Zalacznik4 complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ZalacznikWniosku_Zalacznik4">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="KOD_RODZAJU_ZALACZNIKA" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="OSOBA_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *         &lt;element name="ROK_KALENDARZOWY" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="KWOTA_DOCHODU" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZalacznikWniosku_Zalacznik4", propOrder = {
    "kodrodzajuzalacznika",
    "osobaid",
    "rokkalendarzowy",
    "kwotadochodu"
})
public class ZalacznikWnioskuZalacznik4 {

    // The fields are bound directly because of FIELD access. Their names must stay in step with
    // propOrder, or building the JAXB context fails.
    @XmlElement(name = "KOD_RODZAJU_ZALACZNIKA", required = true)
    protected String kodrodzajuzalacznika;
    // IDREF: the object stored here is written as its @XmlID value and must itself be present in
    // the same document.
    @XmlElement(name = "OSOBA_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object osobaid;
    // Both the year and the income are optional. A document with only the code and the person
    // reference already matches this type.
    @XmlElement(name = "ROK_KALENDARZOWY")
    protected Integer rokkalendarzowy;
    // BigInteger for the unbounded xs:integer. A null omits the element.
    @XmlElement(name = "KWOTA_DOCHODU")
    protected BigInteger kwotadochodu;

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
        // Stores the reference as given. Whether it has a usable ID is checked only during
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

}
