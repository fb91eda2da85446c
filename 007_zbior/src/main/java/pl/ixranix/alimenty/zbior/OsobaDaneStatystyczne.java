/*
 * Holds one person's statistical record as a JAXB-bound XML element, with no logic beyond plain
 * accessors. JAXB reads and writes the protected fields directly. ID_OSOBA is declared as an XML
 * ID, so other elements' IDREFs to this person resolve to this object. ID_SZKOLA is an IDREF that
 * unmarshalling resolves to the object carrying the matching ID, such as a Szkola.
 */
package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * FIELD access binds the fields themselves, so code added to the accessors never runs during
 * marshalling or unmarshalling. Every bound field must appear in propOrder; renaming a field
 * without updating the list makes JAXB context creation fail. A null field is left out of the
 * output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Osoba-Dane-Statystyczne", propOrder = {
    "idosoba",
    "dataUrodzenia",
    "kodstanucywilnego",
    "kodobywatelstwa",
    "kodorzeczenianiepelnosprawnosci",
    "kodwyksztalcenia",
    "kodzawoduwykonywanego",
    "kodzawoduwyuczonego",
    "idszkola",
    "kodinformacjizatrudnienia",
    "plec",
    "miejsceZamieszkania",
    "informacjaOStanieMajatkowym"
})
public class OsobaDaneStatystyczne {

