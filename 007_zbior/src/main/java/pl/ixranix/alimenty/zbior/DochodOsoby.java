package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Income record bound field by field, so JAXB reads and writes the fields directly and never calls
 * the getters or setters. Elements are written in propOrder sequence. Reordering that list changes
 * the output order and can break validation against a schema with a fixed sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dochod-Osoby", propOrder = {
    "idwniosek",
    "iddecyzja",
    "iddochodrodziny",
    "idosoba",
    "rokDochodu",
    "typDochodu",
    "kwotaDochodu"
})
public class DochodOsoby {

    // The four Object fields are ID references. On output each must hold an object with an @XmlID
    // property, and that ID is written in its place; an object without one makes marshalling
    // report an error. On input the text is replaced by the object in the same document that
    // carries the matching ID.
    @XmlElement(name = "ID_WNIOSEK")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idwniosek;
    // Optional, like idwniosek; a null value leaves the element out.
    @XmlElement(name = "ID_DECYZJA")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object iddecyzja;
    // Required by the schema, yet nothing here refuses null. DochodRodziny is one type that can be
    // referenced here, since its iddochodrodziny is an @XmlID.
    @XmlElement(name = "ID_DOCHOD_RODZINY", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object iddochodrodziny;
    @XmlElement(name = "ID_OSOBA", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idosoba;
    // Primitive int, so it is always written and a missing element reads back as 0. Zero therefore
    // can't be told apart from absent.
    @XmlElement(name = "Rok-Dochodu")
    protected int rokDochodu;
    @XmlElement(name = "Typ-Dochodu", required = true)
    protected DochodOsoby.TypDochodu typDochodu;
    // Whole amount only: BigInteger holds no fractional part and has no upper bound to overflow.
    @XmlElement(name = "Kwota-Dochodu", required = true)
    protected BigInteger kwotaDochodu;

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

    /**
     * Pobiera wartość pola iddecyzja.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getIDDECYZJA() {
        return iddecyzja;
    }

    /**
     * Ustawia wartość pola iddecyzja.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setIDDECYZJA(Object value) {
        this.iddecyzja = value;
    }

    /**
     * Pobiera wartość pola iddochodrodziny.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getIDDOCHODRODZINY() {
        return iddochodrodziny;
    }

    /**
     * Ustawia wartość pola iddochodrodziny.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setIDDOCHODRODZINY(Object value) {
        this.iddochodrodziny = value;
    }

    /**
     * Pobiera wartość pola idosoba.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getIDOSOBA() {
        return idosoba;
    }

    /**
     * Ustawia wartość pola idosoba.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setIDOSOBA(Object value) {
        this.idosoba = value;
    }

    /**
     * Pobiera wartość pola rokDochodu.
     *
     */
    public int getRokDochodu() {
        return rokDochodu;
    }

    /**
     * Ustawia wartość pola rokDochodu.
     *
     */
    public void setRokDochodu(int value) {
        this.rokDochodu = value;
    }

    /**
     * Pobiera wartość pola typDochodu.
     *
     * @return possible object is {@link DochodOsoby.TypDochodu }
     *
     */
    public DochodOsoby.TypDochodu getTypDochodu() {
        return typDochodu;
    }

    /**
     * Ustawia wartość pola typDochodu.
     *
     * @param value allowed object is {@link DochodOsoby.TypDochodu }
     *
     */
    public void setTypDochodu(DochodOsoby.TypDochodu value) {
        this.typDochodu = value;
    }

    /**
     * Pobiera wartość pola kwotaDochodu.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getKwotaDochodu() {
        return kwotaDochodu;
    }

    /**
     * Ustawia wartość pola kwotaDochodu.
     *
     * @param value allowed object is {@link BigInteger }
     *
     */
    public void setKwotaDochodu(BigInteger value) {
        this.kwotaDochodu = value;
    }

    // Holds the kind of income as optional child elements, written in propOrder sequence. None is
    // required, and nothing in this class limits how many are set at once, so callers decide which
    // one to fill.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "naZasadachOgolnych",
        "ryczalt",
        "dochodNieopodatkowany",
        "utrataDochodu",
        "uzyskanieDochodu"
    })
    public static class TypDochodu {

