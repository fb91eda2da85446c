package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Dane adresowe jednostki
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dane-adresowe", propOrder = {

})
@XmlSeeAlso({
    // Listing Jednostka here makes it known to any JAXB context built from this class, even though
    // no field of this class refers to it.
    Jednostka.class
})
public class DaneAdresowe {

    // The empty propOrder maps to an unordered xs:all group. On input these four children may come
    // in any order, each at most once. Pelna-nazwa and Adres-pocztowy are required by the schema
    // only.
    @XmlElement(name = "Pelna-nazwa", required = true)
    protected String pelnaNazwa;
    @XmlElement(name = "Adres-pocztowy", required = true)
    protected Adres adresPocztowy;
    // Telefon and Faks have surrounding whitespace dropped and inner runs collapsed to one space
    // when read, so " 12  34 " becomes "12 34".
    @XmlElement(name = "Telefon")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String telefon;
    @XmlElement(name = "Faks")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String faks;

    /**
     * Gets the value of the pelnaNazwa property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPelnaNazwa() {
        return pelnaNazwa;
    }

    /**
     * Sets the value of the pelnaNazwa property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPelnaNazwa(String value) {
        this.pelnaNazwa = value;
    }

    /**
     * Gets the value of the adresPocztowy property.
     *
     * @return
     *     possible object is
     *     {@link Adres }
     *
     */
    public Adres getAdresPocztowy() {
        return adresPocztowy;
    }

    /**
     * Sets the value of the adresPocztowy property.
     *
     * @param value
     *     allowed object is
     *     {@link Adres }
     *
     */
    public void setAdresPocztowy(Adres value) {
        this.adresPocztowy = value;
    }

    /**
     * Gets the value of the telefon property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTelefon() {
        return telefon;
    }

    /**
     * Sets the value of the telefon property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTelefon(String value) {
        this.telefon = value;
    }

    /**
     * Gets the value of the faks property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFaks() {
        return faks;
    }

    /**
     * Sets the value of the faks property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFaks(String value) {
        this.faks = value;
    }

}
