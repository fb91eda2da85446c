// Klasa JAXB formularza SIO-FA-G (schemat SIO-FA-G_20171220.xsd), napisana według wywołań generatora sprawozdania.
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;


/**
 * Binds the Gmina element as text content plus two attributes. The value field becomes the element
 * text, and kodLokalizacji and kodNTS become the Kod-lokalizacji and Kod-NTS attributes. Because
 * value is marked XmlValue, JAXB allows this class no child elements, only attributes next to the
 * text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"value"})
@XmlRootElement(name = "Gmina")
public class Gmina {

    @XmlValue
    protected String value;

    @XmlAttribute(name = "Kod-lokalizacji", required = true)
    protected String kodLokalizacji;
    // BigInteger maps to xs:integer and is written as plain decimal digits, so leading zeros
    // cannot be kept. A code read from the text 0201 comes back as 201.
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
