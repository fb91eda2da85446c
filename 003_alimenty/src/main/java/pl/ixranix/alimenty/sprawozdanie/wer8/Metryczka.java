/*
 * Maps the root element Metryczka, a header grouping sender, recipient, form symbol, creation
 * date, reporting period, report number and an optional description. It can be handed straight to
 * a JAXB marshaller or returned from an unmarshaller. Nadawca, Odbiorca and ZaOkres are separate
 * bound types held by reference, and the accessors only get and set fields.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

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
 * The empty propOrder leaves the seven child elements unordered, matching a schema all group
 * rather than a sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "Metryczka")
public class Metryczka {

    @XmlElement(name = "Nadawca", required = true)
    protected Nadawca nadawca;
    @XmlElement(name = "Odbiorca", required = true)
    protected Odbiorca odbiorca;
    // Symbol-formularza declares no schema type, but its adapter still collapses whitespace on
    // input.
    @XmlElement(name = "Symbol-formularza", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String symbolFormularza;
    // The calendar is declared as xs:date, so the field is meant to carry a date.
    @XmlElement(name = "Data-utworzenia", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataUtworzenia;
    @XmlElement(name = "Za-okres", required = true)
    protected ZaOkres zaOkres;
    // The report number is a primitive long, so it is always written and defaults to 0 when the
    // element is missing.
    @XmlElement(name = "Numer-sprawozdania")
    protected long numerSprawozdania;
    // On input, the normalized-string adapter turns each tab, carriage return and line feed into a
    // space. Unlike the collapsed adapter, it keeps leading, trailing and repeated spaces.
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
