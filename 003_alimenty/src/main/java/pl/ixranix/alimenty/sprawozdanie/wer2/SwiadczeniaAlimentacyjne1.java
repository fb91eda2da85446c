package pl.ixranix.alimenty.sprawozdanie.wer2;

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
 * Definicja pozycji składowych elementu Świadczenia-alimentacyjne-1.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "metryczka",
    "nagłówek",
    "częśćA",
    "częśćB",
    "częśćC",
    "częśćD",
    "częśćE",
    "częśćF",
    "częśćG"
})
@XmlRootElement(name = "Świadczenia-alimentacyjne-1")
public class SwiadczeniaAlimentacyjne1 {

    // The nine child elements are written in propOrder order, Metryczka first and Część_G last.
    // The names listed there must match these field names exactly. The attributes below are not
    // part of that order. Every part is marked required, yet the setters accept null and nothing
    // in this class rejects it. A complete report therefore depends on all nine setters being
    // called.
    @XmlElement(name = "Metryczka", required = true)
    protected Metryczka metryczka;
    @XmlElement(name = "Nagłówek", required = true)
    protected Naglowek nagłówek;
    @XmlElement(name = "Część_A", required = true)
    protected Czu119u15bu107A częśćA;
    @XmlElement(name = "Część_B", required = true)
    protected Czu119u15bu107B częśćB;
    @XmlElement(name = "Część_C", required = true)
    protected Czu119u15bu107C częśćC;
    @XmlElement(name = "Część_D", required = true)
    protected Czu119u15bu107D częśćD;
    @XmlElement(name = "Część_E", required = true)
    protected Czu119u15bu107E częśćE;
    @XmlElement(name = "Część_F", required = true)
    protected Czu119u15bu107F częśćF;
    @XmlElement(name = "Część_G", required = true)
    protected Czu119u15bu107G częśćG;
    // All five attributes are marked required. The two application attributes use
    // NormalizedStringAdapter. When read from XML, tabs and line breaks become spaces, but nothing
    // is trimmed or merged. So "A<tab>B " is read as "A B " and keeps its trailing space.
    @XmlAttribute(name = "Dostawca-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String dostawcaAplikacji;
    @XmlAttribute(name = "Nazwa-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String nazwaAplikacji;
    // The three version attributes use CollapsedStringAdapter instead. Reading also trims the ends
    // and merges inner runs of whitespace, so "  a   b " becomes "a b". Compare a value set in
    // code with one read back only after applying the same collapsing.
    @XmlAttribute(name = "Wersja-aplikacji", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaAplikacji;
    @XmlAttribute(name = "Wersja-wymagań", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaWymagań;
    // Like Wersja-wymagań, this is a plain attribute string. No format is checked when it is set
    // or read.
    @XmlAttribute(name = "Wersja-formularza", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaFormularza;

    /**
     * Pobiera wartość właściwości metryczka.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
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
     *     dozwolony jest obiekt pusty
     *     {@link Metryczka }
     *     
     */
    public void setMetryczka(Metryczka value) {
        // The given instance itself is stored, not a copy, so later changes to it show up in this
        // report. The other part setters below behave the same way.
        this.metryczka = value;
    }

    /**
     * Pobiera wartość właściwości nagłówek.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link Naglowek }
     *     
     */
    public Naglowek getNagłówek() {
        return nagłówek;
    }

    /**
     * Ustawia wartość właściwości nagłówek.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link Naglowek }
     *     
     */
    public void setNagłówek(Naglowek value) {
        this.nagłówek = value;
    }

    /**
     * Pobiera wartość właściwości częśćA.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link Czu119u15bu107A }
     *     
     */
    public Czu119u15bu107A getCzęśćA() {
        return częśćA;
    }

    /**
     * Ustawia wartość właściwości częśćA.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link Czu119u15bu107A }
     *     
     */
    public void setCzęśćA(Czu119u15bu107A value) {
        this.częśćA = value;
    }

    /**
     * Pobiera wartość właściwości częśćB.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link Czu119u15bu107B }
     *     
     */
    public Czu119u15bu107B getCzęśćB() {
        return częśćB;
    }

    /**
     * Ustawia wartość właściwości częśćB.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link Czu119u15bu107B }
     *     
     */
    public void setCzęśćB(Czu119u15bu107B value) {
        this.częśćB = value;
    }

    /**
     * Pobiera wartość właściwości częśćC.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link Czu119u15bu107C }
     *     
     */
    public Czu119u15bu107C getCzęśćC() {
        return częśćC;
    }

    /**
     * Ustawia wartość właściwości częśćC.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link Czu119u15bu107C }
     *     
     */
    public void setCzęśćC(Czu119u15bu107C value) {
        this.częśćC = value;
    }

    /**
     * Pobiera wartość właściwości częśćD.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link Czu119u15bu107D }
     *     
     */
    public Czu119u15bu107D getCzęśćD() {
        return częśćD;
    }

    /**
     * Ustawia wartość właściwości częśćD.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link Czu119u15bu107D }
     *     
     */
    public void setCzęśćD(Czu119u15bu107D value) {
        this.częśćD = value;
    }

    /**
     * Pobiera wartość właściwości częśćE.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link Czu119u15bu107E }
     *     
     */
    public Czu119u15bu107E getCzęśćE() {
        return częśćE;
    }

    /**
     * Ustawia wartość właściwości częśćE.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link Czu119u15bu107E }
     *     
     */
    public void setCzęśćE(Czu119u15bu107E value) {
        this.częśćE = value;
    }

    /**
     * Pobiera wartość właściwości częśćF.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link Czu119u15bu107F }
     *     
     */
    public Czu119u15bu107F getCzęśćF() {
        return częśćF;
    }

    /**
     * Ustawia wartość właściwości częśćF.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link Czu119u15bu107F }
     *     
     */
    public void setCzęśćF(Czu119u15bu107F value) {
        this.częśćF = value;
    }

    /**
     * Pobiera wartość właściwości częśćG.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link Czu119u15bu107G }
     *     
     */
    public Czu119u15bu107G getCzęśćG() {
        return częśćG;
    }

    /**
     * Ustawia wartość właściwości częśćG.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link Czu119u15bu107G }
     *     
     */
    public void setCzęśćG(Czu119u15bu107G value) {
        this.częśćG = value;
    }

    /**
     * Pobiera wartość właściwości dostawcaAplikacji.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link String }
     *     
     */
    public String getDostawcaAplikacji() {
        return dostawcaAplikacji;
    }

    /**
     * Ustawia wartość właściwości dostawcaAplikacji.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link String }
     *     
     */
    public void setDostawcaAplikacji(String value) {
        // Stored exactly as given. The adapter applies only when reading XML, so stray tabs or
        // spaces set here are written out unchanged.
        this.dostawcaAplikacji = value;
    }

    /**
     * Pobiera wartość właściwości nazwaAplikacji.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link String }
     *     
     */
    public String getNazwaAplikacji() {
        return nazwaAplikacji;
    }

    /**
     * Ustawia wartość właściwości nazwaAplikacji.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link String }
     *     
     */
    public void setNazwaAplikacji(String value) {
        this.nazwaAplikacji = value;
    }

    /**
     * Pobiera wartość właściwości wersjaAplikacji.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link String }
     *     
     */
    public String getWersjaAplikacji() {
        return wersjaAplikacji;
    }

    /**
     * Ustawia wartość właściwości wersjaAplikacji.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link String }
     *     
     */
    public void setWersjaAplikacji(String value) {
        // No collapsing happens here either. A version set with surrounding spaces keeps them on
        // output, though the same text read back from XML loses them.
        this.wersjaAplikacji = value;
    }

    /**
     * Pobiera wartość właściwości wersjaWymagań.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link String }
     *     
     */
    public String getWersjaWymagań() {
        return wersjaWymagań;
    }

    /**
     * Ustawia wartość właściwości wersjaWymagań.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link String }
     *     
     */
    public void setWersjaWymagań(String value) {
        this.wersjaWymagań = value;
    }

    /**
     * Pobiera wartość właściwości wersjaFormularza.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link String }
     *     
     */
    public String getWersjaFormularza() {
        return wersjaFormularza;
    }

    /**
     * Ustawia wartość właściwości wersjaFormularza.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link String }
     *     
     */
    public void setWersjaFormularza(String value) {
        this.wersjaFormularza = value;
    }

}
