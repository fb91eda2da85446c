package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The fields are bound directly, and propOrder fixes the output order of the ten elements.
 * SwiadczenieWyplacone inherits this order unchanged because it declares no fields of its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Swiadczenie", propOrder = {
    "idswiadczenie",
    "idwniosek",
    "iddecyzja",
    "idosoba",
    "wyplacone",
    "nalezneZaOkres",
    "kodrodzajuswiadczenia",
    "kodtypuskladnikawyplaty",
    "kodpowoduprzyslugiwaniaswiadczenia",
    "kwota"
})
@XmlSeeAlso({
    // This registers the subclass, so a JAXBContext built from Swiadczenie alone also knows
    // SwiadczenieWyplacone and can read or write it in place of this type.
    Swiadczenia.SwiadczeniaWyplacone.SwiadczenieWyplacone.class
})
public class Swiadczenie {

    // This ID shares one document-wide namespace with the other @XmlID fields, so its value must
    // be unique across all of them. Whitespace is collapsed on read.
    @XmlElement(name = "ID_SWIADCZENIE", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String idswiadczenie;
    // ID_WNIOSEK is optional, unlike ID_DECYZJA and ID_OSOBA. All three reference fields hold the
    // referenced objects, not ID strings, and marshalling writes those objects' @XmlID values. On
    // unmarshal each field resolves to whatever object in the document has that ID, whatever its
    // type.
    @XmlElement(name = "ID_WNIOSEK")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idwniosek;
    @XmlElement(name = "ID_DECYZJA", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object iddecyzja;
    @XmlElement(name = "ID_OSOBA", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idosoba;
    // Wyplacone and NalezneZaOkres have the same two fields but are distinct classes and cannot be
    // swapped.
    @XmlElement(name = "Wyplacone", required = true)
    protected Swiadczenie.Wyplacone wyplacone;
    @XmlElement(name = "Nalezne-za-okres", required = true)
    protected Swiadczenie.NalezneZaOkres nalezneZaOkres;
    @XmlElement(name = "KOD_RODZAJU_SWIADCZENIA", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodrodzajuswiadczenia;
    @XmlElement(name = "KOD_TYPU_SKLADNIKA_WYPLATY", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodtypuskladnikawyplaty;
    @XmlElement(name = "KOD_POWODU_PRZYSLUGIWANIA_SWIADCZENIA")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodpowoduprzyslugiwaniaswiadczenia;
    // Kwota is required by the schema, but a null value is only caught when a Schema is set.
    @XmlElement(name = "Kwota", required = true)
    protected Swiadczenie.Kwota kwota;

    /**
     * Pobiera wartość właściwości idswiadczenie.
     * 
     */
    public String getIDSWIADCZENIE() {
        return idswiadczenie;
    }

    /**
     * Ustawia wartość właściwości idswiadczenie.
     * 
     */
    public void setIDSWIADCZENIE(String value) {
        this.idswiadczenie = value;
    }

    /**
     * Pobiera wartość właściwości idwniosek.
     * 
     */
    public Object getIDWNIOSEK() {
        return idwniosek;
    }

    /**
     * Ustawia wartość właściwości idwniosek.
     * 
     */
    public void setIDWNIOSEK(Object value) {
        this.idwniosek = value;
    }

    /**
     * Pobiera wartość właściwości iddecyzja.
     * 
     */
    public Object getIDDECYZJA() {
        return iddecyzja;
    }

    /**
     * Ustawia wartość właściwości iddecyzja.
     * 
     */
    public void setIDDECYZJA(Object value) {
        this.iddecyzja = value;
    }

    /**
     * Pobiera wartość właściwości idosoba.
     * 
     */
    public Object getIDOSOBA() {
        return idosoba;
    }

    /**
     * Ustawia wartość właściwości idosoba.
     * 
     */
    public void setIDOSOBA(Object value) {
        this.idosoba = value;
    }

    /**
     * Pobiera wartość właściwości wyplacone.
     * 
     * @return
     *     possible object is
     *     {@link Swiadczenie.Wyplacone }
     *     
     */
    public Swiadczenie.Wyplacone getWyplacone() {
        return wyplacone;
    }

    /**
     * Ustawia wartość właściwości wyplacone.
     * 
     * @param value
     *     allowed object is
     *     {@link Swiadczenie.Wyplacone }
     *     
     */
    public void setWyplacone(Swiadczenie.Wyplacone value) {
        this.wyplacone = value;
    }

    /**
     * Pobiera wartość właściwości nalezneZaOkres.
     * 
     * @return
     *     possible object is
     *     {@link Swiadczenie.NalezneZaOkres }
     *     
     */
    public Swiadczenie.NalezneZaOkres getNalezneZaOkres() {
        return nalezneZaOkres;
    }

    /**
     * Ustawia wartość właściwości nalezneZaOkres.
     * 
     * @param value
     *     allowed object is
     *     {@link Swiadczenie.NalezneZaOkres }
     *     
     */
    public void setNalezneZaOkres(Swiadczenie.NalezneZaOkres value) {
        this.nalezneZaOkres = value;
    }

    /**
     * Pobiera wartość właściwości kodrodzajuswiadczenia.
     * 
     */
    public String getKODRODZAJUSWIADCZENIA() {
        return kodrodzajuswiadczenia;
    }

    /**
     * Ustawia wartość właściwości kodrodzajuswiadczenia.
     * 
     */
    public void setKODRODZAJUSWIADCZENIA(String value) {
        this.kodrodzajuswiadczenia = value;
    }

    /**
     * Pobiera wartość właściwości kodtypuskladnikawyplaty.
     * 
     */
    public String getKODTYPUSKLADNIKAWYPLATY() {
        return kodtypuskladnikawyplaty;
    }

    /**
     * Ustawia wartość właściwości kodtypuskladnikawyplaty.
     * 
     */
    public void setKODTYPUSKLADNIKAWYPLATY(String value) {
        this.kodtypuskladnikawyplaty = value;
    }

    /**
     * Pobiera wartość właściwości kodpowoduprzyslugiwaniaswiadczenia.
     * 
     */
    public String getKODPOWODUPRZYSLUGIWANIASWIADCZENIA() {
        return kodpowoduprzyslugiwaniaswiadczenia;
    }

    /**
     * Ustawia wartość właściwości kodpowoduprzyslugiwaniaswiadczenia.
     * 
     */
    public void setKODPOWODUPRZYSLUGIWANIASWIADCZENIA(String value) {
        this.kodpowoduprzyslugiwaniaswiadczenia = value;
    }

    /**
     * Pobiera wartość właściwości kwota.
     * 
     * @return
     *     possible object is
     *     {@link Swiadczenie.Kwota }
     *     
     */
    public Swiadczenie.Kwota getKwota() {
        return kwota;
    }

    /**
     * Ustawia wartość właściwości kwota.
     * 
     * @param value
     *     allowed object is
     *     {@link Swiadczenie.Kwota }
     *     
     */
    public void setKwota(Swiadczenie.Kwota value) {
        this.kwota = value;
    }

    /**
     * <p>Klasa Java dla anonymous complex type.
     * 
     * <p>Poniższy fragment schematu określa, jaka jest zawartość oczekiwana w tej klasie.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Srodki-Budzetowe" type="{http://www.w3.org/2001/XMLSchema}integer"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "srodkiBudzetowe"
    })
    public static class Kwota {

        // The amount maps to xs:integer, so it can only be a whole number with no fractional part.
        @XmlElement(name = "Srodki-Budzetowe", required = true)
        protected BigInteger srodkiBudzetowe;

        /**
         * Pobiera wartość właściwości srodkiBudzetowe.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getSrodkiBudzetowe() {
            return srodkiBudzetowe;
        }

        /**
         * Ustawia wartość właściwości srodkiBudzetowe.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setSrodkiBudzetowe(BigInteger value) {
            this.srodkiBudzetowe = value;
        }

    }

    /**
     * <p>Klasa Java dla anonymous complex type.
     * 
     * <p>Poniższy fragment schematu określa, jaka jest zawartość oczekiwana w tej klasie.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Rok" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="Miesiac" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "rok",
        "miesiac"
    })
    public static class NalezneZaOkres {

        // Rok and Miesiac are primitive ints, so an absent element unmarshals as 0 and cannot be
        // told apart from an explicit 0. Nothing here limits Miesiac to 1..12.
        @XmlElement(name = "Rok")
        protected int rok;
        @XmlElement(name = "Miesiac")
        protected int miesiac;

        /**
         * Pobiera wartość właściwości rok.
         * 
         */
        public int getRok() {
            return rok;
        }

        /**
         * Ustawia wartość właściwości rok.
         * 
         */
        public void setRok(int value) {
            this.rok = value;
        }

        /**
         * Pobiera wartość właściwości miesiac.
         * 
         */
        public int getMiesiac() {
            return miesiac;
        }

        /**
         * Ustawia wartość właściwości miesiac.
         * 
         */
        public void setMiesiac(int value) {
            this.miesiac = value;
        }

    }

    /**
     * <p>Klasa Java dla anonymous complex type.
     * 
     * <p>Poniższy fragment schematu określa, jaka jest zawartość oczekiwana w tej klasie.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Rok" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *         &lt;element name="Miesiac" type="{http://www.w3.org/2001/XMLSchema}int"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "rok",
        "miesiac"
    })
    public static class Wyplacone {

        // As in NalezneZaOkres, missing values read as 0 and the month is not range-checked.
        @XmlElement(name = "Rok")
        protected int rok;
        @XmlElement(name = "Miesiac")
        protected int miesiac;

        /**
         * Pobiera wartość właściwości rok.
         * 
         */
        public int getRok() {
            return rok;
        }

        /**
         * Ustawia wartość właściwości rok.
         * 
         */
        public void setRok(int value) {
            this.rok = value;
        }

        /**
         * Pobiera wartość właściwości miesiac.
         * 
         */
        public int getMiesiac() {
            return miesiac;
        }

        /**
         * Ustawia wartość właściwości miesiac.
         * 
         */
        public void setMiesiac(int value) {
            this.miesiac = value;
        }

    }

}
