/*
 * Models one report row with cumulative expenditure as BigDecimal and cumulative benefit counts as
 * int, each split into month one, months one to two, and a wrapper for months one to three that
 * holds the quarter total in a razem element. The row's description and its optional list of
 * component rows travel as attributes. JAXB fills and writes the fields directly in propOrder
 * order. An outer object is built by setting a WydanoNarastająco and a LiczbaNarastająco, and each
 * of them needs its own third-month wrapper object set.
 */
package pl.ixranix.alimenty.sprawozdanie.wer2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wydatki (złote z groszami) i liczba świadczeń narastająco za jeden, dwa i trzy miesiące kwartału;
 * przy trzech miesiącach także razem za kwartał. Składniki wskazują pozycje, z których wiersz jest
 * sumą.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Wydatki-i-świadczenia", propOrder = {
    "wydatkiNarastająco",
    "liczbaŚwiadczeń"
})
public class WydatkiIŚwiadczenia {

    @XmlElement(name = "Wydatki-narastająco", required = true)
    protected WydanoNarastająco wydatkiNarastająco;
    // Because the element is both required and nillable, a null here is written as an empty
    // element marked xsi:nil instead of being dropped. Such an element reads back as null, so
    // callers must check for null before reading the counts.
    @XmlElement(name = "Liczba-świadczeń", required = true, nillable = true)
    protected LiczbaNarastająco liczbaŚwiadczeń;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;
    // This is an IDREFS attribute. On writing, each listed object contributes the value of its
    // @XmlID property, and the values are joined by spaces; on reading, each ID is resolved to the
    // object in the same document that carries it.
    @XmlAttribute(name = "Składniki")
    @XmlIDREF
    @XmlSchemaType(name = "IDREFS")
    protected List<Object> składniki;

    public WydanoNarastająco getWydatkiNarastająco() {
        return wydatkiNarastająco;
    }

    public void setWydatkiNarastająco(WydanoNarastająco value) {
        this.wydatkiNarastająco = value;
    }

    public LiczbaNarastająco getLiczbaŚwiadczeń() {
        return liczbaŚwiadczeń;
    }

    public void setLiczbaŚwiadczeń(LiczbaNarastająco value) {
        this.liczbaŚwiadczeń = value;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    // Returns the live list, which it creates empty on the first call so the result is never null.
    // There is no setter, so callers add or remove references on the returned list, and the next
    // marshal picks up those changes.
    public List<Object> getSkładniki() {
        if (składniki == null) {
            składniki = new ArrayList<Object>();
        }
        return this.składniki;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "Wydano-narastająco", propOrder = {
        "pierwszyMiesiąc",
        "dwaMiesiące",
        "trzyMiesiące"
    })
    public static class WydanoNarastająco {

        @XmlElement(name = "Pierwszy-miesiąc", required = true)
        protected BigDecimal pierwszyMiesiąc;
        @XmlElement(name = "Dwa-miesiące", required = true)
        protected BigDecimal dwaMiesiące;
        // The third cumulative figure is wrapped in WydanoKwartalnie, so it appears as a nested
        // razem element instead of a bare number; if the wrapper is null, the element is left out.
        @XmlElement(name = "Trzy-miesiące", required = true)
        protected WydanoKwartalnie trzyMiesiące;

        public BigDecimal getPierwszyMiesiąc() {
            return pierwszyMiesiąc;
        }

        public void setPierwszyMiesiąc(BigDecimal value) {
            this.pierwszyMiesiąc = value;
        }

        public BigDecimal getDwaMiesiące() {
            return dwaMiesiące;
        }

        public void setDwaMiesiące(BigDecimal value) {
            this.dwaMiesiące = value;
        }

        public WydanoKwartalnie getTrzyMiesiące() {
            return trzyMiesiące;
        }

        public void setTrzyMiesiące(WydanoKwartalnie value) {
            this.trzyMiesiące = value;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "Wydano-kwartalnie", propOrder = {
        "razem"
    })
    public static class WydanoKwartalnie {

        // No name is given, so the element takes the field's name: razem.
        @XmlElement(required = true)
        protected BigDecimal razem;

        public BigDecimal getRazem() {
            return razem;
        }

        public void setRazem(BigDecimal value) {
            this.razem = value;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "Liczba-narastająco", propOrder = {
        "pierwszyMiesiąc",
        "dwaMiesiące",
        "trzyMiesiące"
    })
    public static class LiczbaNarastająco {

        // As a primitive int, each count is always written and reads back as 0 when absent, so an
        // unset count cannot be told apart from zero.
        @XmlElement(name = "Pierwszy-miesiąc")
        @XmlSchemaType(name = "integer")
        protected int pierwszyMiesiąc;
        @XmlElement(name = "Dwa-miesiące")
        @XmlSchemaType(name = "integer")
        protected int dwaMiesiące;
        @XmlElement(name = "Trzy-miesiące", required = true)
        protected LiczbaKwartalnie trzyMiesiące;

        public int getPierwszyMiesiąc() {
            return pierwszyMiesiąc;
        }

        public void setPierwszyMiesiąc(int value) {
            this.pierwszyMiesiąc = value;
        }

        public int getDwaMiesiące() {
            return dwaMiesiące;
        }

        public void setDwaMiesiące(int value) {
            this.dwaMiesiące = value;
        }

        public LiczbaKwartalnie getTrzyMiesiące() {
            return trzyMiesiące;
        }

        public void setTrzyMiesiące(LiczbaKwartalnie value) {
            this.trzyMiesiące = value;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "Liczba-kwartalnie", propOrder = {
        "razem"
    })
    public static class LiczbaKwartalnie {

        @XmlElement
        @XmlSchemaType(name = "integer")
        protected int razem;

        public int getRazem() {
            return razem;
        }

        public void setRazem(int value) {
            this.razem = value;
        }

    }

}