        // Kept as a JAXBElement through an element reference, so the element name written is the
        // one stored in the JAXBElement, and a nil value can be carried. A null field leaves the
        // element out entirely.
        @XmlElementRef(name = "Na-Zasadach-Ogolnych", type = JAXBElement.class)
        protected JAXBElement<Object> naZasadachOgolnych;
        @XmlElement(name = "Ryczalt")
        protected DochodOsoby.TypDochodu.Ryczalt ryczalt;
        @XmlElement(name = "Dochod-Nieopodatkowany")
        protected DochodOsoby.TypDochodu.DochodNieopodatkowany dochodNieopodatkowany;
        @XmlElement(name = "Utrata-Dochodu")
        protected DochodOsoby.TypDochodu.UtrataDochodu utrataDochodu;

        @XmlElement(name = "Uzyskanie-Dochodu")
        protected DochodOsoby.TypDochodu.UzyskanieDochodu uzyskanieDochodu;

        /**
         * Pobiera wartość pola naZasadachOgolnych.
         *
         * @return possible object is {@link JAXBElement }{@code <}{@link Object }{@code >
         * }
         *
         */
        public JAXBElement<Object> getNaZasadachOgolnych() {
            return naZasadachOgolnych;
        }

        /**
         * Ustawia wartość pola naZasadachOgolnych.
         *
         * @param value allowed object is {@link JAXBElement }
         * {@code <}{@link Object }{@code >}
         *
         */
        public void setNaZasadachOgolnych(JAXBElement<Object> value) {
            this.naZasadachOgolnych = value;
        }

        /**
         * Pobiera wartość pola ryczalt.
         *
         * @return possible object is {@link DochodOsoby.TypDochodu.Ryczalt }
         *
         */
        public DochodOsoby.TypDochodu.Ryczalt getRyczalt() {
            return ryczalt;
        }

        /**
         * Ustawia wartość pola ryczalt.
         *
         * @param value allowed object is {@link DochodOsoby.TypDochodu.Ryczalt }
         *
         */
        public void setRyczalt(DochodOsoby.TypDochodu.Ryczalt value) {
            this.ryczalt = value;
        }

        /**
         * Pobiera wartość pola dochodNieopodatkowany.
         *
         * @return possible object is
         * {@link DochodOsoby.TypDochodu.DochodNieopodatkowany }
         *
         */
        public DochodOsoby.TypDochodu.DochodNieopodatkowany getDochodNieopodatkowany() {
            return dochodNieopodatkowany;
        }

        /**
         * Ustawia wartość pola dochodNieopodatkowany.
         *
         * @param value allowed object is
         * {@link DochodOsoby.TypDochodu.DochodNieopodatkowany }
         *
         */
        public void setDochodNieopodatkowany(DochodOsoby.TypDochodu.DochodNieopodatkowany value) {
            this.dochodNieopodatkowany = value;
        }

        /**
         * Pobiera wartość pola utrataDochodu.
         *
         * @return possible object is {@link DochodOsoby.TypDochodu.UtrataDochodu }
         *
         */
        public DochodOsoby.TypDochodu.UtrataDochodu getUtrataDochodu() {
            return utrataDochodu;
        }

        /**
         * Ustawia wartość pola utrataDochodu.
         *
         * @param value allowed object is
         * {@link DochodOsoby.TypDochodu.UtrataDochodu }
         *
         */
        public void setUtrataDochodu(DochodOsoby.TypDochodu.UtrataDochodu value) {
            this.utrataDochodu = value;
        }

        /**
         * Pobiera wartość pola uzyskanieDochodu.
         *
         * @return possible object is
         * {@link DochodOsoby.TypDochodu.UzyskanieDochodu }
         *
         */
        public DochodOsoby.TypDochodu.UzyskanieDochodu getUzyskanieDochodu() {
            return uzyskanieDochodu;
        }

