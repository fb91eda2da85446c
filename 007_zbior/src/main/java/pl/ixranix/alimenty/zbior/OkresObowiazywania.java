/*
 * Named schema type for a validity period, used as the type of an element elsewhere rather than as
 * a root element. It holds a required start date and an optional end date, both mapped to
 * xsd:date.
 */
package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Okres obowiązywania decyzji: data początku i (opcjonalnie) data końca.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OkresObowiazywania", propOrder = {
    "dataPoczatkuObowiazywania",
    "dataKoncaObowiazywania"
})
public class OkresObowiazywania {

    // The schema requires this date, but the setter does not check for null.
    @XmlElement(name = "Data-Poczatku-Obowiazywania", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataPoczatkuObowiazywania;
    // A null end date leaves the element out of the output, and nothing here compares the end date
    // with the start date.
    @XmlElement(name = "Data-Konca-Obowiazywania")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataKoncaObowiazywania;

    public XMLGregorianCalendar getDataPoczatkuObowiazywania() {
        return dataPoczatkuObowiazywania;
    }

    public void setDataPoczatkuObowiazywania(XMLGregorianCalendar value) {
        this.dataPoczatkuObowiazywania = value;
    }

    public XMLGregorianCalendar getDataKoncaObowiazywania() {
        return dataKoncaObowiazywania;
    }

    public void setDataKoncaObowiazywania(XMLGregorianCalendar value) {
        this.dataKoncaObowiazywania = value;
    }
}
