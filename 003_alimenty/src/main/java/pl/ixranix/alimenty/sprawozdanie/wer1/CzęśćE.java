/*
 * Binds Część_E, a required list of Wykonanie-miesięczne rows with a part-level Opis that has a
 * built-in default. The rows extend LiczbaLubObsada, as the second list of Część_D does, and add
 * only a Pozycja XML ID.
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
    "wykonanieMiesięczne"
})
@XmlRootElement(name = "Część_E")
public class CzęśćE {

    @XmlElement(name = "Wykonanie-miesięczne", required = true)
    protected List<WykonanieMiesięczne> wykonanieMiesięczne;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    // Returns the stored list, creating it on the first call. An unmarshalled part and a freshly
    // built one are therefore filled the same way.
    public List<WykonanieMiesięczne> getWykonanieMiesięczne() {
        if (wykonanieMiesięczne == null) {
            wykonanieMiesięczne = new ArrayList<WykonanieMiesięczne>();
        }
        return this.wykonanieMiesięczne;
    }

    // setOpis(null) restores the default on read.
    public String getOpis() {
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
        extends LiczbaLubObsada
    {

        /**
         * XmlID: IDs share one space for the whole document, so this value must not match a
         * Pozycja in any other part.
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
