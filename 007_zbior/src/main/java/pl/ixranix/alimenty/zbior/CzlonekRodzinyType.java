package pl.ixranix.alimenty.zbior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for Czlonek-Rodziny complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Czlonek-Rodziny">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ID_RODZINA" type="{http://www.w3.org/2001/XMLSchema}ID"/>
 *         &lt;element name="KOD_TYPU_RODZINY" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="ID_WNIOSEK" type="{http://www.w3.org/2001/XMLSchema}IDREF" minOccurs="0"/>
 *         &lt;element name="ID_DECYZJA" type="{http://www.w3.org/2001/XMLSchema}IDREF" minOccurs="0"/>
 *         &lt;element name="Czlonek-Rodziny" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="ID_OSOBA" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *                   &lt;element name="KOD_STOPNIA_POKREWIENSTWA" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *                   &lt;element name="KOD_RODZAJU_OSOBY" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *                   &lt;element name="DATA_PRZYNALEZNOSCI_OD" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *                   &lt;element name="DATA_PRZYNALEZNOSCI_DO" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Czlonek-Rodziny", propOrder = {
    "idrodzina",
    "kodtypurodziny",
    "idwniosek",
    "iddecyzja",
    "czlonekRodziny"
})
public class CzlonekRodzinyType {

    // This is the family's XML ID. It must be unique among all ID values in one document, and
    // IDREF fields elsewhere resolve to this object through it. The adapter collapses whitespace
    // on read, so "  R1  " arrives as "R1". On write the string goes out as stored.
    @XmlElement(name = "ID_RODZINA", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String idrodzina;
    // This is a token-typed code. When read, leading and trailing whitespace is dropped and inner
    // runs shrink to one space. Nothing here checks the value against a list of codes.
    @XmlElement(name = "KOD_TYPU_RODZINY", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodtypurodziny;
    // This field holds the referenced object itself, not the ID text. On unmarshal JAXB fills it
    // with the object whose ID matches. On marshal it writes that object's ID, so anything stored
    // here must be an instance of a class that declares an @XmlID property. The element is
    // optional, and null omits it.
    @XmlElement(name = "ID_WNIOSEK")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idwniosek;
    // The same reference rules apply as for ID_WNIOSEK. Both references are optional and
    // independent of each other.
    @XmlElement(name = "ID_DECYZJA")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object iddecyzja;
    // The schema requires at least one member, since maxOccurs is unbounded and there is no
    // minOccurs of zero. This class does not reject an empty list, though; JAXB simply writes no
    // member elements.
    @XmlElement(name = "Czlonek-Rodziny", required = true)
    protected List<CzlonekRodziny> czlonekRodziny;

    /**
     * Gets the value of the idrodzina property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIDRODZINA() {
        return idrodzina;
    }

    /**
     * Sets the value of the idrodzina property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIDRODZINA(String value) {
        this.idrodzina = value;
    }

    /**
     * Gets the value of the kodtypurodziny property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKODTYPURODZINY() {
        return kodtypurodziny;
    }

    /**
     * Sets the value of the kodtypurodziny property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKODTYPURODZINY(String value) {
        this.kodtypurodziny = value;
    }

    /**
     * Gets the value of the idwniosek property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getIDWNIOSEK() {
        return idwniosek;
    }

    /**
     * Sets the value of the idwniosek property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setIDWNIOSEK(Object value) {
        this.idwniosek = value;
    }

    /**
     * Gets the value of the iddecyzja property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getIDDECYZJA() {
        return iddecyzja;
    }

    /**
     * Sets the value of the iddecyzja property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setIDDECYZJA(Object value) {
        this.iddecyzja = value;
    }

    /**
     * Gets the value of the czlonekRodziny property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the czlonekRodziny property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCzlonekRodziny().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CzlonekRodzinyType.CzlonekRodziny }
     *
     *
     */
    public List<CzlonekRodzinyType.CzlonekRodziny> getCzlonekRodziny() {
        // The list is created lazily, so it stays null until first requested or until
        // unmarshalling fills it, and this getter never returns null. There is no setter:
        // membership changes by editing the returned list, which is the object's own list, not a
        // copy.
        if (czlonekRodziny == null) {
            czlonekRodziny = new ArrayList<>();
        }
        return this.czlonekRodziny;
    }


    /**
     * <p>Java class anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="ID_OSOBA" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
     *         &lt;element name="KOD_STOPNIA_POKREWIENSTWA" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
     *         &lt;element name="KOD_RODZAJU_OSOBY" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
     *         &lt;element name="DATA_PRZYNALEZNOSCI_OD" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
     *         &lt;element name="DATA_PRZYNALEZNOSCI_DO" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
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
        "idosoba",
        "kodstopniapokrewienstwa",
        "kodrodzajuosoby",
        "dataprzynaleznosciod",
        "dataprzynaleznoscido"
    })
    public static class CzlonekRodziny {

        // This points to a person object by ID. The referenced object must carry an @XmlID
        // property, and on read the person must appear in the same document for the reference to
        // resolve.
        @XmlElement(name = "ID_OSOBA", required = true)
        @XmlIDREF
        @XmlSchemaType(name = "IDREF")
        protected Object idosoba;
        // Both codes are optional tokens, with surrounding whitespace dropped and inner runs
        // collapsed when read.
        @XmlElement(name = "KOD_STOPNIA_POKREWIENSTWA")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String kodstopniapokrewienstwa;
        @XmlElement(name = "KOD_RODZAJU_OSOBY")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String kodrodzajuosoby;
        // This element is declared as xs:date, so the calendar should hold only year, month and
        // day, optionally with a timezone. Nothing here requires either date, or checks that OD
        // falls before DO.
        @XmlElement(name = "DATA_PRZYNALEZNOSCI_OD")
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dataprzynaleznosciod;
        @XmlElement(name = "DATA_PRZYNALEZNOSCI_DO")
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dataprzynaleznoscido;

        /**
         * Gets the value of the idosoba property.
         *
         * @return
         *     possible object is
         *     {@link Object }
         *
         */
        public Object getIDOSOBA() {
            return idosoba;
        }

        /**
         * Sets the value of the idosoba property.
         *
         * @param value
         *     allowed object is
         *     {@link Object }
         *
         */
        public void setIDOSOBA(Object value) {
            this.idosoba = value;
        }

        /**
         * Gets the value of the kodstopniapokrewienstwa property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getKODSTOPNIAPOKREWIENSTWA() {
            return kodstopniapokrewienstwa;
        }

        /**
         * Sets the value of the kodstopniapokrewienstwa property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setKODSTOPNIAPOKREWIENSTWA(String value) {
            this.kodstopniapokrewienstwa = value;
        }

        /**
         * Gets the value of the kodrodzajuosoby property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getKODRODZAJUOSOBY() {
            return kodrodzajuosoby;
        }

        /**
         * Sets the value of the kodrodzajuosoby property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setKODRODZAJUOSOBY(String value) {
            this.kodrodzajuosoby = value;
        }

        /**
         * Gets the value of the dataprzynaleznosciod property.
         *
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *
         */
        public XMLGregorianCalendar getDATAPRZYNALEZNOSCIOD() {
            return dataprzynaleznosciod;
        }

        /**
         * Sets the value of the dataprzynaleznosciod property.
         *
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *
         */
        public void setDATAPRZYNALEZNOSCIOD(XMLGregorianCalendar value) {
            this.dataprzynaleznosciod = value;
        }

        /**
         * Gets the value of the dataprzynaleznoscido property.
         *
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *
         */
        public XMLGregorianCalendar getDATAPRZYNALEZNOSCIDO() {
            return dataprzynaleznoscido;
        }

        /**
         * Sets the value of the dataprzynaleznoscido property.
         *
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *
         */
        public void setDATAPRZYNALEZNOSCIDO(XMLGregorianCalendar value) {
            this.dataprzynaleznoscido = value;
        }

    }

}
