package pl.ixranix.alimenty.sprawozdanie.wer7;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Wydatki-dziesietne-i-liczby-kw-narast complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Wydatki-dziesietne-i-liczby-kw-narast", propOrder = {
        "wydatkiNarastająco",
        "liczbaŚwiadczeń"
})
@XmlSeeAlso({
        // Makes A2_1 known to any JAXBContext that includes this class, so it need not be listed
        // separately.
        Część_A2.A2_1.class
})
public class WydatkiDziesietneILiczbyKwNarast {

    // Same element names as in WydatkiILiczbyKwNarast, but the amounts use KwotyDziesietneKwNarast
    // instead of KwotyKwNarast. Field names must stay equal to the propOrder entries. A null value
    // is omitted despite required = true.
    @XmlElement(name = "Wydatki-narastająco", required = true)
    protected KwotyDziesietneKwNarast wydatkiNarastająco;
    @XmlElement(name = "Liczba-świadczeń", required = true)
    protected LiczbyKwNarast liczbaŚwiadczeń;

    /**
     * Gets the value of the wydatkiNarastająco property.
     *
     * @return possible object is
     * {@link KwotyDziesietneKwNarast }
     */
    public KwotyDziesietneKwNarast getWydatkiNarastająco() {
        return wydatkiNarastająco;
    }

    /**
     * Sets the value of the wydatkiNarastająco property.
     *
     * @param value allowed object is
     *              {@link KwotyDziesietneKwNarast }
     */
    public void setWydatkiNarastająco(KwotyDziesietneKwNarast value) {
        this.wydatkiNarastająco = value;
    }

    /**
     * Gets the value of the liczbaŚwiadczeń property.
     *
     * @return possible object is
     * {@link LiczbyKwNarast }
     */
    public LiczbyKwNarast getLiczbaŚwiadczeń() {
        return liczbaŚwiadczeń;
    }

    /**
     * Sets the value of the liczbaŚwiadczeń property.
     *
     * @param value allowed object is
     *              {@link LiczbyKwNarast }
     */
    public void setLiczbaŚwiadczeń(LiczbyKwNarast value) {
        this.liczbaŚwiadczeń = value;
    }

}
