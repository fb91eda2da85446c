package pl.ixranix.alimenty.tytul4;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXB;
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
 * This is the document root, which marshals metryczka, naglowek and czesc in this order. Its
 * classes are distinct from the tytul1 ones, so parts of the two trees do not mix. A propOrder
 * name that no longer matches a field makes the JAXB context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"metryczka",
    "naglowek",
    "czesc"
})
@XmlRootElement(name = "Tytul-wykonawczy4")
public class TytulWykonawczy4 {

    // The required flag does not block marshalling. A null Metryczka or Naglowek is left out, and
    // only schema validation reports it.
    @XmlElement(name = "Metryczka", required = true)
    protected Metryczka metryczka;
    @XmlElement(name = "Naglowek", required = true)
    protected Naglowek naglowek;
    // Each list entry becomes a sibling Czesc element, in list order. An empty list writes none.
    @XmlElement(name = "Czesc", required = true)
    protected List<Czesc> czesc;
    // On unmarshal, tabs, carriage returns and line feeds become spaces. On marshal the value is
    // written unchanged.
    @XmlAttribute(name = "Dostawca-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String dostawcaAplikacji;
    @XmlAttribute(name = "Nazwa-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String nazwaAplikacji;
    // Unmarshalling trims the ends and reduces inner whitespace runs to one space, so " 1  2 "
    // reads as "1 2". Without an XmlSchemaType, a generated schema treats it as a plain string.
    @XmlAttribute(name = "Wersja-aplikacji", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaAplikacji;
    @XmlAttribute(name = "Wersja-formularza", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaFormularza;

    /**
     * Pobiera wartość właściwości metryczka.
     *
     * @return
     *     possible object is
     *     {@link Metryczka }
     *
     */
    public Metryczka getMetryczka() {
        return metryczka;
    }

    /**
     * Ustawia wartość właściwości metryczka.
     *
     * @param value
     *     allowed object is
     *     {@link Metryczka }
     *
     */
    public void setMetryczka(Metryczka value) {
        this.metryczka = value;
    }

    /**
     * Pobiera wartość właściwości naglowek.
     *
     * @return
     *     possible object is
     *     {@link Naglowek }
     *
     */
    public Naglowek getNaglowek() {
        return naglowek;
    }

    /**
     * Ustawia wartość właściwości naglowek.
     *
     * @param value
     *     allowed object is
     *     {@link Naglowek }
     *
     */
    public void setNaglowek(Naglowek value) {
        this.naglowek = value;
    }

    /**
     * Gets the value of the czesc property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the czesc property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows:</p>
     * <pre>
     *    getCzesc().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Czesc }
     *
     *
     */
    public List<Czesc> getCzesc() {
        // The list is created lazily, so the getter never returns null. With no setter, items are
        // added through the returned list.
        if (czesc == null) {
            czesc = new ArrayList<Czesc>();
        }
        return this.czesc;
    }

    /**
     * Gets the value of the dostawcaAplikacji property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDostawcaAplikacji() {
        return dostawcaAplikacji;
    }

    /**
     * Sets the value of the dostawcaAplikacji property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDostawcaAplikacji(String value) {
        this.dostawcaAplikacji = value;
    }

    /**
     * Gets the value of the nazwaAplikacji property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNazwaAplikacji() {
        return nazwaAplikacji;
    }

    /**
     * Sets the value of the nazwaAplikacji property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNazwaAplikacji(String value) {
        this.nazwaAplikacji = value;
    }

    /**
     * Gets the value of the wersjaAplikacji property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getWersjaAplikacji() {
        return wersjaAplikacji;
    }

    /**
     * Sets the value of the wersjaAplikacji property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setWersjaAplikacji(String value) {
        this.wersjaAplikacji = value;
    }

    /**
     * Gets the value of the wersjaFormularza property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getWersjaFormularza() {
        return wersjaFormularza;
    }

    /**
     * Sets the value of the wersjaFormularza property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setWersjaFormularza(String value) {
        this.wersjaFormularza = value;
    }

    /** The title as its XML file holds it (the edit action writes it back to the file). */
    @Override
    public String toString() {
        StringWriter xml = new StringWriter();
        JAXB.marshal(this, xml);
        return xml.toString();
    }
}
