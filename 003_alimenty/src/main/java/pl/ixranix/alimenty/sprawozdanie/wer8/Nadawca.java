/*
 * Maps the root element Nadawca: its text content goes into value and its required Kod-TERYT
 * attribute goes into kodTERYT.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "Nadawca")
public class Nadawca {

    // With @XmlValue, the class may carry no child elements, and incoming text is
    // whitespace-collapsed before it is stored.
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    // Unlike the element text, the attribute has no whitespace adapter.
    @XmlAttribute(name = "Kod-TERYT", required = true)
    protected String kodTERYT;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKodTERYT() {
        return kodTERYT;
    }

    public void setKodTERYT(String value) {
        this.kodTERYT = value;
    }

}
