package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for Jednostka complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Jednostka", propOrder = {
    "pełnaNazwa",
    "adresPocztowy",
    "telefon",
    "faks"
})
public class Jednostka {

    // No adapter is set on this name, so whitespace and line breaks are kept as read, unlike the
    // token fields below.
    @XmlElement(name = "Pełna-nazwa", required = true)
    protected String pełnaNazwa;
    // A null address leaves out the whole Adres-pocztowy element.
    @XmlElement(name = "Adres-pocztowy", required = true)
    protected AdresPocztowy adresPocztowy;
    // Telefon and Faks are optional, and a null leaves the element out. On reading,
    // CollapsedStringAdapter trims the text and reduces inner whitespace runs to one space, so "
    // 22  123 " becomes "22 123". On writing, the string goes out unchanged.
    @XmlElement(name = "Telefon")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String telefon;
    @XmlElement(name = "Faks")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String faks;

    /**
     * Gets the value of the pełnaNazwa property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPełnaNazwa() {
        return pełnaNazwa;
    }

    /**
     * Sets the value of the pełnaNazwa property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPełnaNazwa(String value) {
        this.pełnaNazwa = value;
    }

    /**
     * Gets the value of the adresPocztowy property.
     * 
     * @return possible object is {@link AdresPocztowy }
     * 
     */
    public AdresPocztowy getAdresPocztowy() {
        return adresPocztowy;
    }

    /**
     * Sets the value of the adresPocztowy property.
     * 
     * @param value
     *            allowed object is {@link AdresPocztowy }
     * 
     */
    public void setAdresPocztowy(AdresPocztowy value) {
        this.adresPocztowy = value;
    }

    /**
     * Gets the value of the telefon property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTelefon() {
        return telefon;
    }

    /**
     * Sets the value of the telefon property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTelefon(String value) {
        this.telefon = value;
    }

    /**
     * Gets the value of the faks property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFaks() {
        return faks;
    }

    /**
     * Sets the value of the faks property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFaks(String value) {
        this.faks = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class AdresPocztowy {

        // The empty propOrder of AdresPocztowy leaves the order of these two elements unfixed.
        // Both are required tokens and are collapsed on reading the same way as Telefon.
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
         * @return possible object is {@link String }
         * 
         */
        public String getUlicaINumer() {
            return ulicaINumer;
        }

        /**
         * Sets the value of the ulicaINumer property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setUlicaINumer(String value) {
            this.ulicaINumer = value;
        }

        /**
         * Gets the value of the kodIPoczta property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getKodIPoczta() {
            return kodIPoczta;
        }

        /**
         * Sets the value of the kodIPoczta property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setKodIPoczta(String value) {
            this.kodIPoczta = value;
        }

    }

}
