package pl.ixranix.alimenty.sprawozdanie.wer9;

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
 * <p>
 * Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "Metryczka")
public class Metryczka {

    // The empty propOrder leaves the children of Metryczka in no fixed order. A null in any
    // required field is left out on output.
    @XmlElement(name = "Nadawca", required = true)
    protected Nadawca nadawca;
    @XmlElement(name = "Odbiorca", required = true)
    protected Odbiorca odbiorca;
    // On reading, the form symbol has surrounding whitespace trimmed and inner runs reduced to one
    // space.
    @XmlElement(name = "Symbol-formularza", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String symbolFormularza;
    // With schema type date, the value should carry only year, month, day and an optional
    // timezone. Time fields set on the calendar do not fit xs:date.
    @XmlElement(name = "Data-utworzenia", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataUtworzenia;
    @XmlElement(name = "Za-okres", required = true)
    protected ZaOkres zaOkres;
    // This is a primitive long with no required flag, yet it is always written, as 0 when never
    // set.
    @XmlElement(name = "Numer-sprawozdania")
    protected long numerSprawozdania;
    // On reading, NormalizedStringAdapter only turns tabs, carriage returns and line feeds into
    // spaces. So "a\tb" becomes "a b", but runs of spaces stay, unlike the collapsed fields.
    @XmlElement(name = "Opis")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String opis;

    /**
     * Gets the value of the nadawca property.
     * 
     * @return possible object is {@link Nadawca }
     * 
     */
    public Nadawca getNadawca() {
        return nadawca;
    }

    /**
     * Sets the value of the nadawca property.
     * 
     * @param value
     *            allowed object is {@link Nadawca }
     * 
     */
    public void setNadawca(Nadawca value) {
        this.nadawca = value;
    }

    /**
     * Gets the value of the odbiorca property.
     * 
     * @return possible object is {@link Odbiorca }
     * 
     */
    public Odbiorca getOdbiorca() {
        return odbiorca;
    }

    /**
     * Sets the value of the odbiorca property.
     * 
     * @param value
     *            allowed object is {@link Odbiorca }
     * 
     */
    public void setOdbiorca(Odbiorca value) {
        this.odbiorca = value;
    }

    /**
     * Gets the value of the symbolFormularza property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSymbolFormularza() {
        return symbolFormularza;
    }

    /**
     * Sets the value of the symbolFormularza property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSymbolFormularza(String value) {
        this.symbolFormularza = value;
    }

    /**
     * Gets the value of the dataUtworzenia property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDataUtworzenia() {
        return dataUtworzenia;
    }

    /**
     * Sets the value of the dataUtworzenia property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDataUtworzenia(XMLGregorianCalendar value) {
        this.dataUtworzenia = value;
    }

    /**
     * Gets the value of the zaOkres property.
     * 
     * @return possible object is {@link ZaOkres }
     * 
     */
    public ZaOkres getZaOkres() {
        return zaOkres;
    }

    /**
     * Sets the value of the zaOkres property.
     * 
     * @param value
     *            allowed object is {@link ZaOkres }
     * 
     */
    public void setZaOkres(ZaOkres value) {
        this.zaOkres = value;
    }

    /**
     * Gets the value of the numerSprawozdania property.
     * 
     */
    public long getNumerSprawozdania() {
        return numerSprawozdania;
    }

    /**
     * Sets the value of the numerSprawozdania property.
     * 
     */
    public void setNumerSprawozdania(long value) {
        this.numerSprawozdania = value;
    }

    /**
     * Gets the value of the opis property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOpis() {
        return opis;
    }

    /**
     * Sets the value of the opis property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOpis(String value) {
        this.opis = value;
    }

}
