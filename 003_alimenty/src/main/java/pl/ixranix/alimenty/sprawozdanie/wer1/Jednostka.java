/*
 * Maps the reporting unit's data to and from XML by field, so JAXB reads and writes the fields
 * directly and never calls the get/set pairs. The nested AdresPocztowy class is an anonymous type
 * written only inside the Adres-pocztowy element. propOrder fixes the element order as name,
 * address, phone and fax, and the two codes go out as attributes on the same element. Nothing here
 * checks values: the required flags only shape the schema, and a null field is simply not written.
 */
package pl.ixranix.alimenty.sprawozdanie.wer1;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Dane adresowe jednostki sporządzającej; kod lokalizacji i kod NTS są nieobowiązkowe.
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
    protected AdresPocztowy adresPocztowy;
    // On unmarshal the collapsing adapter trims the phone number and merges inner runs of
    // whitespace, so " 22  555 " reads as "22 555". On marshal the value is written exactly as
    // set.
    @XmlElement(name = "Telefon")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String telefon;
    @XmlElement(name = "Faks")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String faks;
    // This is written as an attribute of the Jednostka element, and a null value leaves the
    // attribute out.
    @XmlAttribute(name = "Kod-lokalizacji")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodLokalizacji;
    // Read as an integer of any size, so a long code still fits, and a null value omits the
    // attribute.
    @XmlAttribute(name = "Kod-NTS")
    protected BigInteger kodNTS;

    public String getPełnaNazwa() {
        return pełnaNazwa;
    }

    public void setPełnaNazwa(String value) {
        this.pełnaNazwa = value;
    }

    public AdresPocztowy getAdresPocztowy() {
        return adresPocztowy;
    }

    public void setAdresPocztowy(AdresPocztowy value) {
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

    public String getKodLokalizacji() {
        return kodLokalizacji;
    }

    public void setKodLokalizacji(String value) {
        this.kodLokalizacji = value;
    }

    public BigInteger getKodNTS() {
        return kodNTS;
    }

    public void setKodNTS(BigInteger value) {
        this.kodNTS = value;
    }

    // The empty type name makes this a local anonymous type, so no other schema type can refer to
    // it by name.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ulicaINumer",
        "kodIPoczta"
    })
    public static class AdresPocztowy {

        // Both address lines are required in the schema, but nothing here enforces that, and a
        // null line is left out of the output.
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
