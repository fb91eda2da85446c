package pl.ixranix.alimenty.sprawozdanie.wer3;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Definicja pozycji składowych elementu Część_C.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "odzyskanoNarastająco"
})
@XmlRootElement(name = "Część_C")
public class CzescC {

    // Items are written in list order. There is no setter; the getter creates the list on first
    // use. Although marked required, a null or empty list writes no Odzyskano-narastająco element.
    @XmlElement(name = "Odzyskano-narastająco", required = true)
    protected List<CzescC.OdzyskanoNarastajaco> odzyskanoNarastająco;
    // Marshalling reads this field, not getOpis(), so the default text returned there appears in
    // the XML only if it is passed to setOpis.
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    /**
     * Gets the value of the odzyskanoNarastająco property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the odzyskanoNarastająco property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOdzyskanoNarastająco().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OdzyskanoNarastajaco }
     * 
     * 
     * @return
     *     The value of the odzyskanoNarastająco property.
     */
    public List<CzescC.OdzyskanoNarastajaco> getOdzyskanoNarastająco() {
        // Created once; later calls return the same live list, so callers fill or clear it in
        // place.
        if (odzyskanoNarastająco == null) {
            odzyskanoNarastająco = new ArrayList<CzescC.OdzyskanoNarastajaco>();
        }
        return this.odzyskanoNarastająco;
    }

    /**
     * Pobiera wartość właściwości opis.
     * 
     * @return
     *     opis części; gdy właściwość nie jest ustawiona, opis domyślny
     *     {@link String }
     *     
     */
    public String getOpis() {
        // Only null falls back to the fixed text; any string that was set is returned unchanged.
        if (opis == null) {
            return "Informacje na temat zwrotu nienależnie pobranych świadczeń z funduszu alimentacyjnego oraz niepodjętych świadczeń";
        } else {
            return opis;
        }
    }

    /**
     * Ustawia wartość właściwości opis.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link String }
     *     
     */
    public void setOpis(String value) {
        this.opis = value;
    }


    /**
     * Definicja pozycji składowych elementu Odzyskano-narastająco.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class OdzyskanoNarastajaco
        extends pl.ixranix.alimenty.sprawozdanie.wer3.OdzyskanoNarastajaco
    {

        /**
         * The nested class shares its simple name with its superclass in this package, hence the
         * fully qualified extends clause. This item-level Opis has no default and stays null until
         * set.
         */
        @XmlAttribute(name = "Opis", required = true)
        protected String opis;
        @XmlAttribute(name = "Pozycja", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        protected String pozycja;

        /**
         * Pobiera wartość właściwości opis.
         * 
         * @return
         *     możliwe jest, że obiekt ten ma wartość pustą
         *     {@link String }
         *     
         */
        public String getOpis() {
            return opis;
        }

        /**
         * Ustawia wartość właściwości opis.
         * 
         * @param value
         *     dozwolony jest obiekt pusty
         *     {@link String }
         *     
         */
        public void setOpis(String value) {
            this.opis = value;
        }

        /**
         * Pobiera wartość właściwości pozycja.
         * 
         * @return
         *     możliwe jest, że obiekt ten ma wartość pustą
         *     {@link String }
         *     
         */
        public String getPozycja() {
            return pozycja;
        }

        /**
         * Ustawia wartość właściwości pozycja.
         * 
         * @param value
         *     dozwolony jest obiekt pusty
         *     {@link String }
         *     
         */
        public void setPozycja(String value) {
            this.pozycja = value;
        }

    }

}
