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
    protected CzęśćA częśćA;
    @XmlElement(name = "Część_B", required = true)
    protected CzęśćB częśćB;
    @XmlElement(name = "Część_C", required = true)
    protected CzęśćC częśćC;
    @XmlElement(name = "Część_D", required = true)
    protected CzęśćD częśćD;
    @XmlElement(name = "Część_E", required = true)
    protected CzęśćE częśćE;
    @XmlElement(name = "Część_F", required = true)
    protected CzęśćF częśćF;
    @XmlElement(name = "Część_G", required = true)
    protected CzęśćG częśćG;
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
     *     {@link CzęśćA }
     *     
     */
    public CzęśćA getCzęśćA() {
        return częśćA;
    }

    /**
     * Ustawia wartość właściwości częśćA.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link CzęśćA }
     *     
     */
    public void setCzęśćA(CzęśćA value) {
        this.częśćA = value;
    }

    /**
     * Pobiera wartość właściwości częśćB.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link CzęśćB }
     *     
     */
    public CzęśćB getCzęśćB() {
        return częśćB;
    }

    /**
     * Ustawia wartość właściwości częśćB.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link CzęśćB }
     *     
     */
    public void setCzęśćB(CzęśćB value) {
        this.częśćB = value;
    }

    /**
     * Pobiera wartość właściwości częśćC.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link CzęśćC }
     *     
     */
    public CzęśćC getCzęśćC() {
        return częśćC;
    }

    /**
     * Ustawia wartość właściwości częśćC.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link CzęśćC }
     *     
     */
    public void setCzęśćC(CzęśćC value) {
        this.częśćC = value;
    }

    /**
     * Pobiera wartość właściwości częśćD.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link CzęśćD }
     *     
     */
    public CzęśćD getCzęśćD() {
        return częśćD;
    }

    /**
     * Ustawia wartość właściwości częśćD.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link CzęśćD }
     *     
     */
    public void setCzęśćD(CzęśćD value) {
        this.częśćD = value;
    }

    /**
     * Pobiera wartość właściwości częśćE.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link CzęśćE }
     *     
     */
    public CzęśćE getCzęśćE() {
        return częśćE;
    }

    /**
     * Ustawia wartość właściwości częśćE.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link CzęśćE }
     *     
     */
    public void setCzęśćE(CzęśćE value) {
        this.częśćE = value;
    }

    /**
     * Pobiera wartość właściwości częśćF.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link CzęśćF }
     *     
     */
    public CzęśćF getCzęśćF() {
        return częśćF;
    }

    /**
     * Ustawia wartość właściwości częśćF.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link CzęśćF }
     *     
     */
    public void setCzęśćF(CzęśćF value) {
        this.częśćF = value;
    }

    /**
     * Pobiera wartość właściwości częśćG.
     * 
     * @return
     *     możliwe jest, że obiekt ten ma wartość pustą
     *     {@link CzęśćG }
     *     
     */
    public CzęśćG getCzęśćG() {
        return częśćG;
    }

    /**
     * Ustawia wartość właściwości częśćG.
     * 
     * @param value
     *     dozwolony jest obiekt pusty
     *     {@link CzęśćG }
     *     
     */
    public void setCzęśćG(CzęśćG value) {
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
