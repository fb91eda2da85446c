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
 * Definicja pozycji składowych elementu Część_A.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "wydatkiIŚwiadczenia"
})
@XmlRootElement(name = "Część_A")
public class CzescA {

    // This is the only child list, and it is written in the order its items appear. It has no
    // setter; the getter creates it on first use. Although marked required, a null or empty list
    // writes no Wydatki-i-świadczenia element.
    @XmlElement(name = "Wydatki-i-świadczenia", required = true)
    protected List<WydatkiISwiadczenia> wydatkiIŚwiadczenia;
    // With field access, marshalling reads this field directly and never calls getOpis(). The
    // default text there reaches the XML only if it is passed to setOpis.
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    /**
     * Gets the value of the wydatkiIŚwiadczenia property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the wydatkiIŚwiadczenia property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWydatkiIŚwiadczenia().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WydatkiISwiadczenia }
     * 
     * 
     * @return
     *     The value of the wydatkiIŚwiadczenia property.
     */
    public List<CzescA.WydatkiISwiadczenia> getWydatkiIŚwiadczenia() {
        // Created once; every later call returns the same live list, so items are added, removed
        // or cleared through it.
        if (wydatkiIŚwiadczenia == null) {
            wydatkiIŚwiadczenia = new ArrayList<CzescA.WydatkiISwiadczenia>();
        }
        return this.wydatkiIŚwiadczenia;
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
        // Only null falls back to the fixed text; any string that was set is returned as it is.
        if (opis == null) {
            return "Wydatki na świadczenia z funduszu alimentacyjnego poniesione ze środków budżetu państwa oraz liczba wypłaconych świadczeń";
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
     * Definicja pozycji składowych elementu Wydatki-i-świadczenia.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class WydatkiISwiadczenia
        extends pl.ixranix.alimenty.sprawozdanie.wer3.WydatkiISwiadczenia
    {

        @XmlAttribute(name = "Pozycja", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        protected String pozycja;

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
