/*
 * Binds Część_F, a required list of Miesięcznie-liczba rows with a part-level Opis default. Each
 * row extends WykonanieLiczby and adds an Opis, a Pozycja XML ID and an optional Składniki, which
 * is a list of references to other objects by their Pozycja IDs. On unmarshalling, JAXB resolves
 * those IDs to the referenced objects, which may be rows from any part of the same document. On
 * marshalling, it writes each referenced object's ID back.
 */
package pl.ixranix.alimenty.sprawozdanie.wer1;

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
    protected List<MiesięcznieLiczba> miesięcznieLiczba;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    public List<MiesięcznieLiczba> getMiesięcznieLiczba() {
        if (miesięcznieLiczba == null) {
            miesięcznieLiczba = new ArrayList<MiesięcznieLiczba>();
        }
        return this.miesięcznieLiczba;
    }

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
        extends WykonanieLiczby
    {

        @XmlAttribute(name = "Opis", required = true)
        protected String opis;
        @XmlAttribute(name = "Pozycja", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        protected String pozycja;
        /**
         * IDREFS with List<Object> means the attribute holds space-separated IDs: Składniki="3 4"
         * becomes two objects whose Pozycja values are 3 and 4. Marshalling needs every referenced
         * object to carry an XmlID, which all row types in these parts do.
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

        /**
         * Created lazily, so an absent attribute yields an empty list rather than null. Callers
         * therefore cannot tell an omitted Składniki from an empty one.
         */
        public List<Object> getSkładniki() {
            if (składniki == null) {
                składniki = new ArrayList<Object>();
            }
            return this.składniki;
        }

    }

}
