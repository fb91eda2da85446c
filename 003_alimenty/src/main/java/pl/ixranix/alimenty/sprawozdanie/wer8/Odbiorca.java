/*
 * Binds the "Odbiorca" element: its text becomes value and its required "Kod-TERYT" attribute
 * becomes kodTERYT, as in <Odbiorca Kod-TERYT="x">name</Odbiorca>.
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
@XmlRootElement(name = "Odbiorca")
public class Odbiorca {

    // Holds the element's text rather than a child element; on unmarshal the ends are trimmed and
    // inner whitespace runs collapse to one space.
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    // No adapter is applied here, so the attribute text is stored exactly as read.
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
