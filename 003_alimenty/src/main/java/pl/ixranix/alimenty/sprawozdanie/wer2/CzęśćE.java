/*
 * Binds Część_E of the second report version. It holds a repeated list of Wykonanie-miesięczne
 * rows and an Opis attribute with default text. Each row has a Pozycja ID and, through Składniki,
 * may reference other objects that carry an XML ID.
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
        "wykonanieMiesięczne"
})
@XmlRootElement(name = "Część_E")
public class CzęśćE {

    @XmlElement(name = "Wykonanie-miesięczne", required = true)
    protected List<CzęśćE.WykonanieMiesięczne> wykonanieMiesięczne;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    // Created on first use and returned live, so callers add rows here.
    public List<CzęśćE.WykonanieMiesięczne> getWykonanieMiesięczne() {
        if (wykonanieMiesięczne == null) {
            wykonanieMiesięczne = new ArrayList<CzęśćE.WykonanieMiesięczne>();
        }
        return this.wykonanieMiesięczne;
    }

    public String getOpis() {
        // The default reaches Java callers only, because JAXB reads the field.
        if (opis == null) {
            return "Informacja na temat prowadzonych postępowań w sprawie przyznania świadczeń z funduszu alimentacyjnego";
        } else {
            return opis;
        }
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class WykonanieMiesięczne
            extends LiczbaLubObsada {

        @XmlAttribute(name = "Pozycja", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        protected String pozycja;
        @XmlAttribute(name = "Składniki")
        @XmlIDREF
        @XmlSchemaType(name = "IDREFS")
        protected List<Object> składniki;

        public String getPozycja() {
            return pozycja;
        }

        public void setPozycja(String value) {
            this.pozycja = value;
        }

        /**
         * Returned live, so callers add the referenced row objects here rather than their ID
         * strings.
         */
        public List<Object> getSkładniki() {
            if (składniki == null) {
                składniki = new ArrayList<Object>();
            }
            return this.składniki;
        }

    }

}
