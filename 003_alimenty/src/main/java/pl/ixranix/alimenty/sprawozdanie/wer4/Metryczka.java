/*
 * Binds a root element that combines the Nadawca, Odbiorca and ZaOkres child objects with a
 * Symbol-formularza string, a creation date, a number and an optional Opis text. Each field is
 * bound directly by JAXB. As a root element it can be marshalled or unmarshalled on its own, and
 * the empty propOrder accepts the children in any order.
 */
package pl.ixranix.alimenty.sprawozdanie.wer4;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "Metryczka")
public class Metryczka {

    // The required flags on this and the following elements affect only the schema. A null object
    // field is left out when writing rather than rejected.
    @XmlElement(name = "Nadawca", required = true)
    protected Nadawca nadawca;
    @XmlElement(name = "Odbiorca", required = true)
    protected Odbiorca odbiorca;
    // This value is collapsed on reading: leading and trailing whitespace is removed and inner
    // runs shrink to one space.
    @XmlElement(name = "Symbol-formularza", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String symbolFormularza;
    // The date schema type makes JAXB write this calendar in xs:date form rather than as a full
    // timestamp.
    @XmlElement(name = "Data-utworzenia", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataUtworzenia;
    @XmlElement(name = "Za-okres", required = true)
    protected ZaOkres zaOkres;
    // A primitive long, so it is always written: 0 when unset, and 0 after reading a document that
    // lacks the element.
    @XmlElement(name = "Numer-sprawozdania")
    protected long numerSprawozdania;
    // NormalizedStringAdapter turns each tab, carriage return and line feed into a space when
    // reading, but keeps runs of spaces. So "a\tb  c" arrives as "a b  c", unlike the collapsing
    // adapter on Symbol-formularza.
    @XmlElement(name = "Opis")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String opis;

    public Nadawca getNadawca() {
        return nadawca;
    }

    public void setNadawca(Nadawca value) {
        this.nadawca = value;
    }

    public Odbiorca getOdbiorca() {
        return odbiorca;
    }

    public void setOdbiorca(Odbiorca value) {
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
