package pl.ixranix.alimenty.sprawozdanie.wer4;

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
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "value"
})
@XmlRootElement(name = "Odbiorca")
public class Odbiorca {

    // @XmlValue makes this string the element's text, so the class can carry attributes but no
    // child elements. The text is whitespace-collapsed when reading and written unchanged.
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    // There is no adapter, so the attribute is read exactly as given, without the trimming applied
    // to the text. A null value omits the attribute despite required = true.
    @XmlAttribute(name = "Kod-TERYT", required = true)
    protected String kodTERYT;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the kodTERYT property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getKodTERYT() {
        return kodTERYT;
    }

    /**
     * Sets the value of the kodTERYT property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setKodTERYT(String value) {
        this.kodTERYT = value;
    }

}
