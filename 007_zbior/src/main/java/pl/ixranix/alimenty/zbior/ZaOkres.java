package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The root element annotation lets this class be marshalled and unmarshalled on its own as a
 * "Za-okres" element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "rok",
    "kwartal"
})
@XmlRootElement(name = "Za-okres")
public class ZaOkres{

    // A primitive int is always written, as 0 if never set, and a missing Rok element reads back
    // as 0 rather than null.
    @XmlElement(name = "Rok")
    protected int rok;
    @XmlElement(name = "Kwartal", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kwartal;

    /**
     * Gets the value of the rok property.
     * 
     */
    public int getRok() {
        return rok;
    }

    /**
     * Sets the value of the rok property.
     * 
     */
    public void setRok(int value) {
        this.rok = value;
    }

    /**
     * Gets the value of the kwartal property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKwartal() {
        return kwartal;
    }

    /**
     * Sets the value of the kwartal property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKwartal(String value) {
        this.kwartal = value;
    }

}
