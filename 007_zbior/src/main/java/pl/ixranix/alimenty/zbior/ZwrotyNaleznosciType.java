package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;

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
 * <p>
 * Java class for ZwrotyNaleznosciType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZwrotyNaleznosciType", propOrder = {
    "dluznikosobaid",
    "datazwrotu",
    "kwotazwrotu",
    "kodrodzajuzwrotunaleznosci"
})
public class ZwrotyNaleznosciType {

    // This field holds the referenced object itself, not its identifier. Marshalling writes that
    // object's @XmlID value, and unmarshalling resolves the text to the object with that ID in the
    // same document. The referenced class must therefore carry an @XmlID property.
    @XmlElement(name = "DLUZNIK_OSOBA_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object dluznikosobaid;
    // The value is mapped to xs:date, so only the date part belongs in this calendar.
    @XmlElement(name = "DATA_ZWROTU", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar datazwrotu;
    // As a BigInteger, the amount is a whole number with no fractional part and no range limit.
    @XmlElement(name = "KWOTA_ZWROTU", required = true)
    protected BigInteger kwotazwrotu;
    // Leading, trailing and repeated whitespace in the code is collapsed on reading.
    @XmlElement(name = "KOD_RODZAJU_ZWROTU_NALEZNOSCI", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodrodzajuzwrotunaleznosci;

    /**
     * Gets the value of the dluznikosobaid property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getDLUZNIKOSOBAID() {
        return dluznikosobaid;
    }

    /**
     * Sets the value of the dluznikosobaid property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setDLUZNIKOSOBAID(Object value) {
        this.dluznikosobaid = value;
    }

    /**
     * Gets the value of the datazwrotu property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDATAZWROTU() {
        return datazwrotu;
    }

    /**
     * Sets the value of the datazwrotu property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setDATAZWROTU(XMLGregorianCalendar value) {
        this.datazwrotu = value;
    }

    /**
     * Gets the value of the kwotazwrotu property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getKWOTAZWROTU() {
        return kwotazwrotu;
    }

    /**
     * Sets the value of the kwotazwrotu property.
     *
     * @param value allowed object is {@link BigInteger }
     *
     */
    public void setKWOTAZWROTU(BigInteger value) {
        this.kwotazwrotu = value;
    }

    /**
     * Gets the value of the kodrodzajuzwrotunaleznosci property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getKODRODZAJUZWROTUNALEZNOSCI() {
        return kodrodzajuzwrotunaleznosci;
    }

    /**
     * Sets the value of the kodrodzajuzwrotunaleznosci property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setKODRODZAJUZWROTUNALEZNOSCI(String value) {
        this.kodrodzajuzwrotunaleznosci = value;
    }

}
