// Klasa JAXB formularza POLON-FA-G (schemat POLON-FA-G_20171220.xsd), napisana według wywołań generatora sprawozdania.
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.polon_20171220;

import java.math.BigInteger;
import java.time.LocalDate;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.LocalDateAdapter;


/**
 * Binds Metryczka, the metadata block that opens the form. It holds sender and recipient codes,
 * form symbol, creation date, reporting period, report number, statement number and an optional
 * description, written in propOrder sequence. With field access the XML follows the fields, not
 * the accessors. POLONFAG holds one instance as its first child.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"nadawca", "odbiorca", "symbolFormularza", "dataUtworzenia", "zaOkres", "numerRaportu", "numerSprawozdania", "opis"})
@XmlRootElement(name = "Metryczka")
public class Metryczka {

    @XmlElement(name = "Nadawca", required = true)
    protected Nadawca nadawca;
    @XmlElement(name = "Odbiorca", required = true)
    protected Odbiorca odbiorca;
    @XmlElement(name = "Symbol-formularza", required = true)
    protected String symbolFormularza;
    // Goes through LocalDateAdapter and is declared as xs:date. It holds a calendar date only, so
    // no time of day is recorded.
    @XmlElement(name = "Data-utworzenia", required = true)
    @XmlJavaTypeAdapter(LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dataUtworzenia;
    // Uses the ZaOkres class of this same package. A null value omits the whole Za-okres block.
    @XmlElement(name = "Za-okres", required = true)
    protected ZaOkres zaOkres;
    // Integer of any size, written as decimal digits. A null value leaves Numer-raportu out.
    @XmlElement(name = "Numer-raportu", required = true)
    protected BigInteger numerRaportu;
    // Primitive long, so it is always written, even if never set: a fresh Metryczka produces
    // Numer-sprawozdania with 0. With this type the element can never be left out of the XML.
    @XmlElement(name = "Numer-sprawozdania")
    protected long numerSprawozdania;
    // Optional description. A null value writes no Opis element.
    @XmlElement(name = "Opis")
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

    public LocalDate getDataUtworzenia() {
        return dataUtworzenia;
    }

    public void setDataUtworzenia(LocalDate value) {
        this.dataUtworzenia = value;
    }

    public ZaOkres getZaOkres() {
        return zaOkres;
    }

    public void setZaOkres(ZaOkres value) {
        this.zaOkres = value;
    }

    public BigInteger getNumerRaportu() {
        return numerRaportu;
    }

    public void setNumerRaportu(BigInteger value) {
        this.numerRaportu = value;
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
