// Klasa JAXB formularza SIO-FA-G (schemat SIO-FA-G_20171220.xsd), napisana według wywołań generatora sprawozdania.
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;


/**
 * Binds the named type DaneAdresowe: a required postal address, then optional phone and fax
 * strings, in propOrder sequence. XmlSeeAlso pulls the subclass Jednostka into any JAXB context
 * that knows this class. In Jednostka these three elements are written before its own Pełna-nazwa,
 * because inherited properties come first.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneAdresowe", propOrder = {"adresPocztowy", "telefon", "faks"})
@XmlSeeAlso({Jednostka.class})
public class DaneAdresowe {

    // Holds the nested AdresPocztowy object. A null value leaves Adres-pocztowy out, even though
    // the element is declared required.
    @XmlElement(name = "Adres-pocztowy", required = true)
    protected DaneAdresowe.AdresPocztowy adresPocztowy;
    // Optional. When null, no Telefon element is written, and any string is written unchanged with
    // no format check. Faks below behaves the same way.
    @XmlElement(name = "Telefon")
    protected String telefon;
    @XmlElement(name = "Faks")
    protected String faks;

    public DaneAdresowe.AdresPocztowy getAdresPocztowy() {
        return adresPocztowy;
    }

    public void setAdresPocztowy(DaneAdresowe.AdresPocztowy value) {
        this.adresPocztowy = value;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String value) {
        this.telefon = value;
    }

    public String getFaks() {
        return faks;
    }

    public void setFaks(String value) {
        this.faks = value;
    }

    // Anonymous nested type for Adres-pocztowy. It holds street-and-number and postcode-and-town
    // as two plain strings, written in that order, and neither is checked for content.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"ulicaINumer", "kodIPoczta"})
    public static class AdresPocztowy {

        @XmlElement(name = "Ulica-i-numer", required = true)
        protected String ulicaINumer;
        @XmlElement(name = "Kod-i-poczta", required = true)
        protected String kodIPoczta;

        public String getUlicaINumer() {
            return ulicaINumer;
        }

        public void setUlicaINumer(String value) {
            this.ulicaINumer = value;
        }

        public String getKodIPoczta() {
            return kodIPoczta;
        }

        public void setKodIPoczta(String value) {
            this.kodIPoczta = value;
        }
    }
}
