package pl.ixranix.alimenty.sprawozdanie.wer5;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for Dane-adresowe complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Dane-adresowe"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="Pełna-nazwa" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="Adres-pocztowy"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;all&gt;
 *                   &lt;element name="Ulica-i-numer" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
 *                   &lt;element name="Kod-i-poczta" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
 *                 &lt;/all&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="Telefon" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *         &lt;element name="Faks" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *       &lt;/all&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dane-adresowe", propOrder = {

})
@XmlSeeAlso({
    // Listing Jednostka puts the subclass into any context built from this class. A Jednostka in a
    // Dane-adresowe slot is then written with xsi:type rather than rejected as unknown.
    Jednostka.class
})
public class DaneAdresowe {

    // Empty propOrder mirrors the xs:all group, so the four children may arrive in any order.
    // Pełna-nazwa is a plain string, and its whitespace is kept exactly as read.
    @XmlElement(name = "Pełna-nazwa", required = true)
    protected String pełnaNazwa;
    // Required, but a null value simply leaves Adres-pocztowy out of the output.
    @XmlElement(name = "Adres-pocztowy", required = true)
    protected AdresPocztowy adresPocztowy;
    // Telefon and Faks are optional, and null omits them. On read the adapter trims and folds
    // whitespace runs, e.g. " 22  123 " becomes "22 123". On write the string is passed through
    // unchanged.
    @XmlElement(name = "Telefon")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String telefon;
    @XmlElement(name = "Faks")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String faks;

    /**
     * Gets the value of the pelnaNazwa property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPełnaNazwa() {
        return pełnaNazwa;
    }

    /**
     * Sets the value of the pelnaNazwa property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPełnaNazwa(String value) {
        this.pełnaNazwa = value;
    }

    /**
     * Gets the value of the adresPocztowy property.
     *
     * @return
     *     possible object is
     *     {@link AdresPocztowy }
     *
     */
    public AdresPocztowy getAdresPocztowy() {
        return adresPocztowy;
    }

    /**
     * Sets the value of the adresPocztowy property.
     *
     * @param value
     *     allowed object is
     *     {@link AdresPocztowy }
     *
     */
    public void setAdresPocztowy(AdresPocztowy value) {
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


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;all&gt;
     *         &lt;element name="Ulica-i-numer" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
     *         &lt;element name="Kod-i-poczta" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
     *       &lt;/all&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class AdresPocztowy {

        // Both address parts are required tokens with the same collapsing on read only. A null
        // value is omitted on write, and the result is then invalid against the schema.
        @XmlElement(name = "Ulica-i-numer", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String ulicaINumer;
        @XmlElement(name = "Kod-i-poczta", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String kodIPoczta;

        /**
         * Gets the value of the ulicaINumer property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getUlicaINumer() {
            return ulicaINumer;
        }

        /**
         * Sets the value of the ulicaINumer property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setUlicaINumer(String value) {
            this.ulicaINumer = value;
        }

        /**
         * Gets the value of the kodIPoczta property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getKodIPoczta() {
            return kodIPoczta;
        }

        /**
         * Sets the value of the kodIPoczta property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setKodIPoczta(String value) {
            this.kodIPoczta = value;
        }

    }

}
