/*
 * Maps the root XML element Nadawca through JAXB field access: the element's text becomes value
 * and its Kod-TERYT attribute becomes kodTERYT, with plain getters and setters.
 */
package pl.ixranix.alimenty.sprawozdanie.wer5;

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

    // CollapsedStringAdapter trims the text and turns each run of whitespace into one space, so "
    // Urząd   Gminy " reads as "Urząd Gminy".
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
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
