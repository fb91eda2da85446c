/*
 * Binds Część_A of the second report version. It holds a repeated list of Wydatki-i-świadczenia
 * rows, each keyed by a Pozycja ID, and an Opis attribute with built-in default text.
 */
package pl.ixranix.alimenty.sprawozdanie.wer2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "wydatkiIŚwiadczenia"
})
@XmlRootElement(name = "Część_A")
public class CzęśćA {

    @XmlElement(name = "Wydatki-i-świadczenia", required = true)
    protected List<CzęśćA.WydatkiIŚwiadczenia> wydatkiIŚwiadczenia;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    // Created on first use and returned live, not as a copy. With no setter, callers add rows to
    // this list, and JAXB writes them in list order.
    public List<CzęśćA.WydatkiIŚwiadczenia> getWydatkiIŚwiadczenia() {
        if (wydatkiIŚwiadczenia == null) {
            wydatkiIŚwiadczenia = new ArrayList<CzęśćA.WydatkiIŚwiadczenia>();
        }
        return this.wydatkiIŚwiadczenia;
    }

    public String getOpis() {
        // Only Java callers see this fallback. JAXB reads the field, so a null opis is omitted
        // from the written XML.
        if (opis == null) {
            return "Wydatki na świadczenia z funduszu alimentacyjnego poniesione ze środków budżetu państwa, liczba wypłaconych świadczeń oraz informacje na temat prowadzonych postępowań egzekucyjnych";
        } else {
            return opis;
        }
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    // The superclass is named with its package because inside CzęśćA the simple name means this
    // nested class, and a class cannot extend itself.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class WydatkiIŚwiadczenia
            extends pl.ixranix.alimenty.sprawozdanie.wer2.WydatkiIŚwiadczenia {

        /**
         * As an XML ID, the value must be unique across the whole document.
         */
        @XmlAttribute(name = "Pozycja", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        protected String pozycja;

        public String getPozycja() {
            return pozycja;
        }

        public void setPozycja(String value) {
            this.pozycja = value;
        }

    }

}
