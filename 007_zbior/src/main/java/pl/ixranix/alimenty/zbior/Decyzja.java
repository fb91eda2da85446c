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
 * <p>Java class for Decyzja complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Decyzja">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ID_DECYZJA" type="{http://www.w3.org/2001/XMLSchema}ID"/>
 *         &lt;element name="ID_WNIOSEK" type="{http://www.w3.org/2001/XMLSchema}IDREF" minOccurs="0"/>
 *         &lt;element name="KOD_RODZAJU_DECYZJI" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="KOD_POWODU_ZAMKNIECIA" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="KOD_POWODU_USTANIA_POMOCY" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="KOD_STATUSU_NALEZNOSCI" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="Dluznicy">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Dluznik-Alimentacyjny" maxOccurs="unbounded" minOccurs="0">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="ID_OSOBA" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Data-Podpisania-Decyzji" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="Okres-Obowiazywania" type="{http://csioz.gov.pl/zbior-informacji/v1/}OkresObowiazywania" minOccurs="0"/>
 *         &lt;element name="Swiadczenia" type="{http://csioz.gov.pl/zbior-informacji/v1/}PrzyznaneSwiadczenia" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Decyzja", propOrder = {
    "iddecyzja",
    "idwniosek",
    "kodrodzajudecyzji",
    "kodpowoduzamkniecia",
    "kodpowoduustaniapomocy",
    "kodstatusunaleznosci",
    "dluznicy",
    "dataPodpisaniaDecyzji",
    "okresObowiazywania",
    "swiadczenia"
})
public class Decyzja {

