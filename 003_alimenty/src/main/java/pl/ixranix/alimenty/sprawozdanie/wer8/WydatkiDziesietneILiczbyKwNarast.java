/*
 * Binds the named schema type "Wydatki-dziesietne-i-liczby-kw-narast": a required
 * KwotyDziesietneKwNarast element followed by a required LiczbyKwNarast element, always written in
 * that order.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Wydatki-dziesietne-i-liczby-kw-narast", propOrder = {
    "wydatkiNarastająco",
    "liczbaŚwiadczeń"
})
@XmlSeeAlso({
    // Makes JAXB load Część_A2.A2_1 whenever this class is bound, so that type is known when it
    // appears where this one is expected.
    Część_A2.A2_1.class
})
public class WydatkiDziesietneILiczbyKwNarast {

    @XmlElement(name = "Wydatki-narastająco", required = true)
    protected KwotyDziesietneKwNarast wydatkiNarastająco;
    @XmlElement(name = "Liczba-świadczeń", required = true)
    protected LiczbyKwNarast liczbaŚwiadczeń;

    public KwotyDziesietneKwNarast getWydatkiNarastająco() {
        return wydatkiNarastająco;
    }

    public void setWydatkiNarastająco(KwotyDziesietneKwNarast value) {
        this.wydatkiNarastająco = value;
    }

    public LiczbyKwNarast getLiczbaŚwiadczeń() {
        return liczbaŚwiadczeń;
    }

    public void setLiczbaŚwiadczeń(LiczbyKwNarast value) {
        this.liczbaŚwiadczeń = value;
    }

}
