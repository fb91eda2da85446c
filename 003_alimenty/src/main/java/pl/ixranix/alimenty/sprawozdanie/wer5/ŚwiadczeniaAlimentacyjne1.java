package pl.ixranix.alimenty.sprawozdanie.wer5;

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
 * <p>
 * Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "metryczka",
    "nagłówek",
    "część_A",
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

    // Elements are written in propOrder order, and propOrder lists the Java field names, not the
    // XML names. If a field is renamed without updating propOrder, the JAXB context fails to
    // build. required = true only feeds schema generation: a null section is left out on
    // marshalling and raises no error.
    @XmlElement(name = "Metryczka", required = true)
    protected Metryczka metryczka;
    @XmlElement(name = "Nagłówek", required = true)
    protected Nagłówek nagłówek;
    @XmlElement(name = "Część_A", required = true)
    protected CzescA część_A;
    @XmlElement(name = "Część_B", required = true)
    protected CzescB część_B;
    // The XML name "Część_C.1" contains a dot, which a Java identifier cannot hold, so the field
    // drops it. The same mapping applies to C.2, D.1 and D.2 below.
    @XmlElement(name = "Część_C.1", required = true)
    protected CzescC1 część_C1;
    @XmlElement(name = "Część_C.2", required = true)
    protected CzescC2 część_C2;
    @XmlElement(name = "Część_D.1", required = true)
    protected CzescD1 część_D1;
    @XmlElement(name = "Część_D.2", required = true)
    protected Część_D2 część_D2;
    @XmlElement(name = "Część_E", required = true)
    protected Część_E część_E;
    @XmlElement(name = "Część_F", required = true)
    protected Część_F część_F;
    // NormalizedStringAdapter turns each tab, carriage return and line feed into a space. It keeps
    // leading, trailing and repeated spaces, so "A\tB" is read as "A B" but "A  B" stays
    // unchanged.
    @XmlAttribute(name = "Dostawca-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String dostawcaAplikacji;
    @XmlAttribute(name = "Nazwa-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String nazwaAplikacji;
    // CollapsedStringAdapter also trims the ends and merges runs of spaces, so "  1.0   b " is
    // read as "1.0 b". The three version attributes use it, and the two name attributes above do
    // not.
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
     * @return possible object is {@link Metryczka }
     * 
     */
    public Metryczka getMetryczka() {
        return metryczka;
    }

    /**
     * Sets the value of the metryczka property.
     * 
     * @param value
     *            allowed object is {@link Metryczka }
     * 
     */
    public void setMetryczka(Metryczka value) {
        this.metryczka = value;
    }

    /**
     * Gets the value of the nagłówek property.
     * 
     * @return possible object is {@link Nagłówek }
     * 
     */
    public Nagłówek getNagłówek() {
        return nagłówek;
    }

    /**
     * Sets the value of the nagłówek property.
     * 
     * @param value
     *            allowed object is {@link Nagłówek }
     * 
     */
    public void setNagłówek(Nagłówek value) {
        this.nagłówek = value;
    }

    /**
     * Gets the value of the część_A property.
     * 
     * @return possible object is {@link CzescA }
     * 
     */
    public CzescA getCzęść_A() {
        return część_A;
    }

    /**
     * Sets the value of the część_A property.
     * 
     * @param value
     *            allowed object is {@link CzescA }
     * 
     */
    public void setCzęść_A(CzescA value) {
        this.część_A = value;
    }

    /**
     * Gets the value of the część_B property.
     * 
     * @return possible object is {@link CzescB }
     * 
     */
    public CzescB getCzęść_B() {
        return część_B;
    }

    /**
     * Sets the value of the część_B property.
     * 
     * @param value
     *            allowed object is {@link CzescB }
     * 
     */
    public void setCzęść_B(CzescB value) {
        this.część_B = value;
    }

    /**
     * Gets the value of the część_C1 property.
     * 
     * @return possible object is {@link CzescC1 }
     * 
     */
    public CzescC1 getCzęść_C1() {
        return część_C1;
    }

    /**
     * Sets the value of the część_C1 property.
     * 
     * @param value
     *            allowed object is {@link CzescC1 }
     * 
     */
    public void setCzęść_C1(CzescC1 value) {
        this.część_C1 = value;
    }

    /**
     * Gets the value of the część_C2 property.
     * 
     * @return possible object is {@link CzescC2 }
     * 
     */
    public CzescC2 getCzęść_C2() {
        return część_C2;
    }

    /**
     * Sets the value of the część_C2 property.
     * 
     * @param value
     *            allowed object is {@link CzescC2 }
     * 
     */
    public void setCzęść_C2(CzescC2 value) {
        this.część_C2 = value;
    }

    /**
     * Gets the value of the część_D1 property.
     * 
     * @return possible object is {@link CzescD1 }
     * 
     */
    public CzescD1 getCzęść_D1() {
        return część_D1;
    }

    /**
     * Sets the value of the część_D1 property.
     * 
     * @param value
     *            allowed object is {@link CzescD1 }
     * 
     */
    public void setCzęść_D1(CzescD1 value) {
        this.część_D1 = value;
    }

    /**
     * Gets the value of the część_D2 property.
     * 
     * @return possible object is {@link Część_D2 }
     * 
     */
    public Część_D2 getCzęść_D2() {
        return część_D2;
    }

    /**
     * Sets the value of the część_D2 property.
     * 
     * @param value
     *            allowed object is {@link Część_D2 }
     * 
     */
    public void setCzęść_D2(Część_D2 value) {
        this.część_D2 = value;
    }

    /**
     * Gets the value of the część_E property.
     * 
     * @return possible object is {@link Część_E }
     * 
     */
    public Część_E getCzęść_E() {
        return część_E;
    }

    /**
     * Sets the value of the część_E property.
     * 
     * @param value
     *            allowed object is {@link Część_E }
     * 
     */
    public void setCzęść_E(Część_E value) {
        this.część_E = value;
    }

    /**
     * Gets the value of the część_F property.
     * 
     * @return possible object is {@link Część_F }
     * 
     */
    public Część_F getCzęść_F() {
        return część_F;
    }

    /**
     * Sets the value of the część_F property.
     * 
     * @param value
     *            allowed object is {@link Część_F }
     * 
     */
    public void setCzęść_F(Część_F value) {
        this.część_F = value;
    }

    /**
     * Gets the value of the dostawcaAplikacji property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDostawcaAplikacji() {
        return dostawcaAplikacji;
    }

    /**
     * Sets the value of the dostawcaAplikacji property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDostawcaAplikacji(String value) {
        this.dostawcaAplikacji = value;
    }

    /**
     * Gets the value of the nazwaAplikacji property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNazwaAplikacji() {
        return nazwaAplikacji;
    }

    /**
     * Sets the value of the nazwaAplikacji property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNazwaAplikacji(String value) {
        this.nazwaAplikacji = value;
    }

    /**
     * Gets the value of the wersjaAplikacji property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getWersjaAplikacji() {
        return wersjaAplikacji;
    }

    /**
     * Sets the value of the wersjaAplikacji property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setWersjaAplikacji(String value) {
        this.wersjaAplikacji = value;
    }

    /**
     * Gets the value of the wersjaWymagań property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getWersjaWymagań() {
        // The "1.03" fallback exists only in this getter. With field access the marshaller reads
        // the field, so while it is null no Wersja-wymagań attribute is written, even though the
        // getter reports a value.
        if (wersjaWymagań == null) {
            return "1.03";
        } else {
            return wersjaWymagań;
        }
    }

    /**
     * Sets the value of the wersjaWymagań property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setWersjaWymagań(String value) {
        // Passing null clears the stored value, and the getter falls back to its default again.
        this.wersjaWymagań = value;
    }

    /**
     * Gets the value of the wersjaFormularza property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getWersjaFormularza() {
        // Same rule as for wersjaWymagań: callers get "1.04a", but a null field means the
        // attribute is omitted on output.
        if (wersjaFormularza == null) {
            return "1.04a";
        } else {
            return wersjaFormularza;
        }
    }

    /**
     * Sets the value of the wersjaFormularza property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setWersjaFormularza(String value) {
        this.wersjaFormularza = value;
    }

}
