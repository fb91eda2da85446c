package pl.ixranix.alimenty.zbior;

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

    // Bound as xs:token. On input outer whitespace is trimmed and inner runs collapse to one
    // space.
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    @XmlAttribute(name = "Kod_Lokalizacji", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodLokalizacji;
    // Upper-case KOD_NTS here, unlike Kod_NTS in Jednostka.
    @XmlAttribute(name = "KOD_NTS", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodnts;

    /**
     * Pobiera wartość pola value.
     *
     * @return possible object is {@link String }
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Ustawia wartość pola value.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Pobiera wartość pola kodLokalizacji.
     *
     * @return possible object is {@link String }
     *
     */
    public String getKodLokalizacji() {
        return kodLokalizacji;
    }

    /**
     * Ustawia wartość pola kodLokalizacji.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setKodLokalizacji(String value) {
        this.kodLokalizacji = value;
    }

    /**
     * Pobiera wartość pola kodnts.
     *
     * @return possible object is {@link String }
     *
     */
    public String getKODNTS() {
        return kodnts;
    }

    /**
     * Ustawia wartość pola kodnts.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setKODNTS(String value) {
        this.kodnts = value;
    }

}
