/*
 * Binds the "Nagłówek" header element through JAXB: marshalling writes the five fields as child
 * elements, and unmarshalling fills them back. JAXB works on the fields directly, so the getters
 * and setters serve only Java callers and add no checks. The nested OsobaSporzadzajaca carries the
 * four contact elements written inside "Osoba-sporządzająca" and is held by a plain reference.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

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
 * propOrder fixes the output order and lists Java field names, so renaming a field without
 * updating this list makes JAXB fail when the context is built.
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
public class Naglowek {

    // Typed as Object, so any content is accepted here, and callers must check the runtime type of
    // what the getter returns.
    @XmlElement(name = "Ministerstwo")
    protected Object ministerstwo;
    @XmlElement(name = "Wojewoda")
    protected Object wojewoda;
    @XmlElement(name = "Gmina")
    protected Object gmina;
    // Only this element and the next are required; the three above may stay null, and a null field
    // is not written.
    @XmlElement(name = "Dane-jednostki-org", required = true)
    protected Jednostka daneJednostkiOrg;
    @XmlElement(name = "Osoba-sporządzająca", required = true)
    protected OsobaSporzadzajaca osobaSporządzająca;

    public Object getMinisterstwo() {
        return ministerstwo;
    }

    public void setMinisterstwo(Object value) {
        this.ministerstwo = value;
    }

    public Object getWojewoda() {
        return wojewoda;
    }

    public void setWojewoda(Object value) {
        this.wojewoda = value;
    }

    public Object getGmina() {
        return gmina;
    }

    public void setGmina(Object value) {
        this.gmina = value;
    }

    public Jednostka getDaneJednostkiOrg() {
        return daneJednostkiOrg;
    }

    public void setDaneJednostkiOrg(Jednostka value) {
        this.daneJednostkiOrg = value;
    }

    public OsobaSporzadzajaca getOsobaSporządzająca() {
        return osobaSporządzająca;
    }

    public void setOsobaSporządzająca(OsobaSporzadzajaca value) {
        this.osobaSporządzająca = value;
    }

    // An empty propOrder binds the four children as an unordered group, so input may list them in
    // any order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class OsobaSporzadzajaca {

        // On unmarshal the adapter trims the ends and turns each run of whitespace into one space,
        // so "  a   b " becomes "a b".
        @XmlElement(name = "Imię-i-nazwisko", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String imięINazwisko;
        @XmlElement(name = "Telefon", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String telefon;
        @XmlElement(name = "Data-wykonania", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dataWykonania;
        // Normalizing only turns tabs and line breaks into spaces, so leading, trailing and
        // repeated spaces are kept, unlike in the token fields.
        @XmlElement(name = "E-mail", required = true)
        @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
        @XmlSchemaType(name = "normalizedString")
        protected String eMail;

        public String getImięINazwisko() {
            return imięINazwisko;
        }

        public void setImięINazwisko(String value) {
            this.imięINazwisko = value;
        }

        public String getTelefon() {
            return telefon;
        }

        public void setTelefon(String value) {
            this.telefon = value;
        }

        public XMLGregorianCalendar getDataWykonania() {
            return dataWykonania;
        }

        // Stores the caller's calendar object itself, so later changes to that object alter what
        // is marshalled.
        public void setDataWykonania(XMLGregorianCalendar value) {
            this.dataWykonania = value;
        }

        public String getEMail() {
            return eMail;
        }

        public void setEMail(String value) {
            this.eMail = value;
        }

    }

}
