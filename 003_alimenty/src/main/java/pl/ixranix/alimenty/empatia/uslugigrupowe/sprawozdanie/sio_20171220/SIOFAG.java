/*
 * Maps the SIO-FA-G report element to Java through JAXB field binding. It has three required child
 * elements, Metryczka, Nagłówek and Część_A, written in that propOrder, plus attributes describing
 * the application. Callers fill the fields through setters before marshalling. Unmarshalling
 * writes the fields directly and does not call the setters. The two version attributes are static
 * constants, so every instance reports the same requirement and form versions, and neither has a
 * setter.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.sio_20171220;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The empty type name makes this an anonymous type tied to the root element. propOrder must list
 * the field names exactly, so renaming a field means updating this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "metryczka",
    "nagłówek",
    "częśćA"
})
@XmlRootElement(name = "SIO-FA-G")
public class SIOFAG {

    @XmlElement(name = "Metryczka", required = true)
    protected Metryczka metryczka;
    @XmlElement(name = "Nagłówek", required = true)
    protected Nagłówek nagłówek;
    @XmlElement(name = "Część_A", required = true)
    protected CzęśćA częśćA;
    // The normalized-string adapter turns tabs and line breaks in the attribute value into spaces
    // on unmarshalling.
    @XmlAttribute(name = "Dostawca-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String dostawcaAplikacji;
    @XmlAttribute(name = "Nazwa-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String nazwaAplikacji;
    // The collapsed-string adapter trims the version text and squeezes runs of inner whitespace to
    // one space.
    @XmlAttribute(name = "Wersja-aplikacji", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaAplikacji;
    // Static final, so the value is fixed at compile time. Changing the reported version means
    // editing this constant; no setter can change it.
    @XmlAttribute(name = "Wersja-wymagań", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    public static final String WERSJA_WYMAGAŃ = "1.03";
    @XmlAttribute(name = "Wersja-formularza", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    public static final String WERSJA_FORMULARZA = "1.04";

    public Metryczka getMetryczka() {
        return metryczka;
    }

    public void setMetryczka(Metryczka value) {
        this.metryczka = value;
    }

    public Nagłówek getNagłówek() {
        return nagłówek;
    }

    public void setNagłówek(Nagłówek value) {
        this.nagłówek = value;
    }

    public CzęśćA getCzęśćA() {
        return częśćA;
    }

    public void setCzęśćA(CzęśćA value) {
        this.częśćA = value;
    }

    public String getDostawcaAplikacji() {
        return dostawcaAplikacji;
    }

    public void setDostawcaAplikacji(String value) {
        this.dostawcaAplikacji = value;
    }

    public String getNazwaAplikacji() {
        return nazwaAplikacji;
    }

    public void setNazwaAplikacji(String value) {
        this.nazwaAplikacji = value;
    }

    public String getWersjaAplikacji() {
        return wersjaAplikacji;
    }

    public void setWersjaAplikacji(String value) {
        this.wersjaAplikacji = value;
    }
}
