/*
 * Wraps one described row whose monthly figures come either as whole counts (WykonanieLiczby) or
 * as posts with a fractional part (the nested WykonanieEtaty). JAXB fills whichever element
 * appears on input and writes only the fields that aren't null, so the caller makes the choice,
 * and nothing here stops both from being set. The Opis attribute labels the row.
 */
package pl.ixranix.alimenty.sprawozdanie.wer1;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Jedno z dwojga: liczby miesięcznie albo obsada w etatach miesięcznie; wypełnia się tylko jedno.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Liczba-lub-obsada", propOrder = {
    "miesięcznieLiczba",
    "miesięcznieEtatów"
})
public class LiczbaLubObsada {

    // This is null by default, and while it stays null the Miesięcznie-liczba element is left out
    // of the output.
    @XmlElement(name = "Miesięcznie-liczba")
    protected WykonanieLiczby miesięcznieLiczba;
    @XmlElement(name = "Miesięcznie-etatów")
    protected WykonanieEtaty miesięcznieEtatów;
    // Required in the schema, but a null opis still marshals, just without the attribute.
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    public WykonanieLiczby getMiesięcznieLiczba() {
        return miesięcznieLiczba;
    }

    public void setMiesięcznieLiczba(WykonanieLiczby value) {
        this.miesięcznieLiczba = value;
    }

    public WykonanieEtaty getMiesięcznieEtatów() {
        return miesięcznieEtatów;
    }

    public void setMiesięcznieEtatów(WykonanieEtaty value) {
        this.miesięcznieEtatów = value;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    /**
     * Etaty (z częścią dziesiętną) za każdy z trzech miesięcy kwartału.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "Wykonanie-etaty", propOrder = {
        "pierwszyMiesiąc",
        "drugiMiesiąc",
        "trzeciMiesiąc"
    })
    public static class WykonanieEtaty {

        // BigDecimal keeps the scale that was read in, so "1.50" stays 1.50 and is written back
        // with two decimal places.
        @XmlElement(name = "Pierwszy-miesiąc", required = true)
        protected BigDecimal pierwszyMiesiąc;
        @XmlElement(name = "Drugi-miesiąc", required = true)
        protected BigDecimal drugiMiesiąc;
        @XmlElement(name = "Trzeci-miesiąc", required = true)
        protected BigDecimal trzeciMiesiąc;

        public BigDecimal getPierwszyMiesiąc() {
            return pierwszyMiesiąc;
        }

        public void setPierwszyMiesiąc(BigDecimal value) {
            this.pierwszyMiesiąc = value;
        }

        public BigDecimal getDrugiMiesiąc() {
            return drugiMiesiąc;
        }

        public void setDrugiMiesiąc(BigDecimal value) {
            this.drugiMiesiąc = value;
        }

        public BigDecimal getTrzeciMiesiąc() {
            return trzeciMiesiąc;
        }

        public void setTrzeciMiesiąc(BigDecimal value) {
            this.trzeciMiesiąc = value;
        }

    }

}
