/*
 * Binds Część_B, a required list of Należności-narastająco rows plus an Opis attribute with a
 * built-in default. Each row extends KwotyNarastająco and adds its own Opis and a Pozycja that
 * serves as an XML ID. Pozycja values must therefore be unique across the whole unmarshalled
 * document, not only within this part.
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
    protected List<NależnościNarastająco> należnościNarastająco;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    // Creates the list lazily. The returned list is the stored one, so changes to it change what
    // is marshalled.
    public List<NależnościNarastająco> getNależnościNarastająco() {
        if (należnościNarastająco == null) {
            należnościNarastająco = new ArrayList<NależnościNarastająco>();
        }
        return this.należnościNarastająco;
    }

    // Returns the default text only while opis is null, so setOpis(null) brings the default back.
    public String getOpis() {
        if (opis == null) {
            return "Informacje na temat należności z tytułu nienależnie pobranych świadczeń z funduszu alimentacyjnego";
        } else {
            return opis;
        }
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class NależnościNarastająco
        extends KwotyNarastająco
    {

        /**
         * The row-level Opis has no default. Unlike the part's getter, this one returns null when
         * the attribute was absent.
         */
        @XmlAttribute(name = "Opis", required = true)
        protected String opis;
        /**
         * XmlID makes this the key that IDREF fields, such as Składniki in Część_F, resolve
         * against, so it must be unique.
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
