/*
 * Binds Część_C of the second report version. It holds a repeated list of Odzyskano-narastająco
 * rows and an Opis attribute with built-in default text. Each row adds its own Opis and a Pozycja
 * ID to the top-level OdzyskanoNarastająco it extends.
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
        "odzyskanoNarastająco"
})
@XmlRootElement(name = "Część_C")
public class CzęśćC {

    @XmlElement(name = "Odzyskano-narastająco", required = true)
    protected List<CzęśćC.OdzyskanoNarastająco> odzyskanoNarastająco;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    // Created on first use and returned live, so callers add rows here. JAXB writes them in list
    // order.
    public List<CzęśćC.OdzyskanoNarastająco> getOdzyskanoNarastająco() {
        if (odzyskanoNarastająco == null) {
            odzyskanoNarastająco = new ArrayList<CzęśćC.OdzyskanoNarastająco>();
        }
        return this.odzyskanoNarastająco;
    }

    public String getOpis() {
        // The default text reaches Java callers only. JAXB reads the field directly and leaves a
        // null Opis out of the output.
        if (opis == null) {
            return "Informacje na temat zwrotu nienależnie pobranych świadczeń z funduszu alimentacyjnego oraz niepodjętych świadczeń";
        } else {
            return opis;
        }
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    // The superclass is named with its package because inside CzęśćC the simple name
    // OdzyskanoNarastająco means this nested class, and self-extension would not compile.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class OdzyskanoNarastająco
            extends pl.ixranix.alimenty.sprawozdanie.wer2.OdzyskanoNarastająco {

        /**
         * Has no default, unlike the part's Opis, so an unset row description stays null.
         */
        @XmlAttribute(name = "Opis", required = true)
        protected String opis;
        /**
         * Whitespace is collapsed on reading. As an XML ID, the value must not repeat anywhere in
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
