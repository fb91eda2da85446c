/*
 * Binds Część_D of the second report version. It holds two repeated lists and an Opis attribute
 * with default text. Following propOrder, all Finansowanie-lub-koszty rows are written before all
 * Osób-obsługi-lub-etatów rows, whatever order the caller filled them in. Finance rows add an Opis
 * and a Pozycja ID to KwotyNarastająco, while staff rows add only a Pozycja ID to LiczbaLubObsada.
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
        "finansowanieLubKoszty",
        "osóbObsługiLubEtatów"
})
@XmlRootElement(name = "Część_D")
public class CzęśćD {

    @XmlElement(name = "Finansowanie-lub-koszty", required = true)
    protected List<CzęśćD.FinansowanieLubKoszty> finansowanieLubKoszty;
    @XmlElement(name = "Osób-obsługi-lub-etatów", required = true)
    protected List<CzęśćD.OsóbObsługiLubEtatów> osóbObsługiLubEtatów;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    // Created on first use and returned live, so callers add finance rows here.
    public List<CzęśćD.FinansowanieLubKoszty> getFinansowanieLubKoszty() {
        if (finansowanieLubKoszty == null) {
            finansowanieLubKoszty = new ArrayList<CzęśćD.FinansowanieLubKoszty>();
        }
        return this.finansowanieLubKoszty;
    }

    // A separate live list, created the same way. Filling it does not touch the finance rows.
    public List<CzęśćD.OsóbObsługiLubEtatów> getOsóbObsługiLubEtatów() {
        if (osóbObsługiLubEtatów == null) {
            osóbObsługiLubEtatów = new ArrayList<CzęśćD.OsóbObsługiLubEtatów>();
        }
        return this.osóbObsługiLubEtatów;
    }

    public String getOpis() {
        // The default text reaches Java callers only, since JAXB reads the field and omits a null
        // attribute.
        if (opis == null) {
            return "Informacje na temat kosztów obsługi";
        } else {
            return opis;
        }
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    // Each finance row has its own Opis, with no default, separate from the part's Opis.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class FinansowanieLubKoszty
            extends KwotyNarastająco {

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

    // Unlike the finance rows, staff rows carry no Opis of their own.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class OsóbObsługiLubEtatów
            extends LiczbaLubObsada {

        /**
         * These IDs share one namespace with the finance rows' Pozycja, so the same value may not
         * appear in both lists.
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
