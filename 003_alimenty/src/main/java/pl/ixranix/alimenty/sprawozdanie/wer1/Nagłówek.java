/*
 * Binds the report header: the addressee organ, the unit's data as a Jednostka, and the preparer
 * as the nested OsobaSporządzająca. The three optional Organ fields share one type and differ only
 * by element name. JAXB writes each non-null one in propOrder sequence, so setting more than one
 * produces several addressee elements, and nothing here prevents that. The unit and the preparer
 * are required in the schema but are not checked here.
 */
package pl.ixranix.alimenty.sprawozdanie.wer1;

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
 * Nagłówek: organ, do którego trafia sprawozdanie (wojewoda, gmina albo marszałek), dane jednostki
 * i osoby sporządzającej.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "wojewoda",
    "gmina",
    "marszałek",
    "daneJednostkiOrg",
    "osobaSporządzająca"
})
@XmlRootElement(name = "Nagłówek")
public class Nagłówek {

    // Leave the two organ fields you don't use null so that their elements are omitted.
    @XmlElement(name = "Wojewoda")
    protected Organ wojewoda;
    @XmlElement(name = "Gmina")
    protected Organ gmina;
    @XmlElement(name = "Marszałek")
    protected Organ marszałek;
    // Jednostka carries its own address and codes, and this field only places it under the
    // Dane-jednostki-org element.
    @XmlElement(name = "Dane-jednostki-org", required = true)
    protected Jednostka daneJednostkiOrg;
    @XmlElement(name = "Osoba-sporządzająca", required = true)
    protected OsobaSporządzająca osobaSporządzająca;

    public Organ getWojewoda() {
        return wojewoda;
    }

    public void setWojewoda(Organ value) {
        this.wojewoda = value;
    }

    public Organ getGmina() {
        return gmina;
    }

    public void setGmina(Organ value) {
        this.gmina = value;
    }

    public Organ getMarszałek() {
        return marszałek;
    }

    public void setMarszałek(Organ value) {
        this.marszałek = value;
    }

    public Jednostka getDaneJednostkiOrg() {
        return daneJednostkiOrg;
    }

    public void setDaneJednostkiOrg(Jednostka value) {
        this.daneJednostkiOrg = value;
    }

    public OsobaSporządzająca getOsobaSporządzająca() {
        return osobaSporządzająca;
    }

    public void setOsobaSporządzająca(OsobaSporządzająca value) {
        this.osobaSporządzająca = value;
    }

    // This local anonymous type exists only under the Osoba-sporządzająca element. All four of its
    // elements are required in the schema and are written in propOrder order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "imięINazwisko",
        "telefon",
        "dataWykonania",
        "eMail"
    })
    public static class OsobaSporządzająca {

        @XmlElement(name = "Imię-i-nazwisko", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String imięINazwisko;
        // Like the name above it, the phone is collapsed on input: outer whitespace is trimmed and
        // inner runs are merged.
        @XmlElement(name = "Telefon", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String telefon;
        // This holds an XML date recording when the report was made, with no time of day.
        @XmlElement(name = "Data-wykonania", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dataWykonania;
        // The normalizing adapter replaces tabs and line breaks with spaces on input but does not
        // trim. The accessors follow the bean convention, getEMail and setEMail.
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
