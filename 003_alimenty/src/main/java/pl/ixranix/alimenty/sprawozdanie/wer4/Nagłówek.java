package pl.ixranix.alimenty.sprawozdanie.wer4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "ministerstwo",
        "wojewoda",
        "gmina",
        "daneJednostkiOrg",
        "osobaSporządzająca"
})
@XmlRootElement(name = "Nagłówek")
public class Nagłówek {

    // These three elements are optional and typed as Object, so any value fits. A null value
    // leaves the element out of the output. propOrder places them ahead of Dane-jednostki-org and
    // Osoba-sporządzająca.
    @XmlElement(name = "Ministerstwo")
    protected Object ministerstwo;
    @XmlElement(name = "Wojewoda")
    protected Object wojewoda;
    @XmlElement(name = "Gmina")
    protected Object gmina;
    // The marshaller does not check required = true. A null here is omitted from the output unless
    // a schema is set for validation, so callers must fill both fields before writing.
    @XmlElement(name = "Dane-jednostki-org", required = true)
    protected Jednostka daneJednostkiOrg;
    // With field access, each field name must stay equal to its propOrder entry. Renaming one
    // without the other makes JAXBContext creation fail.
    @XmlElement(name = "Osoba-sporządzająca", required = true)
    protected OsobaSporządzająca osobaSporządzająca;

    /**
     * Gets the value of the ministerstwo property.
     *
     * @return possible object is
     * {@link Object }
     */
    public Object getMinisterstwo() {
        return ministerstwo;
    }

    /**
     * Sets the value of the ministerstwo property.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    public void setMinisterstwo(Object value) {
        this.ministerstwo = value;
    }

    /**
     * Gets the value of the wojewoda property.
     *
     * @return possible object is
     * {@link Object }
     */
    public Object getWojewoda() {
        return wojewoda;
    }

    /**
     * Sets the value of the wojewoda property.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    public void setWojewoda(Object value) {
        this.wojewoda = value;
    }

    /**
     * Gets the value of the gmina property.
     *
     * @return possible object is
     * {@link Object }
     */
    public Object getGmina() {
        return gmina;
    }

    /**
     * Sets the value of the gmina property.
     *
     * @param value allowed object is
     *              {@link Object }
     */
    public void setGmina(Object value) {
        this.gmina = value;
    }

    /**
     * Gets the value of the daneJednostkiOrg property.
     *
     * @return possible object is
     * {@link Jednostka }
     */
    public Jednostka getDaneJednostkiOrg() {
        return daneJednostkiOrg;
    }

    /**
     * Sets the value of the daneJednostkiOrg property.
     *
     * @param value allowed object is
     *              {@link Jednostka }
     */
    public void setDaneJednostkiOrg(Jednostka value) {
        this.daneJednostkiOrg = value;
    }

    /**
     * Gets the value of the osobaSporządzająca property.
     *
     * @return possible object is
     * {@link OsobaSporządzająca }
     */
    public OsobaSporządzająca getOsobaSporządzająca() {
        return osobaSporządzająca;
    }

    /**
     * Sets the value of the osobaSporządzająca property.
     *
     * @param value allowed object is
     *              {@link OsobaSporządzająca }
     */
    public void setOsobaSporządzająca(OsobaSporządzająca value) {
        this.osobaSporządzająca = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
    })
    public static class OsobaSporządzająca {

        // The empty propOrder declares no fixed order, so these four children are mapped as an
        // unordered group. CollapsedStringAdapter trims and collapses whitespace only when
        // reading, so " a   b " becomes "a b". Values are written unchanged.
        @XmlElement(name = "Imię-i-nazwisko", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String imięINazwisko;
        @XmlElement(name = "Telefon", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String telefon;
        // This is written as xs:date, so only the date part of the calendar appears, plus a
        // timezone if one is set.
        @XmlElement(name = "Data-wykonania", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dataWykonania;
        // NormalizedStringAdapter turns tabs and line breaks into spaces when reading but keeps
        // leading and trailing spaces, so "a\tb " reads as "a b ".
        @XmlElement(name = "E-mail", required = true)
        @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
        @XmlSchemaType(name = "normalizedString")
        protected String eMail;

        /**
         * Gets the value of the imięINazwisko property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getImięINazwisko() {
            return imięINazwisko;
        }

        /**
         * Sets the value of the imięINazwisko property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setImięINazwisko(String value) {
            this.imięINazwisko = value;
        }

        /**
         * Gets the value of the telefon property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getTelefon() {
            return telefon;
        }

        /**
         * Sets the value of the telefon property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setTelefon(String value) {
            this.telefon = value;
        }

        /**
         * Gets the value of the dataWykonania property.
         *
         * @return possible object is
         * {@link XMLGregorianCalendar }
         */
        public XMLGregorianCalendar getDataWykonania() {
            return dataWykonania;
        }

        /**
         * Sets the value of the dataWykonania property.
         *
         * @param value allowed object is
         *              {@link XMLGregorianCalendar }
         */
        public void setDataWykonania(XMLGregorianCalendar value) {
            // The calendar is stored by reference, so later changes to the passed object show up
            // in this header.
            this.dataWykonania = value;
        }

        /**
         * Gets the value of the eMail property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getEMail() {
            return eMail;
        }

        /**
         * Sets the value of the eMail property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setEMail(String value) {
            this.eMail = value;
        }

    }

}
