/*
 * Holds a reporting period as a JAXB element: a required gYear Rok, followed by optional Miesiąc
 * and Kwartał, written in that order.
 */
package pl.ixranix.alimenty.sprawozdanie.wer3;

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
        "miesiąc",
        "kwartał"
})
@XmlRootElement(name = "Za-okres")
public class ZaOkres {

    // gYear maps to an XMLGregorianCalendar of which only the year is read or written in this
    // form.
    @XmlElement(name = "Rok", required = true)
    @XmlSchemaType(name = "gYear")
    protected XMLGregorianCalendar rok;
    // Miesiąc and Kwartał are both optional, so either getter may return null;
    // CollapsedStringAdapter trims the text and collapses inner runs of whitespace.
    @XmlElement(name = "Miesiąc")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String miesiąc;
    @XmlElement(name = "Kwartał")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kwartał;

    public XMLGregorianCalendar getRok() {
        return rok;
    }

    public void setRok(XMLGregorianCalendar value) {
        this.rok = value;
    }

    public String getMiesiąc() {
        return miesiąc;
    }

    public void setMiesiąc(String value) {
        this.miesiąc = value;
    }

    public String getKwartał() {
        return kwartał;
    }

    public void setKwartał(String value) {
        this.kwartał = value;
    }

}
