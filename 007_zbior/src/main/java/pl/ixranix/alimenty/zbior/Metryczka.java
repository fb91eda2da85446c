package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Root element. The empty propOrder makes its children unordered, so on input they may appear in
 * any order, each at most once.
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
    @XmlElement(name = "Za-okres", required = true)
    protected ZaOkres zaOkres;
    // Primitive long: always written, and a missing element reads back as 0.
    @XmlElement(name = "Numer-Wersji-Zbioru-Centralnego")
    protected long numerWersjiZbioruCentralnego;
    // NormalizedStringAdapter replaces each tab, carriage return and line feed with a space on
    // input but trims nothing, so "a\tb\n" reads as "a b ". Optional; null leaves the element out.
    @XmlElement(name = "Opis")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String opis;

    /**
     * Pobiera wartość pola nadawca.
     *
     * @return possible object is {@link Nadawca }
     *
     */
    public Nadawca getNadawca() {
        return nadawca;
    }

    /**
     * Ustawia wartość pola nadawca.
     *
     * @param value allowed object is {@link Nadawca }
     *
     */
    public void setNadawca(Nadawca value) {
        this.nadawca = value;
    }

    /**
     * Pobiera wartość pola odbiorca.
     *
     * @return possible object is {@link Odbiorca }
     *
     */
    public Odbiorca getOdbiorca() {
        return odbiorca;
    }

    /**
     * Ustawia wartość pola odbiorca.
     *
     * @param value allowed object is {@link Odbiorca }
     *
     */
    public void setOdbiorca(Odbiorca value) {
        this.odbiorca = value;
    }

    /**
     * Pobiera wartość pola zaOkres.
     *
     * @return possible object is {@link ZaOkres }
     *
     */
    public ZaOkres getZaOkres() {
        return zaOkres;
    }

    /**
     * Ustawia wartość pola zaOkres.
     *
     * @param value allowed object is {@link ZaOkres }
     *
     */
    public void setZaOkres(ZaOkres value) {
        this.zaOkres = value;
    }

    /**
     * Pobiera wartość pola numerWersjiZbioruCentralnego.
     *
     */
    public long getNumerWersjiZbioruCentralnego() {
        return numerWersjiZbioruCentralnego;
    }

    /**
     * Ustawia wartość pola numerWersjiZbioruCentralnego.
     *
     */
    public void setNumerWersjiZbioruCentralnego(long value) {
        this.numerWersjiZbioruCentralnego = value;
    }

    /**
     * Pobiera wartość pola opis.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOpis() {
        return opis;
    }

    /**
     * Ustawia wartość pola opis.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOpis(String value) {
        this.opis = value;
    }

}
