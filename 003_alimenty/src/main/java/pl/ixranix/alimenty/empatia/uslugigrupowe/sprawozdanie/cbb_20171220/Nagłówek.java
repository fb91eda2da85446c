// Klasa JAXB formularza Z1-CBB-FA-G (schemat Z1-CBB-FA-G_20171220.xsd), napisana według wywołań generatora sprawozdania.
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.cbb_20171220;

import java.time.LocalDate;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.LocalDateAdapter;


/**
 * A header block with three required children in fixed order: municipality, organisational unit
 * and preparing person, each taken from the field at the same position in propOrder. As a root
 * element, it can be marshalled on its own as well as inside Z1CBBFAG.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"gmina", "daneJednostkiOrg", "osobaSporządzająca"})
@XmlRootElement(name = "Nagłówek")
public class Nagłówek {

    @XmlElement(name = "Gmina", required = true)
    protected Gmina gmina;
    // Typed as Jednostka, so the element holds the inherited address data followed by Pełna-nazwa,
    // with Kod-lokalizacji and Kod-NTS as attributes.
    @XmlElement(name = "Dane-jednostki-org", required = true)
    protected Jednostka daneJednostkiOrg;
    @XmlElement(name = "Osoba-sporządzająca", required = true)
    protected Nagłówek.OsobaSporządzająca osobaSporządzająca;

    public Gmina getGmina() {
        return gmina;
    }

    public void setGmina(Gmina value) {
        this.gmina = value;
    }

    public Jednostka getDaneJednostkiOrg() {
        return daneJednostkiOrg;
    }

    public void setDaneJednostkiOrg(Jednostka value) {
        this.daneJednostkiOrg = value;
    }

    public Nagłówek.OsobaSporządzająca getOsobaSporządzająca() {
        return osobaSporządzająca;
    }

    public void setOsobaSporządzająca(Nagłówek.OsobaSporządzająca value) {
        this.osobaSporządzająca = value;
    }

    // An anonymous nested type for the person who prepared the report. All four children are
    // required and appear in this order: name, phone, completion date, e-mail.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"imięINazwisko", "telefon", "dataWykonania", "eMail"})
    public static class OsobaSporządzająca {

        // Polish letters appear in both the element names and propOrder, and propOrder must match
        // the field spelling exactly.
        @XmlElement(name = "Imię-i-nazwisko", required = true)
        protected String imięINazwisko;
        @XmlElement(name = "Telefon", required = true)
        protected String telefon;
        // Uses the same LocalDateAdapter as the creation date in Metryczka: ISO yyyy-MM-dd text on
        // output, trimmed text parsed on input.
        @XmlElement(name = "Data-wykonania", required = true)
        @XmlJavaTypeAdapter(LocalDateAdapter.class)
        @XmlSchemaType(name = "date")
        protected LocalDate dataWykonania;
        // With FIELD access, JAXB uses this field and the E-mail element name; getEMail and
        // setEMail serve Java callers only.
        @XmlElement(name = "E-mail", required = true)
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

        public LocalDate getDataWykonania() {
            return dataWykonania;
        }

        public void setDataWykonania(LocalDate value) {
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
