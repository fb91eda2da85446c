package pl.ixranix.alimenty.sprawozdanie.wer9;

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
 * Field access: JAXB reads and writes these fields directly and never calls the getters or
 * setters, so logic added to an accessor has no effect on the XML. propOrder fixes the output
 * order of the child elements and must name every bound field by its Java name. If a field is
 * renamed without updating this list, JAXBContext creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"ministerstwo",
        "wojewoda",
        "gmina",
        "daneJednostkiOrg",
        "osobaSporządzająca"})
@XmlRootElement(name = "Nag\u0142\u00f3wek")
public class Nagłówek {

    // There is no required flag, so a null value leaves the element out of the output. The Object
    // type accepts any value. The same holds for wojewoda and gmina below.
    @XmlElement(name = "Ministerstwo")
    protected Object ministerstwo;
    @XmlElement(name = "Wojewoda")
    protected Object wojewoda;
    @XmlElement(name = "Gmina")
    protected Object gmina;
    // Marked required, but JAXB only enforces this when a schema is attached to the marshaller.
    // Otherwise a null here simply drops the element.
    @XmlElement(name = "Dane-jednostki-org", required = true)
    protected Jednostka daneJednostkiOrg;
    @XmlElement(name = "Osoba-sporz\u0105dzaj\u0105ca", required = true)
    protected Nagłówek.OsobaSporządzająca osobaSporządzająca;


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
     * {@link Nagłówek.OsobaSporządzająca }
     */
    public Nagłówek.OsobaSporządzająca getOsobaSporządzająca() {
        return osobaSporządzająca;
    }


    /**
     * Sets the value of the osobaSporządzająca property.
     *
     * @param value allowed object is
     *              {@link Nagłówek.OsobaSporządzająca }
     */
    public void setOsobaSporządzająca(Nagłówek.OsobaSporządzająca value) {
        this.osobaSporządzająca = value;
    }


    // An empty propOrder means the four child elements are accepted in any order when read. The
    // order they are written in is not fixed by this list.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class OsobaSporządzająca {

        // On reading, the adapter trims the text and collapses inner whitespace runs to one space,
        // e.g. "  a   b " becomes "a b". A value set from Java is written unchanged.
        @XmlElement(name = "Imi\u0119-i-nazwisko", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String imięINazwisko;
        @XmlElement(name = "Telefon", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String telefon;
        // Schema type date: the calendar should carry only year, month and day, and optionally a
        // timezone. Time fields do not fit that type.
        @XmlElement(name = "Data-wykonania", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dataWykonania;
        // Unlike the name and phone, this uses the normalizing adapter. On reading, tabs, carriage
        // returns and line feeds become spaces, but nothing is trimmed or collapsed.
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
