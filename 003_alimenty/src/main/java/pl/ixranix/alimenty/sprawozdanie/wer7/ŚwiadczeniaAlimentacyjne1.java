package pl.ixranix.alimenty.sprawozdanie.wer7;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "metryczka",
        "nagłówek",
        "część_A1",
        "część_A2",
        "część_B",
        "część_C1",
        "część_C2",
        "część_D1",
        "część_D2",
        "część_E",
        "część_F"
})
@XmlRootElement(name = "Świadczenia-alimentacyjne-1")
public class ŚwiadczeniaAlimentacyjne1 {

    // propOrder fixes the child order: Metryczka, Nagłówek, then parts A.1 to F. Field names must
    // match the entries exactly, Polish letters included. required = true is not enforced by the
    // marshaller, and a null part is simply left out.
    @XmlElement(name = "Metryczka", required = true)
    protected Metryczka metryczka;
    // Nagłówek is also an @XmlRootElement named "Nagłówek", so the same class serves here and
    // as a stand-alone root.
    @XmlElement(name = "Nagłówek", required = true)
    protected Nagłówek nagłówek;
    // The XML names keep the dot ("Część_A.1") that the field names drop. Keep both in step when
    // renaming.
    @XmlElement(name = "Część_A.1", required = true)
    protected Część_A1 część_A1;
    @XmlElement(name = "Część_A.2", required = true)
    protected Część_A2 część_A2;
    @XmlElement(name = "Część_B", required = true)
    protected Część_B część_B;
    @XmlElement(name = "Część_C.1", required = true)
    protected Część_C1 część_C1;
    @XmlElement(name = "Część_C.2", required = true)
    protected Część_C2 część_C2;
    @XmlElement(name = "Część_D.1", required = true)
    protected Część_D1 część_D1;
    @XmlElement(name = "Część_D.2", required = true)
    protected Część_D2 część_D2;
    @XmlElement(name = "Część_E", required = true)
    protected Część_E część_E;
    @XmlElement(name = "Część_F", required = true)
    protected Część_F część_F;
    // Attributes are not listed in propOrder. On reading, tabs and line breaks become spaces,
    // while surrounding spaces stay.
    @XmlAttribute(name = "Dostawca-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String dostawcaAplikacji;
    @XmlAttribute(name = "Nazwa-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String nazwaAplikacji;
    // The three version attributes are collapsed on reading: surrounding whitespace is trimmed and
    // inner runs become one space.
    @XmlAttribute(name = "Wersja-aplikacji", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaAplikacji;
    @XmlAttribute(name = "Wersja-wymagań", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaWymagań;
    @XmlAttribute(name = "Wersja-formularza", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaFormularza;

    /**
     * Gets the value of the metryczka property.
     *
     * @return possible object is
     * {@link Metryczka }
     */
    public Metryczka getMetryczka() {
        return metryczka;
    }

    /**
     * Sets the value of the metryczka property.
     *
     * @param value allowed object is
     *              {@link Metryczka }
     */
    public void setMetryczka(Metryczka value) {
        this.metryczka = value;
    }

    /**
     * Gets the value of the nagłówek property.
     *
     * @return possible object is
     * {@link Nagłówek }
     */
    public Nagłówek getNagłówek() {
        return nagłówek;
    }

    /**
     * Sets the value of the nagłówek property.
     *
     * @param value allowed object is
     *              {@link Nagłówek }
     */
    public void setNagłówek(Nagłówek value) {
        this.nagłówek = value;
    }

    /**
     * Gets the value of the część_A1 property.
     *
     * @return possible object is
     * {@link Część_A1 }
     */
    public Część_A1 getCzęść_A1() {
        return część_A1;
    }

    /**
     * Sets the value of the część_A1 property.
     *
     * @param value allowed object is
     *              {@link Część_A1 }
     */
    public void setCzęść_A1(Część_A1 value) {
        this.część_A1 = value;
    }

    /**
     * Gets the value of the część_A2 property.
     *
     * @return possible object is
     * {@link Część_A2 }
     */
    public Część_A2 getCzęść_A2() {
        return część_A2;
    }

    /**
     * Sets the value of the część_A2 property.
     *
     * @param value allowed object is
     *              {@link Część_A2 }
     */
    public void setCzęść_A2(Część_A2 value) {
        this.część_A2 = value;
    }

    /**
     * Gets the value of the część_B property.
     *
     * @return possible object is
     * {@link Część_B }
     */
    public Część_B getCzęść_B() {
        return część_B;
    }

    /**
     * Sets the value of the część_B property.
     *
     * @param value allowed object is
     *              {@link Część_B }
     */
    public void setCzęść_B(Część_B value) {
        this.część_B = value;
    }

    /**
     * Gets the value of the część_C1 property.
     *
     * @return possible object is
     * {@link Część_C1 }
     */
    public Część_C1 getCzęść_C1() {
        return część_C1;
    }

    /**
     * Sets the value of the część_C1 property.
     *
     * @param value allowed object is
     *              {@link Część_C1 }
     */
    public void setCzęść_C1(Część_C1 value) {
        this.część_C1 = value;
    }

    /**
     * Gets the value of the część_C2 property.
     *
     * @return possible object is
     * {@link Część_C2 }
     */
    public Część_C2 getCzęść_C2() {
        return część_C2;
    }

    /**
     * Sets the value of the część_C2 property.
     *
     * @param value allowed object is
     *              {@link Część_C2 }
     */
    public void setCzęść_C2(Część_C2 value) {
        this.część_C2 = value;
    }

    /**
     * Gets the value of the część_D1 property.
     *
     * @return possible object is
     * {@link Część_D1 }
     */
    public Część_D1 getCzęść_D1() {
        return część_D1;
    }

    /**
     * Sets the value of the część_D1 property.
     *
     * @param value allowed object is
     *              {@link Część_D1 }
     */
    public void setCzęść_D1(Część_D1 value) {
        this.część_D1 = value;
    }

    /**
     * Gets the value of the część_D2 property.
     *
     * @return possible object is
     * {@link Część_D2 }
     */
    public Część_D2 getCzęść_D2() {
        return część_D2;
    }

    /**
     * Sets the value of the część_D2 property.
     *
     * @param value allowed object is
     *              {@link Część_D2 }
     */
    public void setCzęść_D2(Część_D2 value) {
        this.część_D2 = value;
    }

    /**
     * Gets the value of the część_E property.
     *
     * @return possible object is
     * {@link Część_E }
     */
    public Część_E getCzęść_E() {
        return część_E;
    }

    /**
     * Sets the value of the część_E property.
     *
     * @param value allowed object is
     *              {@link Część_E }
     */
    public void setCzęść_E(Część_E value) {
        this.część_E = value;
    }

    /**
     * Gets the value of the część_F property.
     *
     * @return possible object is
     * {@link Część_F }
     */
    public Część_F getCzęść_F() {
        return część_F;
    }

    /**
     * Sets the value of the część_F property.
     *
     * @param value allowed object is
     *              {@link Część_F }
     */
    public void setCzęść_F(Część_F value) {
        this.część_F = value;
    }

    /**
     * Gets the value of the dostawcaAplikacji property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDostawcaAplikacji() {
        return dostawcaAplikacji;
    }

    /**
     * Sets the value of the dostawcaAplikacji property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDostawcaAplikacji(String value) {
        this.dostawcaAplikacji = value;
    }

    /**
     * Gets the value of the nazwaAplikacji property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNazwaAplikacji() {
        return nazwaAplikacji;
    }

    /**
     * Sets the value of the nazwaAplikacji property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNazwaAplikacji(String value) {
        this.nazwaAplikacji = value;
    }

    /**
     * Gets the value of the wersjaAplikacji property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWersjaAplikacji() {
        return wersjaAplikacji;
    }

    /**
     * Sets the value of the wersjaAplikacji property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWersjaAplikacji(String value) {
        this.wersjaAplikacji = value;
    }

    /**
     * Gets the value of the wersjaWymagań property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWersjaWymagań() {
        // The default lives only in this getter. Field access makes the marshaller read the null
        // field, so the attribute is left out of the XML while callers still see "1.03". After
        // unmarshalling a document without the attribute, the getter also reports "1.03".
        if (wersjaWymagań == null) {
            return "1.03";
        } else {
            return wersjaWymagań;
        }
    }

    /**
     * Sets the value of the wersjaWymagań property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWersjaWymagań(String value) {
        // Passing null restores the getter's default.
        this.wersjaWymagań = value;
    }

    /**
     * Gets the value of the wersjaFormularza property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWersjaFormularza() {
        // Same pattern as getWersjaWymagań. "1.04c" is returned for a null field but never written
        // by the marshaller.
        if (wersjaFormularza == null) {
            return "1.04c";
        } else {
            return wersjaFormularza;
        }
    }

    /**
     * Sets the value of the wersjaFormularza property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWersjaFormularza(String value) {
        // Passing null restores the getter's default.
        this.wersjaFormularza = value;
    }

}
