package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The fields are bound directly, and propOrder fixes the output order. Renaming a field requires
 * updating the matching entry here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Wniosek", propOrder = {
    "idwniosek",
    "kodrodzajuwniosku",
    "dataZlozeniaWniosku",
    "kwotaalimentow",
    "dochodutraconymiesiecznie",
    "dochoduzyskanymiesiecznie",
    "zalacznik"
})
public class Wniosek {

    // This ID shares one document-wide namespace with the other @XmlID fields.
    // Swiadczenie.ID_WNIOSEK resolves to this Wniosek through this value.
    @XmlElement(name = "ID_WNIOSEK", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String idwniosek;
    @XmlElement(name = "KOD_RODZAJU_WNIOSKU", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodrodzajuwniosku;
    @XmlElement(name = "Data-Zlozenia-Wniosku", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataZlozeniaWniosku;
    // The amount must be a whole number, since xs:integer has no fractional part. "Required" is
    // enforced only when a Schema is set.
    @XmlElement(name = "KWOTA_ALIMENTOW", required = true)
    protected BigInteger kwotaalimentow;
    // The two monthly income fields are optional BigInteger values, so an absent element stays
    // null rather than becoming 0.
    @XmlElement(name = "DOCHOD_UTRACONY_MIESIECZNIE")
    protected BigInteger dochodutraconymiesiecznie;
    @XmlElement(name = "DOCHOD_UZYSKANY_MIESIECZNIE")
    protected BigInteger dochoduzyskanymiesiecznie;
    // Zalacznik is optional and unbounded, so an empty list writes nothing, which is valid for
    // this element.
    @XmlElement(name = "Zalacznik")
    protected List<ZalacznikWniosku> zalacznik;

    /**
     * Pobiera wartość właściwości idwniosek.
     * 
     */
    public String getIDWNIOSEK() {
        return idwniosek;
    }

    /**
     * Ustawia wartość właściwości idwniosek.
     * 
     */
    public void setIDWNIOSEK(String value) {
        this.idwniosek = value;
    }

    /**
     * Pobiera wartość właściwości kodrodzajuwniosku.
     * 
     */
    public String getKODRODZAJUWNIOSKU() {
        return kodrodzajuwniosku;
    }

    /**
     * Ustawia wartość właściwości kodrodzajuwniosku.
     * 
     */
    public void setKODRODZAJUWNIOSKU(String value) {
        this.kodrodzajuwniosku = value;
    }

    /**
     * Pobiera wartość właściwości dataZlozeniaWniosku.
     * 
     */
    public XMLGregorianCalendar getDataZlozeniaWniosku() {
        return dataZlozeniaWniosku;
    }

    /**
     * Ustawia wartość właściwości dataZlozeniaWniosku.
     * 
     */
    public void setDataZlozeniaWniosku(XMLGregorianCalendar value) {
        this.dataZlozeniaWniosku = value;
    }

    /**
     * Pobiera wartość właściwości kwotaalimentow.
     * 
     */
    public BigInteger getKWOTAALIMENTOW() {
        return kwotaalimentow;
    }

    /**
     * Ustawia wartość właściwości kwotaalimentow.
     * 
     */
    public void setKWOTAALIMENTOW(BigInteger value) {
        this.kwotaalimentow = value;
    }

    /**
     * Pobiera wartość właściwości dochodutraconymiesiecznie.
     * 
     */
    public BigInteger getDOCHODUTRACONYMIESIECZNIE() {
        return dochodutraconymiesiecznie;
    }

    /**
     * Ustawia wartość właściwości dochodutraconymiesiecznie.
     * 
     */
    public void setDOCHODUTRACONYMIESIECZNIE(BigInteger value) {
        this.dochodutraconymiesiecznie = value;
    }

    /**
     * Pobiera wartość właściwości dochoduzyskanymiesiecznie.
     * 
     */
    public BigInteger getDOCHODUZYSKANYMIESIECZNIE() {
        return dochoduzyskanymiesiecznie;
    }

    /**
     * Ustawia wartość właściwości dochoduzyskanymiesiecznie.
     * 
     */
    public void setDOCHODUZYSKANYMIESIECZNIE(BigInteger value) {
        this.dochoduzyskanymiesiecznie = value;
    }

    /**
     * Gets the value of the zalacznik property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the zalacznik property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getZalacznik().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ZalacznikWniosku }
     * 
     * 
     */
    public List<ZalacznikWniosku> getZalacznik() {
        // The list is created on first access and is live. If the input has no Zalacznik elements,
        // the field stays null until this call.
        if (zalacznik == null) {
            zalacznik = new ArrayList<>();
        }
        return this.zalacznik;
    }

}
