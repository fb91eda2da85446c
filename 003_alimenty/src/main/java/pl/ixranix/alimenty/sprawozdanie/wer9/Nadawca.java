package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "Nadawca")
public class Nadawca {

    // @XmlValue maps this field to the text content of Nadawca, so the class can have no child
    // elements. The text is collapsed on reading like a token.
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    // Kod-TERYT is a plain String with no adapter, so its whitespace is kept. A null omits the
    // attribute despite required=true.
    @XmlAttribute(name = "Kod-TERYT", required = true)
    protected String kodTERYT;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the kodTERYT property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getKodTERYT() {
        return kodTERYT;
    }

    /**
     * Sets the value of the kodTERYT property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setKodTERYT(String value) {
        this.kodTERYT = value;
    }

}
