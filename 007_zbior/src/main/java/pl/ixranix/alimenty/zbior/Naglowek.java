/*
 * Maps the root element Naglowek to Java: the unit data element comes first, then the person who
 * prepared the set, in the order given by propOrder. JAXB reads and writes the fields directly
 * (field access), so the getters and setters serve only application code. The nested class is
 * reached only through the second field.
 */
package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Nagłówek zbioru: dane jednostki organizacyjnej i osoby sporządzającej.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "daneJednostkiOrg",
    "osobaSporzadzajaca"
})
@XmlRootElement(name = "Naglowek")
public class Naglowek {

    // propOrder names this field, so renaming it means changing the propOrder entry too, or
    // building the JAXBContext fails.
    @XmlElement(name = "Dane-jednostki-org", required = true)
    protected Jednostka daneJednostkiOrg;
    @XmlElement(name = "Osoba-sporzadzajaca", required = true)
    protected Naglowek.OsobaSporzadzajaca osobaSporzadzajaca;

    public Jednostka getDaneJednostkiOrg() {
        return daneJednostkiOrg;
    }

    public void setDaneJednostkiOrg(Jednostka value) {
        this.daneJednostkiOrg = value;
    }

    public Naglowek.OsobaSporzadzajaca getOsobaSporzadzajaca() {
        return osobaSporzadzajaca;
    }

    public void setOsobaSporzadzajaca(Naglowek.OsobaSporzadzajaca value) {
        this.osobaSporzadzajaca = value;
    }

    // This anonymous type has no root annotation, so it appears only as the content of
    // Osoba-sporzadzajaca inside Naglowek.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "imieINazwisko",
        "telefon",
        "dataWykonania"
    })
    public static class OsobaSporzadzajaca {

        // On reading, the collapsing adapter trims the text and joins runs of whitespace, so "  A
        // B " becomes "A B".
        @XmlElement(name = "Imie-i-nazwisko", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String imieINazwisko;
        // This element is not required, so a null value leaves Telefon out of the output.
        @XmlElement(name = "Telefon")
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String telefon;
        @XmlElement(name = "Data-wykonania", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dataWykonania;

        public String getImieINazwisko() {
            return imieINazwisko;
        }

        public void setImieINazwisko(String value) {
            this.imieINazwisko = value;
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
    }
}
