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
 * Definicja pozycji składowych elementu Część_B.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "należnościNarastająco"
})
@XmlRootElement(name = "Część_B")
public class CzescB {

    // Items are written in list order. There is no setter; the getter creates the list on first
    // use. Although marked required, a null or empty list writes no Należności-narastająco
    // element.
    @XmlElement(name = "Należności-narastająco", required = true)
    protected List<CzescB.NaleznosciNarastajaco> należnościNarastająco;
    // Marshalling reads this field, not getOpis(), so the default text returned there is written
    // only if it is passed to setOpis.
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    /**
     * Gets the value of the należnościNarastająco property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the należnościNarastająco property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNależnościNarastająco().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NaleznosciNarastajaco }
     * 
     * 
     * @return
     *     The value of the należnościNarastająco property.
     */
    public List<CzescB.NaleznosciNarastajaco> getNależnościNarastająco() {
        // Created once; later calls return the same live list, so changes made through it are what
        // gets written.
        if (należnościNarastająco == null) {
            należnościNarastająco = new ArrayList<CzescB.NaleznosciNarastajaco>();
        }
        return this.należnościNarastająco;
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
            return "Informacje na temat należności z tytułu nienależnie pobranych świadczeń z funduszu alimentacyjnego";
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
     * Definicja pozycji składowych elementu Należności-narastająco.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class NaleznosciNarastajaco
        extends KwotyNarastajaco
    {

        /**
         * This item's own Opis attribute, separate from the part's. Unlike CzescB.getOpis(), it
         * has no default and stays null until set.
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
