package pl.ixranix.alimenty.sprawozdanie.wer5;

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
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="Nadawca" type="{}Nadawca"/&gt;
 *         &lt;element name="Odbiorca" type="{}Odbiorca"/&gt;
 *         &lt;element name="Symbol-formularza"&gt;
 *           &lt;simpleType&gt;
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token"&gt;
 *             &lt;/restriction&gt;
 *           &lt;/simpleType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="Data-utworzenia" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
 *         &lt;element name="Za-okres" type="{}Za-okres"/&gt;
 *         &lt;element name="Numer-sprawozdania" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="Opis" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/&gt;
 *       &lt;/all&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "Metryczka")
public class Metryczka {

    // Empty propOrder mirrors the xs:all group, so children may arrive in any order on read.
    // Nadawca and Odbiorca are required, but null omits them.
    @XmlElement(name = "Nadawca", required = true)
    protected Nadawca nadawca;
    @XmlElement(name = "Odbiorca", required = true)
    protected Odbiorca odbiorca;
    // A collapsed token: surrounding whitespace is removed and inner runs fold to one space on
    // read.
    @XmlElement(name = "Symbol-formularza", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String symbolFormularza;
    // The schema type is date. Null leaves Data-utworzenia out, and the result is then invalid.
    @XmlElement(name = "Data-utworzenia", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataUtworzenia;
    @XmlElement(name = "Za-okres", required = true)
    protected ZaOkres zaOkres;
    // A primitive long has no required flag because it can never be absent on write. A missing
    // element on read leaves 0.
    @XmlElement(name = "Numer-sprawozdania")
    protected long numerSprawozdania;
    // Opis is optional, and null omits it. On read, tabs, carriage returns and line feeds each
    // become one space, without trimming or folding: "a\t\tb" becomes "a  b".
    @XmlElement(name = "Opis")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String opis;

    /**
     * Gets the value of the nadawca property.
     *
     * @return
     *     possible object is
     *     {@link Nadawca }
     *
     */
    public Nadawca getNadawca() {
        return nadawca;
    }

    /**
     * Sets the value of the nadawca property.
     *
     * @param value
     *     allowed object is
     *     {@link Nadawca }
     *
     */
    public void setNadawca(Nadawca value) {
        this.nadawca = value;
    }

    /**
     * Gets the value of the odbiorca property.
     *
     * @return
     *     possible object is
     *     {@link Odbiorca }
     *
     */
    public Odbiorca getOdbiorca() {
        return odbiorca;
    }

    /**
     * Sets the value of the odbiorca property.
     *
     * @param value
     *     allowed object is
     *     {@link Odbiorca }
     *
     */
    public void setOdbiorca(Odbiorca value) {
        this.odbiorca = value;
    }

    /**
     * Gets the value of the symbolFormularza property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSymbolFormularza() {
        return symbolFormularza;
    }

    /**
     * Sets the value of the symbolFormularza property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSymbolFormularza(String value) {
        this.symbolFormularza = value;
    }

    /**
     * Gets the value of the dataUtworzenia property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDataUtworzenia() {
        return dataUtworzenia;
    }

    /**
     * Sets the value of the dataUtworzenia property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setDataUtworzenia(XMLGregorianCalendar value) {
        this.dataUtworzenia = value;
    }

    /**
     * Gets the value of the zaOkres property.
     *
     * @return
     *     possible object is
     *     {@link ZaOkres }
     *
     */
    public ZaOkres getZaOkres() {
        return zaOkres;
    }

    /**
     * Sets the value of the zaOkres property.
     *
     * @param value
     *     allowed object is
     *     {@link ZaOkres }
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
        // Every long is accepted; 0 is also what an unread report number looks like.
        this.numerSprawozdania = value;
    }

    /**
     * Gets the value of the opis property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOpis() {
        return opis;
    }

    /**
     * Sets the value of the opis property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOpis(String value) {
        this.opis = value;
    }

}
