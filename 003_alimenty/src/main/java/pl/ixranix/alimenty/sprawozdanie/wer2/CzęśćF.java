/*
 * Binds the Część_F element of the report with JAXB: a required Opis attribute plus a list of
 * Miesięcznie-liczba rows, each with its own Opis, a Pozycja that serves as its XML ID, and an
 * optional Składniki attribute holding ID references. Field access means JAXB reads and writes the
 * fields directly, so defaults supplied by getters never reach the XML.
 */
package pl.ixranix.alimenty.sprawozdanie.wer2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "miesięcznieLiczba"
})
@XmlRootElement(name = "Część_F")
public class CzęśćF {

    @XmlElement(name = "Miesięcznie-liczba", required = true)
    protected List<CzęśćF.MiesięcznieLiczba> miesięcznieLiczba;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    // Creates the list on first call and returns the live list rather than a copy; callers add
    // rows to it, since there is no setter.
    public List<CzęśćF.MiesięcznieLiczba> getMiesięcznieLiczba() {
        if (miesięcznieLiczba == null) {
            miesięcznieLiczba = new ArrayList<CzęśćF.MiesięcznieLiczba>();
        }
        return this.miesięcznieLiczba;
    }

    // A null field yields a fixed default description, but the field itself stays null, so
    // marshalling such an object leaves out Opis despite required = true.
    public String getOpis() {
        if (opis == null) {
            return "Informacje na temat osób korzystających z funduszu alimentacyjnego oraz dłużników alimentacyjnych";
        } else {
            return opis;
        }
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class MiesięcznieLiczba
            extends WykonanieLiczby {

        @XmlAttribute(name = "Opis", required = true)
        protected String opis;
        /**
         * Whitespace-collapsed ID that Składniki tokens resolve against, so each value should be
         * unique within one document.
         */
        @XmlAttribute(name = "Pozycja", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        protected String pozycja;
        /**
         * On unmarshal, each space-separated token is resolved to the object whose XmlID matches
         * it.
         */
        @XmlAttribute(name = "Składniki")
        @XmlIDREF
        @XmlSchemaType(name = "IDREFS")
        protected List<Object> składniki;

        public String getOpis() {
            return opis;
        }

        public void setOpis(String value) {
            this.opis = value;
        }

        public String getPozycja() {
            return pozycja;
        }

        public void setPozycja(String value) {
            this.pozycja = value;
        }

        public List<Object> getSkładniki() {
            if (składniki == null) {
                składniki = new ArrayList<Object>();
            }
            return this.składniki;
        }

    }

}
