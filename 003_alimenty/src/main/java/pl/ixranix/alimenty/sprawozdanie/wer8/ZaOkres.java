/*
 * Binds the "Za-okres" element: a year followed by a quarter, both required and written in that
 * order.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "rok",
    "kwartał"
})
@XmlRootElement(name = "Za-okres")
public class ZaOkres {

    // The gYear schema type means that, on reading, only the year field of the calendar is set.
    @XmlElement(name = "Rok", required = true)
    @XmlSchemaType(name = "gYear")
    protected XMLGregorianCalendar rok;
    // A plain string whose whitespace is collapsed on read; nothing here limits it to particular
    // quarter values.
    @XmlElement(name = "Kwartał", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kwartał;

    public XMLGregorianCalendar getRok() {
        return rok;
    }

    // Stores the caller's calendar object itself rather than a copy.
    public void setRok(XMLGregorianCalendar value) {
        this.rok = value;
    }

    public String getKwartał() {
        return kwartał;
    }

    public void setKwartał(String value) {
        this.kwartał = value;
    }

}
