/*
 * Maps part G of the wer1 form to and from XML: a root element Część_G with a required Opis
 * attribute and a sequence of Działania entries. Each entry holds a Podjęte value of type
 * WykonanieLiczby, a Skuteczne count that may be nil, and the attributes Opis and Pozycja, the
 * second acting as an XML ID. Entries are added through the live list that getDziałania returns,
 * since the list has no setter.
 */
package pl.ixranix.alimenty.sprawozdanie.wer1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Część G: działania podjęte miesięcznie i liczba skutecznych, wiersze G_1 ... G_n.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "działania"
})
@XmlRootElement(name = "Część_G")
public class CzęśćG {

    @XmlElement(name = "Działania", required = true)
    protected List<Działania> działania;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    // Creates the list on the first call and returns the field itself, so callers add, remove or
    // reorder entries through it; with FIELD access, JAXB fills this same field when
    // unmarshalling.
    public List<Działania> getDziałania() {
        if (działania == null) {
            działania = new ArrayList<Działania>();
        }
        return this.działania;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "podjęte",
        "skuteczne"
    })
    public static class Działania {

        @XmlElement(name = "Podjęte", required = true)
        protected WykonanieLiczby podjęte;
        // Pusty (nil), gdy liczby skutecznych działań nie podano.
        @XmlElement(name = "Skuteczne", required = true, type = Integer.class, nillable = true)
        @XmlSchemaType(name = "integer")
        protected Integer skuteczne;
        @XmlAttribute(name = "Opis", required = true)
        protected String opis;
        // CollapsedStringAdapter trims the value and collapses inner whitespace runs to one space,
        // so " G_1 " is stored as "G_1"; as an @XmlID, the value must be unique within the
        // document.
        @XmlAttribute(name = "Pozycja", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        protected String pozycja;

        public WykonanieLiczby getPodjęte() {
            return podjęte;
        }

        public void setPodjęte(WykonanieLiczby value) {
            this.podjęte = value;
        }

        public Integer getSkuteczne() {
            return skuteczne;
        }

        public void setSkuteczne(Integer value) {
            this.skuteczne = value;
        }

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

    }

}
