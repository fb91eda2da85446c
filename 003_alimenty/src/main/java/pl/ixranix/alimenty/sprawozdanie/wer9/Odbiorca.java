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
 * <p>Java class for anonymous complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>token">
 *       &lt;attribute name="Kod-TERYT" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"value"})
@XmlRootElement(name = "Odbiorca")
public class Odbiorca {

    // @XmlValue maps this string to the element's text. A class with an @XmlValue field may carry
    // attributes but no child elements, so adding an @XmlElement field here makes context creation
    // fail. The text is trimmed and whitespace-collapsed on reading.
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    // Written as the Kod-TERYT attribute. When null, the attribute is left out rather than
    // rejected.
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
