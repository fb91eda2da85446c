/*
 * Binds Część_A, a list of Wydatki-i-świadczenia rows with a required Opis attribute. No list
 * setter exists, so rows reach the list in two ways: JAXB fills the field on unmarshalling, or
 * callers add to the live list returned by the getter. Each row's Pozycja is an XML ID and must be
 * unique within the document.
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
    "wydatkiIŚwiadczenia"
})
@XmlRootElement(name = "Część_A")
public class CzęśćA {

    @XmlElement(name = "Wydatki-i-świadczenia", required = true)
    protected List<WydatkiIŚwiadczenia> wydatkiIŚwiadczenia;
    @XmlAttribute(name = "Opis", required = true)
    protected String opis;

    // Creates the list on the first call and returns that same instance afterwards, so callers add
    // rows to it directly. The result is never null.
    public List<WydatkiIŚwiadczenia> getWydatkiIŚwiadczenia() {
        if (wydatkiIŚwiadczenia == null) {
            wydatkiIŚwiadczenia = new ArrayList<WydatkiIŚwiadczenia>();
        }
        return this.wydatkiIŚwiadczenia;
    }

    // Falls back to the default description while the field is null, but the field itself stays
    // null. With field access, marshalling reads the field, so the default is not written out
    // unless it is set.
    public String getOpis() {
        if (opis == null) {
            return "Wydatki na świadczenia z funduszu alimentacyjnego poniesione ze środków budżetu państwa oraz liczba wypłaconych świadczeń";
        } else {
            return opis;
        }
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    // The nested class has the same name as the package-level WydatkiIŚwiadczenia and shadows it,
    // so the superclass has to be fully qualified.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class WydatkiIŚwiadczenia
        extends pl.ixranix.alimenty.sprawozdanie.wer1.WydatkiIŚwiadczenia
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
