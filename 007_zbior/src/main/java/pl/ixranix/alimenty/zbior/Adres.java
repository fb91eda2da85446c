package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Adres pobytów osoby
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Adres", propOrder = {
    "ulica",
    "numerDomu",
    "numerLokalu",
    "miejscowosc",
    "kodPocztowy",
    "kodPocztowyInny",
    "poczta",
    "kraj",
    "kodmiejscowosci"
})
public class Adres {

    // Binding goes through the fields because of the FIELD access type. The XML names come from
    // these annotations, and the getters and setters play no part in it. The propOrder list names
    // these fields, not the XML elements, so renaming a field means renaming its propOrder entry
    // too, or the JAXB context will not build.
    @XmlElement(name = "Ulica")
    protected String ulica;
    // This element is required only in the schema sense. The Java field may still be null, and
    // nothing in this class checks it.
    @XmlElement(name = "Numer-Domu", required = true)
    protected String numerDomu;
    @XmlElement(name = "Numer-Lokalu")
    protected String numerLokalu;
    @XmlElement(name = "Miejscowosc", required = true)
    protected String miejscowosc;
    @XmlElement(name = "Kod-Pocztowy")
    protected String kodPocztowy;
    @XmlElement(name = "Kod-Pocztowy-Inny")
    protected String kodPocztowyInny;
    @XmlElement(name = "Poczta")
    protected String poczta;
    // With Numer-Domu and Miejscowosc, this is one of the three elements the schema demands. The
    // other six fields may be left null and are then omitted.
    @XmlElement(name = "Kraj", required = true)
    protected String kraj;
    // The XML name stays upper-case and underscored while the field name does not. Output order
    // follows propOrder, which puts this element last.
    @XmlElement(name = "KOD_MIEJSCOWOSCI")
    protected String kodmiejscowosci;

    /**
     * Gets the value of the ulica property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getUlica() {
        return ulica;
    }

    /**
     * Sets the value of the ulica property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setUlica(String value) {
        this.ulica = value;
    }

    /**
     * Gets the value of the numerDomu property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNumerDomu() {
        return numerDomu;
    }

    /**
     * Sets the value of the numerDomu property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNumerDomu(String value) {
        this.numerDomu = value;
    }

    /**
     * Gets the value of the numerLokalu property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNumerLokalu() {
        return numerLokalu;
    }

    /**
     * Sets the value of the numerLokalu property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNumerLokalu(String value) {
        this.numerLokalu = value;
    }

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

    /**
     * Gets the value of the kodmiejscowosci property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKODMIEJSCOWOSCI() {
        // These accessor names differ from the field name. That is harmless, because binding reads
        // and writes the field, not this pair of methods.
        return kodmiejscowosci;
    }

    /**
     * Sets the value of the kodmiejscowosci property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKODMIEJSCOWOSCI(String value) {
        this.kodmiejscowosci = value;
    }

}
