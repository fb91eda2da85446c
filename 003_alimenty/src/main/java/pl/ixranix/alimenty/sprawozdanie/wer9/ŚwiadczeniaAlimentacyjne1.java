package pl.ixranix.alimenty.sprawozdanie.wer9;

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
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Metryczka"/>
 *         &lt;element ref="{}Nag\u0142\u00f3wek"/>
 *         &lt;element ref="{}Cz\u0119\u015b\u0107_A.1"/>
 *         &lt;element ref="{}Cz\u0119\u015b\u0107_A.2"/>
 *         &lt;element ref="{}Cz\u0119\u015b\u0107_B"/>
 *         &lt;element ref="{}Cz\u0119\u015b\u0107_C.1"/>
 *         &lt;element ref="{}Cz\u0119\u015b\u0107_C.2"/>
 *         &lt;element ref="{}Cz\u0119\u015b\u0107_D.1"/>
 *         &lt;element ref="{}Cz\u0119\u015b\u0107_D.2"/>
 *         &lt;element ref="{}Cz\u0119\u015b\u0107_E"/>
 *         &lt;element ref="{}Cz\u0119\u015b\u0107_F"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Dostawca-aplikacji" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="Nazwa-aplikacji" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="Wersja-aplikacji" use="required" type="{http://www.w3.org/2001/XMLSchema}token" />
 *       &lt;attribute name="Wersja-wymaga\u0144" use="required" type="{http://www.w3.org/2001/XMLSchema}token" fixed="1.03" />
 *       &lt;attribute name="Wersja-formularza" use="required" type="{http://www.w3.org/2001/XMLSchema}token" fixed="1.04e" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"metryczka",
        "nagłówek",
        "część_A1",
        "część_A2",
        "część_B",
        "część_C1",
        "część_C2",
        "część_D1",
        "część_D2",
        "część_E",
        "część_F"})
@XmlRootElement(name = "\u015awiadczenia-alimentacyjne-1")
public class ŚwiadczeniaAlimentacyjne1 {

    // This is the document root. All eleven child elements are written in the propOrder order,
    // which matches the schema sequence in the class comment; editing propOrder changes the output
    // order, while reordering the fields does not. A null child is dropped on output rather than
    // rejected, because required is only checked when a schema is attached.
    @XmlElement(name = "Metryczka", required = true)
    protected Metryczka metryczka;
    @XmlElement(name = "Nag\u0142\u00f3wek", required = true)
    protected Nagłówek nagłówek;
    @XmlElement(name = "Cz\u0119\u015b\u0107_A.1", required = true)
    protected Część_A1 część_A1;
    @XmlElement(name = "Cz\u0119\u015b\u0107_A.2", required = true)
    protected Część_A2 część_A2;
    @XmlElement(name = "Cz\u0119\u015b\u0107_B", required = true)
    protected Część_B część_B;
    @XmlElement(name = "Cz\u0119\u015b\u0107_C.1", required = true)
    protected Część_C1 część_C1;
    @XmlElement(name = "Cz\u0119\u015b\u0107_C.2", required = true)
    protected Część_C2 część_C2;
    @XmlElement(name = "Cz\u0119\u015b\u0107_D.1", required = true)
    protected Część_D1 część_D1;
    @XmlElement(name = "Cz\u0119\u015b\u0107_D.2", required = true)
    protected Część_D2 część_D2;
    @XmlElement(name = "Cz\u0119\u015b\u0107_E", required = true)
    protected Część_E część_E;
    @XmlElement(name = "Cz\u0119\u015b\u0107_F", required = true)
    protected Część_F część_F;
    // normalizedString attributes: tabs, carriage returns and line feeds become spaces on reading,
    // without trimming.
    @XmlAttribute(name = "Dostawca-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String dostawcaAplikacji;
    @XmlAttribute(name = "Nazwa-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String nazwaAplikacji;
    // token attributes are trimmed and collapsed on reading, so " 1.0 " is read as "1.0".
    @XmlAttribute(name = "Wersja-aplikacji", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaAplikacji;
    // The schema fixes this attribute at "1.03". The field stays null unless it is set or read
    // from input. Because JAXB marshals the field and not the getter, a null field omits the
    // attribute even though the getter reports "1.03".
    @XmlAttribute(name = "Wersja-wymaga\u0144", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaWymagań;
    // Same as Wersja-wymagań, with the fixed value "1.04e".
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
        // Stores the reference as passed, so later changes to that object show up when the
        // document is marshalled.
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
        // Null means the value was never set or was absent from the input, and in both cases the
        // fixed value is returned. An input value that differs from it is returned as is, without
        // any check.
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
        // Any string is accepted here, including one other than the fixed value, and it is written
        // as the attribute.
        this.wersjaWymagań = value;
    }


    /**
     * Gets the value of the wersjaFormularza property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWersjaFormularza() {
        // Same rule as getWersjaWymagań, with the fixed value "1.04e".
        if (wersjaFormularza == null) {
            return "1.04e";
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
        // Any string is accepted and written, even one other than "1.04e".
        this.wersjaFormularza = value;
    }

}
