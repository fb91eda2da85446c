package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Wydatki-dziesietne-i-liczby-kw-narast", propOrder = {"wydatkiNarastająco",
        "liczbaŚwiadczeń"})
@XmlSeeAlso({Część_A2.A2_1.class})
public class WydatkiDziesietneILiczbyKwNarast {

    @XmlElement(name = "Wydatki-narastaj\u0105co", required = true)
    protected KwotyDziesietneKwNarast wydatkiNarastająco;
    @XmlElement(name = "Liczba-\u015bwiadcze\u0144", required = true)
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