    // As an @XmlID this value must be unique within one document, since IDREF fields elsewhere,
    // such as Swiadczenie's ID_OSOBA, resolve to the object holding it. The collapsing adapter
    // trims the ends and shrinks inner whitespace runs on unmarshal, so "  A   B " becomes "A B".
    @XmlElement(name = "ID_OSOBA", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String idosoba;
    // Mapped as xs:date, so only the date part and an optional zone are written.
    @XmlElement(name = "Data-Urodzenia")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataUrodzenia;
    // The code fields from here through KOD_ZAWODU_WYUCZONEGO all pass through the collapsing
    // adapter, so codes compare equal regardless of surrounding whitespace in the source XML.
    @XmlElement(name = "KOD_STANU_CYWILNEGO")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodstanucywilnego;
    @XmlElement(name = "KOD_OBYWATELSTWA")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodobywatelstwa;
    @XmlElement(name = "KOD_ORZECZENIA_NIEPELNOSPRAWNOSCI")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodorzeczenianiepelnosprawnosci;
    @XmlElement(name = "KOD_WYKSZTALCENIA")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodwyksztalcenia;
    @XmlElement(name = "KOD_ZAWODU_WYKONYWANEGO")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodzawoduwykonywanego;
    @XmlElement(name = "KOD_ZAWODU_WYUCZONEGO")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodzawoduwyuczonego;
    // Unmarshalling replaces the referenced ID text with the object whose @XmlID matches it.
    // Marshalling writes that object's ID, so a value set here must belong to a class with an
    // @XmlID property.
    @XmlElement(name = "ID_SZKOLA")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idszkola;
    @XmlElement(name = "KOD_INFORMACJI_ZATRUDNIENIA")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodinformacjizatrudnienia;
    // PLEC and MiejsceZamieszkania have no adapter, so their whitespace is kept exactly as read,
    // unlike the code fields.
    @XmlElement(name = "PLEC")
    protected String plec;
    @XmlElement(name = "MiejsceZamieszkania")
    protected String miejsceZamieszkania;
    @XmlElement(name = "InformacjaOStanieMajatkowym")
    protected InformacjaOStanieMajatkowym informacjaOStanieMajatkowym;

    /**
     * Pobiera wartość właściwości idosoba.
     * 
     */
    public String getIDOSOBA() {
        // With FIELD access these uppercase accessor names are not bound as XML properties, so
        // they do not clash with the field names.
        return idosoba;
    }

    /**
     * Ustawia wartość właściwości idosoba.
     * 
     */
    public void setIDOSOBA(String value) {
        // No check is made: setting null drops the required ID_OSOBA from the output, and IDREFs
        // pointing to this person can then no longer resolve.
        this.idosoba = value;
    }

    /**
     * Pobiera wartość właściwości dataUrodzenia.
     * 
     */
    public XMLGregorianCalendar getDataUrodzenia() {
        return dataUrodzenia;
    }

    /**
     * Ustawia wartość właściwości dataUrodzenia.
     * 
     */
    public void setDataUrodzenia(XMLGregorianCalendar value) {
        // The calendar is stored by reference and XMLGregorianCalendar is mutable, so later
        // changes by the caller show up in this object.
        this.dataUrodzenia = value;
    }

    /**
     * Pobiera wartość właściwości kodstanucywilnego.
     * 
     */
    public String getKODSTANUCYWILNEGO() {
        return kodstanucywilnego;
    }

    /**
     * Ustawia wartość właściwości kodstanucywilnego.
     * 
     */
    public void setKODSTANUCYWILNEGO(String value) {
        this.kodstanucywilnego = value;
    }

    /**
     * Pobiera wartość właściwości kodobywatelstwa.
     * 
     */
    public String getKODOBYWATELSTWA() {
        return kodobywatelstwa;
    }

    /**
     * Ustawia wartość właściwości kodobywatelstwa.
     * 
     */
    public void setKODOBYWATELSTWA(String value) {
        this.kodobywatelstwa = value;
    }

    /**
     * Pobiera wartość właściwości kodorzeczenianiepelnosprawnosci.
     * 
     */
    public String getKODORZECZENIANIEPELNOSPRAWNOSCI() {
        return kodorzeczenianiepelnosprawnosci;
    }

    /**
     * Ustawia wartość właściwości kodorzeczenianiepelnosprawnosci.
     * 
     */
    public void setKODORZECZENIANIEPELNOSPRAWNOSCI(String value) {
        this.kodorzeczenianiepelnosprawnosci = value;
    }

    /**
     * Pobiera wartość właściwości kodwyksztalcenia.
     * 
     */
    public String getKODWYKSZTALCENIA() {
        return kodwyksztalcenia;
    }

    /**
     * Ustawia wartość właściwości kodwyksztalcenia.
     * 
     */
    public void setKODWYKSZTALCENIA(String value) {
        this.kodwyksztalcenia = value;
    }

    /**
     * Pobiera wartość właściwości kodzawoduwykonywanego.
     * 
     */
    public String getKODZAWODUWYKONYWANEGO() {
        return kodzawoduwykonywanego;
    }

    /**
     * Ustawia wartość właściwości kodzawoduwykonywanego.
     * 
     */
    public void setKODZAWODUWYKONYWANEGO(String value) {
        this.kodzawoduwykonywanego = value;
    }

    /**
     * Pobiera wartość właściwości kodzawoduwyuczonego.
     * 
     */
    public String getKODZAWODUWYUCZONEGO() {
        return kodzawoduwyuczonego;
    }

    /**
     * Ustawia wartość właściwości kodzawoduwyuczonego.
     * 
     */
    public void setKODZAWODUWYUCZONEGO(String value) {
        this.kodzawoduwyuczonego = value;
    }

    /**
     * Pobiera wartość właściwości idszkola.
     * 
     */
    public Object getIDSZKOLA() {
        // Returns the resolved target object, not an ID string, so callers cast it to the
        // referenced type.
        return idszkola;
    }

    /**
     * Ustawia wartość właściwości idszkola.
     * 
     */
    public void setIDSZKOLA(Object value) {
        this.idszkola = value;
    }

    /**
     * Pobiera wartość właściwości kodinformacjizatrudnienia.
     * 
     */
    public String getKODINFORMACJIZATRUDNIENIA() {
        return kodinformacjizatrudnienia;
    }

    /**
     * Ustawia wartość właściwości kodinformacjizatrudnienia.
     * 
     */
    public void setKODINFORMACJIZATRUDNIENIA(String value) {
        this.kodinformacjizatrudnienia = value;
    }

    /**
     * Pobiera wartość właściwości plec.
     * 
     */
    public String getPLEC() {
        return plec;
    }

    /**
     * Ustawia wartość właściwości plec.
     * 
     */
    public void setPLEC(String value) {
        this.plec = value;
    }

    /**
     * Pobiera wartość właściwości miejsceZamieszkania.
     * 
     */
    public String getMiejsceZamieszkania() {
        return miejsceZamieszkania;
    }

    /**
     * Ustawia wartość właściwości miejsceZamieszkania.
     * 
     */
    public void setMiejsceZamieszkania(String value) {
        this.miejsceZamieszkania = value;
    }

    /**
     * Pobiera wartość właściwości informacjaOStanieMajatkowym.
     * 
     */
    public InformacjaOStanieMajatkowym getInformacjaOStanieMajatkowym() {
        return informacjaOStanieMajatkowym;
    }

    /**
     * Ustawia wartość właściwości informacjaOStanieMajatkowym.
     * 
     */
    public void setInformacjaOStanieMajatkowym(InformacjaOStanieMajatkowym value) {
        // The nested object is stored by reference; passing null omits the
        // InformacjaOStanieMajatkowym element when marshalling.
        this.informacjaOStanieMajatkowym = value;
    }

}
