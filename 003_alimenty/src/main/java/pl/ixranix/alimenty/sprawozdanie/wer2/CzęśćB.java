/*
 * Binds Część_B of the second report version. It holds a repeated list of Należności-narastająco
 * rows and an Opis attribute with built-in default text. Each row adds its own Opis and a Pozycja
 * ID to what KwotyNarastająco holds.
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
        "należnościNarastająco"
})
@XmlRootElement(name = "Część_B")
public class CzęśćB {

    @XmlElement(name = "Należności-narastająco", required = true)
    protected List<CzęśćB.NależnościNarastająco> należnościNarastająco;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    // Created on first use and returned live. Rows added to it are written in insertion order, and
    // an empty list writes no rows.
    public List<CzęśćB.NależnościNarastająco> getNależnościNarastająco() {
        if (należnościNarastająco == null) {
            należnościNarastająco = new ArrayList<CzęśćB.NależnościNarastająco>();
        }
        return this.należnościNarastająco;
    }

    public String getOpis() {
        // A null value falls back to fixed text for Java callers only, since JAXB reads the field
        // and omits a null attribute.
        if (opis == null) {
            return "Informacje na temat należności z tytułu nienależnie pobranych świadczeń z funduszu alimentacyjnego";
        } else {
            return opis;
        }
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    // The row's own Opis is separate from the part's Opis and has no default, so an unset row
    // description stays null.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class NależnościNarastająco
            extends KwotyNarastająco {

        @XmlAttribute(name = "Opis", required = true)
        protected String opis;
        /**
         * Collapsed on reading, so " 1 " becomes "1". The value must be unique among all IDs in
         * the document.
         */
        @XmlAttribute(name = "Pozycja", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        protected String pozycja;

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
