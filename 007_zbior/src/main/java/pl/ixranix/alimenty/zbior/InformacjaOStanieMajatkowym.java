package pl.ixranix.alimenty.zbior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Holds zero or more entries as repeated StanMajatkowy elements; an empty list writes no such
 * elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InformacjaOStanieMajatkowym", propOrder = {
    "stanMajatkowy"
})
public class InformacjaOStanieMajatkowym {

    @XmlElement(name = "StanMajatkowy")
    protected List<InformacjaOStanieMajatkowym.StanMajatkowy> stanMajatkowy;

    /**
     * Gets the value of the stanMajatkowy property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the stanMajatkowy property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStanMajatkowy().add(newItem);
     * </pre>
     *
     *
     */
    public List<InformacjaOStanieMajatkowym.StanMajatkowy> getStanMajatkowy() {
        // Created on first access so callers can add to it directly without a setter. After
        // reading a document with no entries the field stays null until this getter runs, but the
        // getter itself never returns null.
        if (stanMajatkowy == null) {
            stanMajatkowy = new ArrayList<>();
        }
        return this.stanMajatkowy;
    }

    // One entry: a code, a date and an optional ID reference, written in that order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "kodstanumajatkowego",
        "stannadzien",
        "idwniosek"
    })
    public static class StanMajatkowy {

        // Collapsed on input: outer whitespace trimmed and inner runs reduced to one space.
        @XmlElement(name = "KOD_STANU_MAJATKOWEGO", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String kodstanumajatkowego;
        @XmlElement(name = "STAN_NA_DZIEN", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar stannadzien;
        // Optional. On output it must hold an object with an @XmlID property; on input it resolves
        // to the object with the matching ID in the same document.
        @XmlElement(name = "ID_WNIOSEK")
        @XmlIDREF
        @XmlSchemaType(name = "IDREF")
        protected Object idwniosek;

        /**
         * Pobiera wartość pola kodstanumajatkowego.
         *
         * @return possible object is {@link String }
         *
         */
        public String getKODSTANUMAJATKOWEGO() {
            return kodstanumajatkowego;
        }

        /**
         * Ustawia wartość pola kodstanumajatkowego.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setKODSTANUMAJATKOWEGO(String value) {
            this.kodstanumajatkowego = value;
        }

        /**
         * Pobiera wartość pola stannadzien.
         *
         * @return possible object is {@link XMLGregorianCalendar }
         *
         */
        public XMLGregorianCalendar getSTANNADZIEN() {
            return stannadzien;
        }

        /**
         * Ustawia wartość pola stannadzien.
         *
         * @param value allowed object is {@link XMLGregorianCalendar }
         *
         */
        public void setSTANNADZIEN(XMLGregorianCalendar value) {
            this.stannadzien = value;
        }

        /**
         * Pobiera wartość pola idwniosek.
         *
         * @return possible object is {@link Object }
         *
         */
        public Object getIDWNIOSEK() {
            return idwniosek;
        }

        /**
         * Ustawia wartość pola idwniosek.
         *
         * @param value allowed object is {@link Object }
         *
         */
        public void setIDWNIOSEK(Object value) {
            this.idwniosek = value;
        }

    }

}
