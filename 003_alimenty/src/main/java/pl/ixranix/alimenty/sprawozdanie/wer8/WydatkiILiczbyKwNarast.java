/*
 * Binds the named schema type "Wydatki-i-liczby-kw-narast": a required KwotyKwNarast element, then
 * a required LiczbyKwNarast element. It differs from WydatkiDziesietneILiczbyKwNarast only in the
 * type of the first element.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Wydatki-i-liczby-kw-narast", propOrder = {
    "wydatkiNarastająco",
    "liczbaŚwiadczeń"
})
@XmlSeeAlso({
    // Pulls Część_A1.A1_1 into the JAXB context together with this class.
    Część_A1.A1_1.class
})
public class WydatkiILiczbyKwNarast {

    // The element names match those of the decimal variant, so the two types differ in content,
    // not in their tags.
    @XmlElement(name = "Wydatki-narastająco", required = true)
    protected KwotyKwNarast wydatkiNarastająco;
    @XmlElement(name = "Liczba-świadczeń", required = true)
    protected LiczbyKwNarast liczbaŚwiadczeń;

    public KwotyKwNarast getWydatkiNarastająco() {
        return wydatkiNarastająco;
    }

    public void setWydatkiNarastająco(KwotyKwNarast value) {
        this.wydatkiNarastająco = value;
    }

    public LiczbyKwNarast getLiczbaŚwiadczeń() {
        return liczbaŚwiadczeń;
    }

    public void setLiczbaŚwiadczeń(LiczbyKwNarast value) {
        this.liczbaŚwiadczeń = value;
    }

}
