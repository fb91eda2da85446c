/*
 * Binds Część_D, which holds two row lists written in propOrder. First come
 * Finansowanie-lub-koszty rows, which extend KwotyNarastająco and carry Opis and Pozycja. Then
 * come Osób-obsługi-lub-etatów rows, which extend LiczbaLubObsada and carry only Pozycja. Both
 * lists are created lazily by their getters, and the part's Opis falls back to a built-in text
 * while unset. Pozycja in both row types is an XML ID, so values must not repeat between the two
 * lists or with other parts of the same document.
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

/**
 * This order fixes the element order in the XML: every Finansowanie-lub-koszty row precedes every
 * Osób-obsługi-lub-etatów row, whatever order the rows were added in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "finansowanieLubKoszty",
    "osóbObsługiLubEtatów"
})
@XmlRootElement(name = "Część_D")
public class CzęśćD {

    @XmlElement(name = "Finansowanie-lub-koszty", required = true)
    protected List<FinansowanieLubKoszty> finansowanieLubKoszty;
    @XmlElement(name = "Osób-obsługi-lub-etatów", required = true)
    protected List<OsóbObsługiLubEtatów> osóbObsługiLubEtatów;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    // Created lazily and returned live. Adding to this list is the only way to supply rows.
    public List<FinansowanieLubKoszty> getFinansowanieLubKoszty() {
        if (finansowanieLubKoszty == null) {
            finansowanieLubKoszty = new ArrayList<FinansowanieLubKoszty>();
        }
        return this.finansowanieLubKoszty;
    }

    public List<OsóbObsługiLubEtatów> getOsóbObsługiLubEtatów() {
        if (osóbObsługiLubEtatów == null) {
            osóbObsługiLubEtatów = new ArrayList<OsóbObsługiLubEtatów>();
        }
        return this.osóbObsługiLubEtatów;
    }

    // The default text comes only from this getter; the field stays null.
    public String getOpis() {
        if (opis == null) {
            return "Informacje na temat kosztów obsługi";
        } else {
            return opis;
        }
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class FinansowanieLubKoszty
        extends KwotyNarastająco
    {

        @XmlAttribute(name = "Opis", required = true)
        protected String opis;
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
    // Takes its values from LiczbaLubObsada and adds only the Pozycja ID. Unlike
    // FinansowanieLubKoszty, it has no row-level Opis.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class OsóbObsługiLubEtatów
        extends LiczbaLubObsada
    {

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
