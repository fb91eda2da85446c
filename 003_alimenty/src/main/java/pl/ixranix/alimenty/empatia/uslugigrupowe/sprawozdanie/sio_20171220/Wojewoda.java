/*
 * Binds the Wojewoda element, whose text content is the value and whose two required attributes
 * carry a location code and a numeric NTS code. The text and the location code are collapsed on
 * unmarshalling, so surrounding spaces or line breaks in the XML do not reach callers.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220;

import java.math.BigInteger;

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
@XmlRootElement(name = "Wojewoda")
public class Wojewoda {

    // XmlValue maps the element's text, not a child element, to this field. A class using XmlValue
    // can otherwise hold only attributes.
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    @XmlAttribute(name = "Kod-lokalizacji", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodLokalizacji;
    // BigInteger keeps the NTS code exact at any length. Leading zeros in the XML are lost when
    // parsed, so 012 becomes 12.
    @XmlAttribute(name = "Kod-NTS", required = true)
    protected BigInteger kodNTS;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKodLokalizacji() {
        return kodLokalizacji;
    }

    public void setKodLokalizacji(String value) {
        this.kodLokalizacji = value;
    }

    public BigInteger getKodNTS() {
        return kodNTS;
    }

    public void setKodNTS(BigInteger value) {
        this.kodNTS = value;
    }
}
