package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Adds two required attributes to the content inherited from DaneAdresowe.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Jednostka")
public class Jednostka
        extends DaneAdresowe {

    @XmlAttribute(name = "Kod_Lokalizacji", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodLokalizacji;
    /**
     * The attribute is named Kod_NTS here but KOD_NTS in Nadawca. XML names are case-sensitive, so
     * the two are not interchangeable. Whitespace is collapsed on input.
     */
    @XmlAttribute(name = "Kod_NTS", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodNTS;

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
     * Pobiera wartość pola kodNTS.
     *
     * @return possible object is {@link String }
     *
     */
    public String getKodNTS() {
        return kodNTS;
    }

    /**
     * Ustawia wartość pola kodNTS.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setKodNTS(String value) {
        this.kodNTS = value;
    }

}
