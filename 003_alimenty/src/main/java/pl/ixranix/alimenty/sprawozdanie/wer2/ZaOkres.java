package pl.ixranix.alimenty.sprawozdanie.wer2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Definicja pozycji składowych elementu Za-okres.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "rok",
    "miesiąc",
    "kwartał"
})
@XmlRootElement(name = "Za-okres")
public class ZaOkres {

    // Children are written in propOrder order: Rok, Miesiąc, Kwartał. Each entry there must match
    // a field name exactly, Polish letters included. Rok uses the gYear schema type, so the
    // calendar is expected to carry a year only.
    @XmlElement(name = "Rok", required = true)
    @XmlSchemaType(name = "gYear")
    protected XMLGregorianCalendar rok;
    // Miesiąc and Kwartał are optional. When reading XML, the adapter trims the ends and merges
    // inner whitespace, so " 1  2 " is read as "1 2". Values passed to the setters are stored
    // unchanged.
    @XmlElement(name = "Miesiąc")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String miesiąc;
    @XmlElement(name = "Kwartał")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kwartał;

    /**
     * Pobiera wartość właściwości rok.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRok() {
        return rok;
    }

    /**
     * Ustawia wartość właściwości rok.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRok(XMLGregorianCalendar value) {
        this.rok = value;
    }

    /**
     * Pobiera wartość właściwości miesiąc.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link String }
     *     
     */
    public String getMiesiąc() {
        return miesiąc;
    }

    /**
     * Ustawia wartość właściwości miesiąc.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link String }
     *     
     */
    public void setMiesiąc(String value) {
        this.miesiąc = value;
    }

    /**
     * Pobiera wartość właściwości kwartał.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link String }
     *     
     */
    public String getKwartał() {
        return kwartał;
    }

    /**
     * Ustawia wartość właściwości kwartał.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link String }
     *     
     */
    public void setKwartał(String value) {
        this.kwartał = value;
    }

}
