/*
 * Maps the JAXB type Jednostka to a Java object through field access. It holds a required full
 * name, a required nested postal address, and optional telephone and fax tokens. The nested
 * AdresPocztowy class supplies the address element's anonymous type, so both classes are written
 * and read as one tree. JAXB reads and writes the fields directly, and the accessors only get and
 * set them.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * propOrder fixes the child element order on output and must name every mapped field, so renaming
 * a field without updating this list stops the JAXB context from building.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Jednostka", propOrder = {
    "pełnaNazwa",
    "adresPocztowy",
    "telefon",
    "faks"
})
public class Jednostka {

    @XmlElement(name = "Pełna-nazwa", required = true)
    protected String pełnaNazwa;
    @XmlElement(name = "Adres-pocztowy", required = true)
    protected Jednostka.AdresPocztowy adresPocztowy;
    // Telefon and Faks are optional, so a null field is left out of the output. On input, the
    // collapsed-string adapter trims the text and reduces inner whitespace runs to one space, so "
    // 22  123 " becomes "22 123".
    @XmlElement(name = "Telefon")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String telefon;
    @XmlElement(name = "Faks")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String faks;

    public String getPełnaNazwa() {
        return pełnaNazwa;
    }

    public void setPełnaNazwa(String value) {
        this.pełnaNazwa = value;
    }

    public Jednostka.AdresPocztowy getAdresPocztowy() {
        return adresPocztowy;
    }

    public void setAdresPocztowy(Jednostka.AdresPocztowy value) {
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

    // The empty propOrder leaves the order of the two address elements unconstrained, as in a
    // schema all group.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

    })
    public static class AdresPocztowy {

        @XmlElement(name = "Ulica-i-numer", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String ulicaINumer;
        @XmlElement(name = "Kod-i-poczta", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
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
