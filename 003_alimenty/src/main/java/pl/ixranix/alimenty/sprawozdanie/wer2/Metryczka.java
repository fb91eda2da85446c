/*
 * Binds the Metryczka root element: sender and receiver bodies, form symbol, creation date,
 * reporting period, report number and an optional description. They are written in propOrder
 * sequence, whatever order the setters were called in. Values are held as given; the token and
 * normalized-string adapters act only when XML is read.
 */
package pl.ixranix.alimenty.sprawozdanie.wer2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * With field access, JAXB reads and writes the fields directly, so the getters and setters play no
 * part in marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "nadawca",
    "odbiorca",
    "symbolFormularza",
    "dataUtworzenia",
    "zaOkres",
    "numerSprawozdania",
    "opis"
})
@XmlRootElement(name = "Metryczka")
public class Metryczka {

    @XmlElement(name = "Nadawca", required = true)
    protected Organ nadawca;
    @XmlElement(name = "Odbiorca", required = true)
    protected Organ odbiorca;
    // Collapsed when read: leading and trailing whitespace is trimmed and inner runs of whitespace
    // shrink to one space.
    @XmlElement(name = "Symbol-formularza", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String symbolFormularza;
    // XmlSchemaType maps this calendar to xsd:date.
    @XmlElement(name = "Data-utworzenia", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataUtworzenia;
    @XmlElement(name = "Za-okres", required = true)
    protected ZaOkres zaOkres;
    // The field is a primitive long, so the element is always written. A report number that is
    // never set marshals as 0.
    @XmlElement(name = "Numer-sprawozdania")
    @XmlSchemaType(name = "positiveInteger")
    protected long numerSprawozdania;
    // This element is optional, so a null value omits it. When read, tabs and line breaks become
    // spaces, but runs of spaces are kept, unlike the collapsed token fields.
    @XmlElement(name = "Opis")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String opis;

    public Organ getNadawca() {
        return nadawca;
    }

    public void setNadawca(Organ value) {
        this.nadawca = value;
    }

    public Organ getOdbiorca() {
        return odbiorca;
    }

    public void setOdbiorca(Organ value) {
        this.odbiorca = value;
    }

    public String getSymbolFormularza() {
        return symbolFormularza;
    }

    public void setSymbolFormularza(String value) {
        this.symbolFormularza = value;
    }

    public XMLGregorianCalendar getDataUtworzenia() {
        return dataUtworzenia;
    }

    public void setDataUtworzenia(XMLGregorianCalendar value) {
        this.dataUtworzenia = value;
    }

    public ZaOkres getZaOkres() {
        return zaOkres;
    }

    public void setZaOkres(ZaOkres value) {
        this.zaOkres = value;
    }

    public long getNumerSprawozdania() {
        return numerSprawozdania;
    }

    public void setNumerSprawozdania(long value) {
        this.numerSprawozdania = value;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String value) {
        this.opis = value;
    }

}
