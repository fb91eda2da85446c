package pl.ixranix.alimenty.sprawozdanie.wer4;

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
public class SwiadczeniaAlimentacyjne1 {

    // Output order of the child elements follows propOrder. propOrder lists these Java field
    // names, not the XML names. Renaming a field without updating propOrder, or adding a field it
    // does not list, makes the JAXB context fail to build.
    @XmlElement(name = "Metryczka", required = true)
    protected Metryczka metryczka;
    // With field access, JAXB reads and writes these fields directly, and the getters and setters
    // play no part in binding. A null field is left out when marshalling. required=true does not
    // prevent that unless a schema is set on the marshaller.
    @XmlElement(name = "Nagłówek", required = true)
    protected Nagłówek nagłówek;
    @XmlElement(name = "Część_A", required = true)
    protected CzescA część_A;
    @XmlElement(name = "Część_B", required = true)
    protected CzescB część_B;
    // The XML name keeps the dot in Część_C.1, but the Java name cannot, so it becomes część_C1.
    // C.2, D.1 and D.2 follow the same pattern.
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
    // NormalizedStringAdapter turns tabs, carriage returns and line feeds into spaces when
    // reading, so a value spread over lines arrives on one line. On writing, the string goes out
    // unchanged.
    @XmlAttribute(name = "Dostawca-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String dostawcaAplikacji;
    @XmlAttribute(name = "Nazwa-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String nazwaAplikacji;
    // CollapsedStringAdapter goes further than the normalized form. When reading, it also trims
    // the ends and folds each run of whitespace into one space, so "  1.2 \n 3 " is read as "1.2
    // 3".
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
     * {@link Naglowek }
     */
    public Nagłówek getNagłówek() {
        return nagłówek;
    }

    /**
     * Sets the value of the nagłówek property.
     *
     * @param value allowed object is
     *              {@link Naglowek }
     */
    public void setNagłówek(Nagłówek value) {
        this.nagłówek = value;
    }

    /**
     * Gets the value of the część_A property.
     *
     * @return possible object is
     * {@link CzescA }
     */
    public CzescA getCzęść_A() {
        return część_A;
    }

    /**
     * Sets the value of the część_A property.
     *
     * @param value allowed object is
     *              {@link CzescA }
     */
    public void setCzęść_A(CzescA value) {
        this.część_A = value;
    }

    /**
     * Gets the value of the część_B property.
     *
     * @return possible object is
     * {@link CzescB }
     */
    public CzescB getCzęść_B() {
        return część_B;
    }

    /**
     * Sets the value of the część_B property.
     *
     * @param value allowed object is
     *              {@link CzescB }
     */
    public void setCzęść_B(CzescB value) {
        this.część_B = value;
    }

    /**
     * Gets the value of the część_C1 property.
     *
     * @return possible object is
     * {@link CzescC1 }
     */
    public CzescC1 getCzęść_C1() {
        return część_C1;
    }

    /**
     * Sets the value of the część_C1 property.
     *
     * @param value allowed object is
     *              {@link CzescC1 }
     */
    public void setCzęść_C1(CzescC1 value) {
        this.część_C1 = value;
    }

    /**
     * Gets the value of the część_C2 property.
     *
     * @return possible object is
     * {@link CzescC2 }
     */
    public CzescC2 getCzęść_C2() {
        return część_C2;
    }

    /**
     * Sets the value of the część_C2 property.
     *
     * @param value allowed object is
     *              {@link CzescC2 }
     */
    public void setCzęść_C2(CzescC2 value) {
        this.część_C2 = value;
    }

    /**
     * Gets the value of the część_D1 property.
     *
     * @return possible object is
     * {@link CzescD1 }
     */
    public CzescD1 getCzęść_D1() {
        return część_D1;
    }

    /**
     * Sets the value of the część_D1 property.
     *
     * @param value allowed object is
     *              {@link CzescD1 }
     */
    public void setCzęść_D1(CzescD1 value) {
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
        // Only null falls back to the default, and any other value, even a blank one, is returned
        // as is. Binding goes through the field, so the default is seen only through this getter
        // and is not written out while the field is null.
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
        this.wersjaWymagań = value;
    }

    /**
     * Gets the value of the wersjaFormularza property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWersjaFormularza() {
        // This uses the same fallback rule as getWersjaWymagań, with its own default. Passing null
        // to the setter brings the default back for callers of this getter.
        if (wersjaFormularza == null) {
            return "1.04";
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
        this.wersjaFormularza = value;
    }

}