    // This is the decision's XML ID. It must be unique among all ID values in one document, and
    // ID_DECYZJA references elsewhere resolve to this object. Whitespace is collapsed on read, so
    // " D1 " becomes "D1". Output follows propOrder, whose entries are field names, so a renamed
    // field must be renamed there as well.
    @XmlElement(name = "ID_DECYZJA", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String iddecyzja;
    // This field holds the referenced application object, not the ID string. On marshal JAXB
    // writes that object's ID, so only instances of a class with an @XmlID property belong here.
    // Null omits the element.
    @XmlElement(name = "ID_WNIOSEK")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idwniosek;
    // This code and KOD_POWODU_ZAMKNIECIA are both required tokens. When read, leading and
    // trailing spaces are removed and inner runs shrink to one space. Nothing in this class checks
    // the values against a code list.
    @XmlElement(name = "KOD_RODZAJU_DECYZJI", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodrodzajudecyzji;
    @XmlElement(name = "KOD_POWODU_ZAMKNIECIA", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodpowoduzamkniecia;
    // This code is optional, unlike the two above it, and null leaves the element out.
    @XmlElement(name = "KOD_POWODU_USTANIA_POMOCY")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodpowoduustaniapomocy;
    @XmlElement(name = "KOD_STATUSU_NALEZNOSCI")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodstatusunaleznosci;
    // The wrapper is required even when there are no debtors. An empty Dluznicy object is written
    // as an empty element, which the schema allows. A null field instead leaves the wrapper out
    // altogether.
    @XmlElement(name = "Dluznicy", required = true)
    protected Dluznicy dluznicy;
    // This element is declared as xs:date, so the calendar should carry only year, month and day,
    // optionally with a timezone.
    @XmlElement(name = "Data-Podpisania-Decyzji", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataPodpisaniaDecyzji;
    // The two remaining elements are optional, and null omits them from the output.
    @XmlElement(name = "Okres-Obowiazywania")
    protected OkresObowiazywania okresObowiazywania;
    @XmlElement(name = "Swiadczenia")
    protected PrzyznaneSwiadczenia swiadczenia;

    /**
     * Gets the value of the iddecyzja property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIDDECYZJA() {
        return iddecyzja;
    }

    /**
     * Sets the value of the iddecyzja property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIDDECYZJA(String value) {
        this.iddecyzja = value;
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
     * Gets the value of the kodrodzajudecyzji property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKODRODZAJUDECYZJI() {
        return kodrodzajudecyzji;
    }

    /**
     * Sets the value of the kodrodzajudecyzji property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKODRODZAJUDECYZJI(String value) {
        this.kodrodzajudecyzji = value;
    }

    /**
     * Gets the value of the kodpowoduzamkniecia property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKODPOWODUZAMKNIECIA() {
        return kodpowoduzamkniecia;
    }

    /**
     * Sets the value of the kodpowoduzamkniecia property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKODPOWODUZAMKNIECIA(String value) {
        this.kodpowoduzamkniecia = value;
    }

    /**
     * Gets the value of the kodpowoduustaniapomocy property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKODPOWODUUSTANIAPOMOCY() {
        return kodpowoduustaniapomocy;
    }

    /**
     * Sets the value of the kodpowoduustaniapomocy property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKODPOWODUUSTANIAPOMOCY(String value) {
        this.kodpowoduustaniapomocy = value;
    }

    /**
     * Gets the value of the kodstatusunaleznosci property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKODSTATUSUNALEZNOSCI() {
        return kodstatusunaleznosci;
    }

    /**
     * Sets the value of the kodstatusunaleznosci property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKODSTATUSUNALEZNOSCI(String value) {
        this.kodstatusunaleznosci = value;
    }

    /**
     * Gets the value of the dluznicy property.
     *
     * @return
     *     possible object is
     *     {@link Dluznicy }
     *
     */
    public Dluznicy getDluznicy() {
        return dluznicy;
    }

    /**
     * Sets the value of the dluznicy property.
     *
     * @param value
     *     allowed object is
     *     {@link Dluznicy }
     *
     */
    public void setDluznicy(Dluznicy value) {
        this.dluznicy = value;
    }

    /**
     * Gets the value of the dataPodpisaniaDecyzji property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDataPodpisaniaDecyzji() {
        return dataPodpisaniaDecyzji;
    }

    /**
     * Sets the value of the dataPodpisaniaDecyzji property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setDataPodpisaniaDecyzji(XMLGregorianCalendar value) {
        this.dataPodpisaniaDecyzji = value;
    }

    /**
     * Gets the value of the okresObowiazywania property.
     *
     * @return
     *     possible object is
     *     {@link OkresObowiazywania }
     *
     */
    public OkresObowiazywania getOkresObowiazywania() {
        return okresObowiazywania;
    }

    /**
     * Sets the value of the okresObowiazywania property.
     *
     * @param value
     *     allowed object is
     *     {@link OkresObowiazywania }
     *
     */
    public void setOkresObowiazywania(OkresObowiazywania value) {
        this.okresObowiazywania = value;
    }

    /**
     * Gets the value of the swiadczenia property.
     *
     * @return
     *     possible object is
     *     {@link PrzyznaneSwiadczenia }
     *
     */
    public PrzyznaneSwiadczenia getSwiadczenia() {
        return swiadczenia;
    }

    /**
     * Sets the value of the swiadczenia property.
     *
     * @param value
     *     allowed object is
     *     {@link PrzyznaneSwiadczenia }
     *
     */
    public void setSwiadczenia(PrzyznaneSwiadczenia value) {
        this.swiadczenia = value;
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
     *         &lt;element name="Dluznik-Alimentacyjny" maxOccurs="unbounded" minOccurs="0">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="ID_OSOBA" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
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
    @XmlType(name = "", propOrder = {
        "dluznikAlimentacyjny"
    })
    public static class Dluznicy {

        // Each entry wraps one person reference. The schema allows zero entries, so an empty list
        // is valid here.
        @XmlElement(name = "Dluznik-Alimentacyjny")
        protected List<DluznikAlimentacyjny> dluznikAlimentacyjny;

        /**
         * Gets the value of the dluznikAlimentacyjny property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the dluznikAlimentacyjny property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDluznikAlimentacyjny().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Decyzja.Dluznicy.DluznikAlimentacyjny }
         *
         *
         */
        public List<Decyzja.Dluznicy.DluznikAlimentacyjny> getDluznikAlimentacyjny() {
            // The list is created lazily, so this getter never returns null. There is no setter:
            // debtors are added or removed through the returned list, which is the object's own
            // list, not a copy.
            if (dluznikAlimentacyjny == null) {
                dluznikAlimentacyjny = new ArrayList<>();
            }
            return this.dluznikAlimentacyjny;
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
            "idosoba"
        })
        public static class DluznikAlimentacyjny {

            // This field holds the referenced person object, not its ID text. On unmarshal it is
            // resolved to the object with the matching ID. On marshal that object's ID is written,
            // so the object must have an @XmlID property.
            @XmlElement(name = "ID_OSOBA", required = true)
            @XmlIDREF
            @XmlSchemaType(name = "IDREF")
            protected Object idosoba;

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

        }

    }

}