        /**
         * Ustawia wartość pola uzyskanieDochodu.
         *
         * @param value allowed object is
         * {@link DochodOsoby.TypDochodu.UzyskanieDochodu }
         *
         */
        public void setUzyskanieDochodu(DochodOsoby.TypDochodu.UzyskanieDochodu value) {
            this.uzyskanieDochodu = value;
        }

        // Wraps a single required code; see the adapter note on its field.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "kodrodzajudochodubezpodatku"
        })
        public static class DochodNieopodatkowany {

            // On input, CollapsedStringAdapter trims leading and trailing whitespace and turns
            // each inner run of spaces, tabs or line breaks into one space, so "  A \t B " reads
            // as "A B". On output the string is written unchanged.
            @XmlElement(name = "KOD_RODZAJU_DOCHODU_BEZ_PODATKU", required = true)
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            protected String kodrodzajudochodubezpodatku;

            /**
             * Pobiera wartość pola kodrodzajudochodubezpodatku.
             *
             * @return possible object is {@link String }
             *
             */
            public String getKODRODZAJUDOCHODUBEZPODATKU() {
                return kodrodzajudochodubezpodatku;
            }

            /**
             * Ustawia wartość pola kodrodzajudochodubezpodatku.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setKODRODZAJUDOCHODUBEZPODATKU(String value) {
                this.kodrodzajudochodubezpodatku = value;
            }

        }

        // Same single-code shape as DochodNieopodatkowany, with the same whitespace collapsing on
        // input.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "kodrodzajuryczaltupodatkowego"
        })
        public static class Ryczalt {

            @XmlElement(name = "KOD_RODZAJU_RYCZALTU_PODATKOWEGO", required = true)
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            protected String kodrodzajuryczaltupodatkowego;

            /**
             * Pobiera wartość pola kodrodzajuryczaltupodatkowego.
             *
             * @return possible object is {@link String }
             *
             */
            public String getKODRODZAJURYCZALTUPODATKOWEGO() {
                return kodrodzajuryczaltupodatkowego;
            }

            /**
             * Ustawia wartość pola kodrodzajuryczaltupodatkowego.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setKODRODZAJURYCZALTUPODATKOWEGO(String value) {
                this.kodrodzajuryczaltupodatkowego = value;
            }

        }

        // Same single-code shape as DochodNieopodatkowany, with the same whitespace collapsing on
        // input.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "kodrodzajuutratydochodu"
        })
        public static class UtrataDochodu {

            @XmlElement(name = "KOD_RODZAJU_UTRATY_DOCHODU", required = true)
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            protected String kodrodzajuutratydochodu;

            /**
             * Pobiera wartość pola kodrodzajuutratydochodu.
             *
             * @return possible object is {@link String }
             *
             */
            public String getKODRODZAJUUTRATYDOCHODU() {
                return kodrodzajuutratydochodu;
            }

            /**
             * Ustawia wartość pola kodrodzajuutratydochodu.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setKODRODZAJUUTRATYDOCHODU(String value) {
                this.kodrodzajuutratydochodu = value;
            }

        }

        // Same single-code shape as DochodNieopodatkowany, with the same whitespace collapsing on
        // input.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "kodpowoduuzyskaniadochodu"
        })
        public static class UzyskanieDochodu {

            @XmlElement(name = "KOD_POWODU_UZYSKANIA_DOCHODU", required = true)
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            protected String kodpowoduuzyskaniadochodu;

            /**
             * Pobiera wartość pola kodpowoduuzyskaniadochodu.
             *
             * @return possible object is {@link String }
             *
             */
            public String getKODPOWODUUZYSKANIADOCHODU() {
                return kodpowoduuzyskaniadochodu;
            }

            /**
             * Ustawia wartość pola kodpowoduuzyskaniadochodu.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setKODPOWODUUZYSKANIADOCHODU(String value) {
                this.kodpowoduuzyskaniadochodu = value;
            }

        }

    }

}
