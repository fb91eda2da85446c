/*
 * Binds the report's root element "Świadczenia-alimentacyjne-1", which holds eleven required child
 * sections and five required attributes describing the producing application and the requirement
 * and form versions. A report is built by filling each section object, for example from
 * ObjectFactory, then passing this root to a JAXB marshaller; unmarshalling returns the same tree.
 * JAXB reads the fields directly, so the defaults supplied by the version getters never reach the
 * XML.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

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
 * Sections are written in exactly this order; the entries are Java field names and must match the
 * fields below.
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
public class SwiadczeniaAlimentacyjne1 {

    // Every section is required in the schema, but nothing here checks for null: a null section is
    // left out of the output, and JAXB enforces the rule only when a Schema is set on the
    // marshaller.
    @XmlElement(name = "Metryczka", required = true)
    protected Metryczka metryczka;
    @XmlElement(name = "Nagłówek", required = true)
    protected Naglowek nagłówek;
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
    // For these normalized attributes, tabs and line breaks become spaces when read, and all other
    // spacing is kept.
    @XmlAttribute(name = "Dostawca-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String dostawcaAplikacji;
    @XmlAttribute(name = "Nazwa-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String nazwaAplikacji;
    // For these collapsed attributes, the ends are trimmed and inner whitespace runs are reduced
    // to one space when read.
    @XmlAttribute(name = "Wersja-aplikacji", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaAplikacji;
    @XmlAttribute(name = "Wersja-wymagań", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaWymagań;
    @XmlAttribute(name = "Wersja-formularza", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaFormularza;

    public Metryczka getMetryczka() {
        return metryczka;
    }

    public void setMetryczka(Metryczka value) {
        this.metryczka = value;
    }

    // Returns the held Naglowek instance itself, so changes made through it appear in the
    // marshalled report.
    public Naglowek getNagłówek() {
        return nagłówek;
    }

    public void setNagłówek(Naglowek value) {
        this.nagłówek = value;
    }

    public Część_A1 getCzęść_A1() {
        return część_A1;
    }

    public void setCzęść_A1(Część_A1 value) {
        this.część_A1 = value;
    }

    public Część_A2 getCzęść_A2() {
        return część_A2;
    }

    public void setCzęść_A2(Część_A2 value) {
        this.część_A2 = value;
    }

    public Część_B getCzęść_B() {
        return część_B;
    }

    public void setCzęść_B(Część_B value) {
        this.część_B = value;
    }

    public Część_C1 getCzęść_C1() {
        return część_C1;
    }

    public void setCzęść_C1(Część_C1 value) {
        this.część_C1 = value;
    }

    public Część_C2 getCzęść_C2() {
        return część_C2;
    }

    public void setCzęść_C2(Część_C2 value) {
        this.część_C2 = value;
    }

    public Część_D1 getCzęść_D1() {
        return część_D1;
    }

    public void setCzęść_D1(Część_D1 value) {
        this.część_D1 = value;
    }

    public Część_D2 getCzęść_D2() {
        return część_D2;
    }

    public void setCzęść_D2(Część_D2 value) {
        this.część_D2 = value;
    }

    public Część_E getCzęść_E() {
        return część_E;
    }

    public void setCzęść_E(Część_E value) {
        this.część_E = value;
    }

    public Część_F getCzęść_F() {
        return część_F;
    }

    public void setCzęść_F(Część_F value) {
        this.część_F = value;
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

    // Returns the literal "1.03" only while the field is null; once any value is set, including
    // one read from XML, that value is returned. Because JAXB reads the field and not this getter,
    // a null field is still left out of the output.
    public String getWersjaWymagań() {
        if (wersjaWymagań == null) {
            return "1.03";
        } else {
            return wersjaWymagań;
        }
    }

    public void setWersjaWymagań(String value) {
        this.wersjaWymagań = value;
    }

    // Applies the same defaulting with the literal "1.04d", so calling setWersjaFormularza(null)
    // restores the default for Java callers only.
    public String getWersjaFormularza() {
        if (wersjaFormularza == null) {
            return "1.04d";
        } else {
            return wersjaFormularza;
        }
    }

    public void setWersjaFormularza(String value) {
        this.wersjaFormularza = value;
    }

}
