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

/**
 * The fields are bound directly, and the list is the type's only content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Przyznane-Swiadczenia", propOrder = {
    "swiadczenie"
})
public class PrzyznaneSwiadczenia {

    // JAXB checks "required" only when a Schema is set on the marshaller or unmarshaller. An empty
    // list writes no Swiadczenie elements, so at least one item is needed for schema-valid output.
    @XmlElement(name = "Swiadczenie", required = true)
    protected List<PrzyznaneSwiadczenia.Swiadczenie> swiadczenie;

    /**
     * Gets the value of the swiadczenie property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the swiadczenie property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSwiadczenie().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PrzyznaneSwiadczenia.Swiadczenie }
     * 
     * 
     */
    public List<PrzyznaneSwiadczenia.Swiadczenie> getSwiadczenie() {
        // The list is created on first access so callers never get null. An input without any
        // Swiadczenie element also leaves the field null until this call.
        if (swiadczenie == null) {
            swiadczenie = new ArrayList<>();
        }
        return this.swiadczenie;
    }


    /**
     * <p>Klasa Java dla anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "idosoba",
        "kodrodzajuswiadczenia",
        "kodtypuskladnikawyplaty"
    })
    public static class Swiadczenie {

        // This nested Swiadczenie is a separate type from the top-level Swiadczenie and carries
        // only these three elements. ID_OSOBA holds the referenced object, which must have an
        // @XmlID property, and is written out as that object's ID value.
        @XmlElement(name = "ID_OSOBA", required = true)
        @XmlIDREF
        @XmlSchemaType(name = "IDREF")
        protected Object idosoba;
        @XmlElement(name = "KOD_RODZAJU_SWIADCZENIA", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String kodrodzajuswiadczenia;
        @XmlElement(name = "KOD_TYPU_SKLADNIKA_WYPLATY", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String kodtypuskladnikawyplaty;

        /**
         * Pobiera wartość właściwości idosoba.
         * 
         */
        public Object getIDOSOBA() {
            return idosoba;
        }

        /**
         * Ustawia wartość właściwości idosoba.
         * 
         */
        public void setIDOSOBA(Object value) {
            this.idosoba = value;
        }

        /**
         * Pobiera wartość właściwości kodrodzajuswiadczenia.
         * 
         */
        public String getKODRODZAJUSWIADCZENIA() {
            return kodrodzajuswiadczenia;
        }

        /**
         * Ustawia wartość właściwości kodrodzajuswiadczenia.
         * 
         */
        public void setKODRODZAJUSWIADCZENIA(String value) {
            this.kodrodzajuswiadczenia = value;
        }

        /**
         * Pobiera wartość właściwości kodtypuskladnikawyplaty.
         * 
         */
        public String getKODTYPUSKLADNIKAWYPLATY() {
            return kodtypuskladnikawyplaty;
        }

        /**
         * Ustawia wartość właściwości kodtypuskladnikawyplaty.
         * 
         */
        public void setKODTYPUSKLADNIKAWYPLATY(String value) {
            this.kodtypuskladnikawyplaty = value;
        }

    }

}
