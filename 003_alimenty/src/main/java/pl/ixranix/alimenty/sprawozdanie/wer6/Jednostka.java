package pl.ixranix.alimenty.sprawozdanie.wer6;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for Jednostka complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Jednostka"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{}Dane-adresowe"&gt;
 *       &lt;attribute name="Kod-lokalizacji" type="{http://www.w3.org/2001/XMLSchema}token" /&gt;
 *       &lt;attribute name="Kod-NTS" type="{http://www.w3.org/2001/XMLSchema}integer" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Jednostka")
public class Jednostka
    extends DaneAdresowe
{

    /**
     * Unlike Gmina, both attributes are optional here, and null omits them. They sit on the same
     * element whose children come from Dane-adresowe.
     */
    @XmlAttribute(name = "Kod-lokalizacji")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodLokalizacji;
    /**
     * Parsed as an integer, so leading zeros are not kept: "007" reads as 7. Values of any size
     * fit.
     */
    @XmlAttribute(name = "Kod-NTS")
    protected BigInteger kodNTS;

    /**
     * Gets the value of the kodLokalizacji property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKodLokalizacji() {
        return kodLokalizacji;
    }

    /**
     * Sets the value of the kodLokalizacji property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKodLokalizacji(String value) {
        this.kodLokalizacji = value;
    }

    /**
     * Gets the value of the kodNTS property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKodNTS() {
        return kodNTS;
    }

    /**
     * Sets the value of the kodNTS property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKodNTS(BigInteger value) {
        this.kodNTS = value;
    }

}
