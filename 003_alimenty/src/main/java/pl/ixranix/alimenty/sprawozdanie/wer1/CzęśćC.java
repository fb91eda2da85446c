/*
 * Binds Część_C, a required list of Odzyskano-narastająco rows and an Opis attribute that reads as
 * a default description while unset. Each row extends the package-level OdzyskanoNarastająco and
 * adds Opis and Pozycja. Pozycja is an XML ID, so another element can reference a row by it.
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
    "odzyskanoNarastająco"
})
@XmlRootElement(name = "Część_C")
public class CzęśćC {

    @XmlElement(name = "Odzyskano-narastająco", required = true)
    protected List<OdzyskanoNarastająco> odzyskanoNarastająco;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    // Never returns null. The first call stores a new empty list, which callers then fill in place
    // because there is no setter.
    public List<OdzyskanoNarastająco> getOdzyskanoNarastająco() {
        if (odzyskanoNarastająco == null) {
            odzyskanoNarastająco = new ArrayList<OdzyskanoNarastająco>();
        }
        return this.odzyskanoNarastająco;
    }

    // The default applies only to reads through this getter. The stored field stays null until
    // setOpis is called.
    public String getOpis() {
        if (opis == null) {
            return "Informacje na temat zwrotu nienależnie pobranych świadczeń z funduszu alimentacyjnego oraz niepodjętych świadczeń";
        } else {
            return opis;
        }
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    // The superclass is fully qualified because this nested class has the same simple name as the
    // package-level class it extends.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class OdzyskanoNarastająco
        extends pl.ixranix.alimenty.sprawozdanie.wer1.OdzyskanoNarastająco
    {

        @XmlAttribute(name = "Opis", required = true)
        protected String opis;
        /**
         * The value is collapsed before use as an ID, so ' 3 ' and '3' resolve to the same ID.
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
