/*
 * Maps the root element Świadczenia-alimentacyjne-1 of the report. It holds nine child elements:
 * the metric, the header and parts A to G, written in the fixed order given by propOrder. It also
 * holds five attributes naming the supplying application and the versions of the application,
 * requirements and form. JAXB reads and writes the fields directly, so the plain getters and
 * setters serve only Java callers and run no checks.
 */
package pl.ixranix.alimenty.sprawozdanie.wer1;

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
public class ŚwiadczeniaAlimentacyjne1 {

    // propOrder lists these Java field names, not the XML names, so renaming a field without
    // updating that list makes JAXB reject the class when the context is built. required only
    // shapes a generated schema: a part left null is simply left out on output unless a schema is
    // set for validation.
    @XmlElement(name = "Metryczka", required = true)
    protected Metryczka metryczka;
    @XmlElement(name = "Nagłówek", required = true)
    protected Nagłówek nagłówek;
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
    // On reading, NormalizedStringAdapter turns each tab, carriage return and line feed into a
    // space without trimming, so "A\tB" becomes "A B". On writing, the value passes through
    // unchanged.
    @XmlAttribute(name = "Dostawca-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String dostawcaAplikacji;
    @XmlAttribute(name = "Nazwa-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String nazwaAplikacji;
    // On reading, CollapsedStringAdapter trims both ends and squeezes each run of whitespace into
    // one space, so " 1.0   2 " becomes "1.0 2". On writing, the value is left as set.
    @XmlAttribute(name = "Wersja-aplikacji", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaAplikacji;
    // Collapsed the same way as Wersja-aplikacji, so version strings read back without surrounding
    // or repeated spaces.
    @XmlAttribute(name = "Wersja-wymagań", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaWymagań;
    @XmlAttribute(name = "Wersja-formularza", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaFormularza;

    // Getters return the stored part as it is, with no lazily created default, so an unset part
    // stays null.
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

    public CzęśćB getCzęśćB() {
        return częśćB;
    }

    public void setCzęśćB(CzęśćB value) {
        this.częśćB = value;
    }

    public CzęśćC getCzęśćC() {
        return częśćC;
    }

    public void setCzęśćC(CzęśćC value) {
        this.częśćC = value;
    }

    public CzęśćD getCzęśćD() {
        return częśćD;
    }

    public void setCzęśćD(CzęśćD value) {
        this.częśćD = value;
    }

    public CzęśćE getCzęśćE() {
        return częśćE;
    }

    public void setCzęśćE(CzęśćE value) {
        this.częśćE = value;
    }

    public CzęśćF getCzęśćF() {
        return częśćF;
    }

    public void setCzęśćF(CzęśćF value) {
        this.częśćF = value;
    }

    public CzęśćG getCzęśćG() {
        return częśćG;
    }

    public void setCzęśćG(CzęśćG value) {
        this.częśćG = value;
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

    public String getWersjaWymagań() {
        return wersjaWymagań;
    }

    public void setWersjaWymagań(String value) {
        this.wersjaWymagań = value;
    }

    public String getWersjaFormularza() {
        return wersjaFormularza;
    }

    public void setWersjaFormularza(String value) {
        this.wersjaFormularza = value;
    }

}
