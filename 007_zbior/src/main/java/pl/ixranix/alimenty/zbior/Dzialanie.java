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
 * Record with its own XML ID, written in propOrder sequence, so other records can refer to it by
 * iddzialanie.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dzialanie", propOrder = {
    "iddzialanie",
    "idosoby",
    "dataDzialania",
    "idkodtypudzialan",
    "rodzajurzedu"
})
public class Dzialanie {

    // Must be unique within a document and a valid XML name, since IDREF fields resolve against
    // it.
    @XmlElement(name = "ID_DZIALANIE", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String iddzialanie;
    // ID reference: when marshalled it must hold an object with an @XmlID property, else an error
    // is reported. On input it becomes the object with the matching ID in the same document.
    @XmlElement(name = "ID_OSOBY", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idosoby;
    // Bound to xs:date, so the calendar should carry only date fields and an optional time zone.
    @XmlElement(name = "Data-dzialania", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataDzialania;
    @XmlElement(name = "ID_KOD_TYPU_DZIALAN", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String idkodtypudzialan;
    // Optional; a null value leaves the element out.
    @XmlElement(name = "RODZAJ_URZEDU")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String rodzajurzedu;

    /**
     * Pobiera wartość pola iddzialanie.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIDDZIALANIE() {
        return iddzialanie;
    }

    /**
     * Ustawia wartość pola iddzialanie.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIDDZIALANIE(String value) {
        this.iddzialanie = value;
    }

    /**
     * Pobiera wartość pola idosoby.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getIDOSOBY() {
        return idosoby;
    }

    /**
     * Ustawia wartość pola idosoby.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setIDOSOBY(Object value) {
        this.idosoby = value;
    }

    /**
     * Pobiera wartość pola dataDzialania.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDataDzialania() {
        return dataDzialania;
    }

    /**
     * Ustawia wartość pola dataDzialania.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setDataDzialania(XMLGregorianCalendar value) {
        this.dataDzialania = value;
    }

    /**
     * Pobiera wartość pola idkodtypudzialan.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIDKODTYPUDZIALAN() {
        return idkodtypudzialan;
    }

    /**
     * Ustawia wartość pola idkodtypudzialan.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIDKODTYPUDZIALAN(String value) {
        this.idkodtypudzialan = value;
    }

    /**
     * Pobiera wartość pola rodzajurzedu.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRODZAJURZEDU() {
        return rodzajurzedu;
    }

    /**
     * Ustawia wartość pola rodzajurzedu.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRODZAJURZEDU(String value) {
        this.rodzajurzedu = value;
    }

}
