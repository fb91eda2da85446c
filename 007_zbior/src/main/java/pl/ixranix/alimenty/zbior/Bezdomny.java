package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Adres pobytów bezdomnych
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Bezdomny", propOrder = {
    "miejscowosc",
    "kodPocztowy",
    "kodPocztowyInny",
    "poczta",
    "kraj"
})
public class Bezdomny {

    // Unlike Adres, this type has no street, house or flat number. Only Miejscowosc and Kraj are
    // required, and the other three fields may stay null. Binding is by field, and propOrder fixes
    // the element order on output.
    @XmlElement(name = "Miejscowosc", required = true)
    protected String miejscowosc;
    @XmlElement(name = "Kod-Pocztowy")
    protected String kodPocztowy;
    // Kod-Pocztowy-Inny is an element separate from Kod-Pocztowy. Both are optional, and nothing
    // here ties one to the other.
    @XmlElement(name = "Kod-Pocztowy-Inny")
    protected String kodPocztowyInny;
    @XmlElement(name = "Poczta")
    protected String poczta;
    // As with Miejscowosc, the requirement lives only in the schema. A null value is not rejected
    // by this class.
    @XmlElement(name = "Kraj", required = true)
    protected String kraj;

    /**
     * Gets the value of the miejscowosc property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMiejscowosc() {
        return miejscowosc;
    }

    /**
     * Sets the value of the miejscowosc property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMiejscowosc(String value) {
        this.miejscowosc = value;
    }

    /**
     * Gets the value of the kodPocztowy property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKodPocztowy() {
        return kodPocztowy;
    }

    /**
     * Sets the value of the kodPocztowy property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKodPocztowy(String value) {
        this.kodPocztowy = value;
    }

    /**
     * Gets the value of the kodPocztowyInny property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKodPocztowyInny() {
        return kodPocztowyInny;
    }

    /**
     * Sets the value of the kodPocztowyInny property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKodPocztowyInny(String value) {
        this.kodPocztowyInny = value;
    }

    /**
     * Gets the value of the poczta property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPoczta() {
        return poczta;
    }

    /**
     * Sets the value of the poczta property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPoczta(String value) {
        this.poczta = value;
    }

    /**
     * Gets the value of the kraj property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKraj() {
        return kraj;
    }

    /**
     * Sets the value of the kraj property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKraj(String value) {
        this.kraj = value;
    }

}
