package pl.ixranix.alimenty.zbior;

import java.util.ArrayList;
import java.util.List;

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

import org.w3._2001._04.xmlenc.EncryptedDataType;

/**
 * <p>
 * Java class for anonymous complex type, the root element "Zbiory-Centralne".
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "metryczka",
    "naglowek",
    "szkoly",
    "osobyDanePodstawowe",
    "osoby",
    "encryptedData",
    "skladRodziny",
    "dluznicy",
    "dluznicySzczegoly",
    "dzialania",
    "wnioski",
    "wywiadyAlimentacyjne",
    "dochodyRodzin",
    "dochodyOsob",
    "decyzje",
    "zwrotyNaleznosci",
    "swiadczenia"
})
@XmlRootElement(name = "Zbiory-Centralne")
public class ZbioryCentralne {

    // Child elements are written in the propOrder sequence of the class annotation, not in field
    // order. A new child element needs an entry there, in the position the schema expects. The
    // required flag is only a schema declaration. Nothing in this class rejects null, so an unset
    // required field only shows up when the document is checked against the schema.
    @XmlElement(name = "Metryczka", required = true)
    protected Metryczka metryczka;
    @XmlElement(name = "Naglowek", required = true)
    protected Naglowek naglowek;
    @XmlElement(name = "Szkoly", required = true)
    protected Szkoly szkoly;
    @XmlElement(name = "Osoby-Dane-Podstawowe", required = true)
    protected OsobyDanePodstawowe osobyDanePodstawowe;
    // This and EncryptedData below are the only child elements not marked required. Leaving this
    // one null means no Osoby element is written.
    @XmlElement(name = "Osoby")
    protected Osoby osoby;
    // This element belongs to the XML Encryption namespace rather than the document's own, so it
    // is matched by namespace as well as by name. Like Osoby, it may be left null.
    @XmlElement(name = "EncryptedData", namespace = "http://www.w3.org/2001/04/xmlenc#")
    protected EncryptedDataType encryptedData;
    @XmlElement(name = "Sklad-Rodziny", required = true)
    protected SkladRodziny skladRodziny;
    @XmlElement(name = "Dluznicy", required = true)
    protected Dluznicy dluznicy;
    @XmlElement(name = "DluznicySzczegoly", required = true)
    protected DluznicySzczegoly dluznicySzczegoly;
    @XmlElement(name = "Dzialania", required = true)
    protected Dzialania dzialania;
    @XmlElement(name = "Wnioski", required = true)
    protected Wnioski wnioski;
    @XmlElement(name = "WywiadyAlimentacyjne", required = true)
    protected WywiadyAlimentacyjne wywiadyAlimentacyjne;
    @XmlElement(name = "Dochody-Rodzin", required = true)
    protected DochodyRodzin dochodyRodzin;
    @XmlElement(name = "Dochody-Osob", required = true)
    protected DochodyOsob dochodyOsob;
    @XmlElement(name = "Decyzje", required = true)
    protected Decyzje decyzje;
    @XmlElement(name = "ZwrotyNaleznosci", required = true)
    protected ZwrotyNaleznosci zwrotyNaleznosci;
    @XmlElement(name = "Swiadczenia", required = true)
    protected Swiadczenia swiadczenia;
    // NormalizedStringAdapter turns each tab, carriage return and line feed into a space on
    // reading. It keeps leading, trailing and repeated spaces, e.g. "A\tB " becomes "A B ".
    @XmlAttribute(name = "Dostawca-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String dostawcaAplikacji;
    // CollapsedStringAdapter also trims the value and squeezes runs of whitespace into one space,
    // e.g. " 2.0\n  beta " reads as "2.0 beta".
    @XmlAttribute(name = "Wersja-aplikacji", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaAplikacji;
    @XmlAttribute(name = "Nazwa-aplikacji", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String nazwaAplikacji;
    @XmlAttribute(name = "Wersja-wymagan", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaWymagan;
    @XmlAttribute(name = "Wersja-Opisu-Struktury", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String wersjaOpisuStruktury;
    // There is no adapter here, so whitespace in the attribute is kept exactly as read.
    // anySimpleType puts no lexical constraint on the value. Unlike the other attributes, this one
    // is optional.
    @XmlAttribute(name = "Osoby-Spakowane")
    @XmlSchemaType(name = "anySimpleType")
    protected String osobySpakowane;
    // The value is held as text, not a parsed date. Nothing here checks its format, so the caller
    // must supply it already formatted.
    @XmlAttribute(name = "Data-Wygenerowania", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected String dataWygenerowania;
    // Because of the token schema type and the collapsing adapter, surrounding and repeated
    // whitespace is dropped on reading.
    @XmlAttribute(name = "Symbol-formularza", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String symbolFormularza;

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
     * @param value allowed object is {@link Metryczka }
     *
     */
    public void setMetryczka(Metryczka value) {
        this.metryczka = value;
    }

    /**
     * Gets the value of the naglowek property.
     *
     * @return possible object is {@link Naglowek }
     *
     */
    public Naglowek getNaglowek() {
        return naglowek;
    }

    /**
     * Sets the value of the naglowek property.
     *
     * @param value allowed object is {@link Naglowek }
     *
     */
    public void setNaglowek(Naglowek value) {
        this.naglowek = value;
    }

    /**
     * Gets the value of the szkoly property.
     *
     * @return possible object is {@link Szkoly }
     *
     */
    public Szkoly getSzkoly() {
        return szkoly;
    }

    /**
     * Sets the value of the szkoly property.
     *
     * @param value allowed object is {@link Szkoly }
     *
     */
    public void setSzkoly(Szkoly value) {
        this.szkoly = value;
    }

    /**
     * Gets the value of the osobyDanePodstawowe property.
     *
     * @return possible object is {@link OsobyDanePodstawowe }
     *
     */
    public OsobyDanePodstawowe getOsobyDanePodstawowe() {
        return osobyDanePodstawowe;
    }

    /**
     * Sets the value of the osobyDanePodstawowe property.
     *
     * @param value allowed object is {@link OsobyDanePodstawowe }
     *
     */
    public void setOsobyDanePodstawowe(OsobyDanePodstawowe value) {
        this.osobyDanePodstawowe = value;
    }

    /**
     * Gets the value of the osoby property.
     *
     * @return possible object is {@link Osoby }
     *
     */
    public Osoby getOsoby() {
        return osoby;
    }

    /**
     * Sets the value of the osoby property.
     *
     * @param value allowed object is {@link Osoby }
     *
     */
    public void setOsoby(Osoby value) {
        this.osoby = value;
    }

    /**
     * Gets the value of the encryptedData property.
     *
     * @return possible object is {@link EncryptedDataType }
     *
     */
    public EncryptedDataType getEncryptedData() {
        return encryptedData;
    }

    /**
     * Sets the value of the encryptedData property.
     *
     * @param value allowed object is {@link EncryptedDataType }
     *
     */
    public void setEncryptedData(EncryptedDataType value) {
        this.encryptedData = value;
    }

    /**
     * Gets the value of the skladRodziny property.
     *
     * @return possible object is {@link SkladRodziny }
     *
     */
    public SkladRodziny getSkladRodziny() {
        return skladRodziny;
    }

    /**
     * Sets the value of the skladRodziny property.
     *
     * @param value allowed object is {@link SkladRodziny }
     *
     */
    public void setSkladRodziny(SkladRodziny value) {
        this.skladRodziny = value;
    }

    /**
     * Gets the value of the dluznicy property.
     *
     * @return possible object is {@link Dluznicy }
     *
     */
    public Dluznicy getDluznicy() {
        return dluznicy;
    }

    /**
     * Sets the value of the dluznicy property.
     *
     * @param value allowed object is {@link Dluznicy }
     *
     */
    public void setDluznicy(Dluznicy value) {
        this.dluznicy = value;
    }

    /**
     * Gets the value of the dluznicySzczegoly property.
     *
     * @return possible object is {@link DluznicySzczegoly }
     *
     */
    public DluznicySzczegoly getDluznicySzczegoly() {
        return dluznicySzczegoly;
    }

    /**
     * Sets the value of the dluznicySzczegoly property.
     *
     * @param value allowed object is {@link DluznicySzczegoly }
     *
     */
    public void setDluznicySzczegoly(DluznicySzczegoly value) {
        this.dluznicySzczegoly = value;
    }

    /**
     * Gets the value of the dzialania property.
     *
     * @return possible object is {@link Dzialania }
     *
     */
    public Dzialania getDzialania() {
        return dzialania;
    }

    /**
     * Sets the value of the dzialania property.
     *
     * @param value allowed object is {@link Dzialania }
     *
     */
    public void setDzialania(Dzialania value) {
        this.dzialania = value;
    }

    /**
     * Gets the value of the wnioski property.
     *
     * @return possible object is {@link Wnioski }
     *
     */
    public Wnioski getWnioski() {
        return wnioski;
    }

    /**
     * Sets the value of the wnioski property.
     *
     * @param value allowed object is {@link Wnioski }
     *
     */
    public void setWnioski(Wnioski value) {
        this.wnioski = value;
    }

    /**
     * Gets the value of the wywiadyAlimentacyjne property.
     *
     * @return possible object is {@link WywiadyAlimentacyjne }
     *
     */
    public WywiadyAlimentacyjne getWywiadyAlimentacyjne() {
        return wywiadyAlimentacyjne;
    }

    /**
     * Sets the value of the wywiadyAlimentacyjne property.
     *
     * @param value allowed object is {@link WywiadyAlimentacyjne }
     *
     */
    public void setWywiadyAlimentacyjne(WywiadyAlimentacyjne value) {
        this.wywiadyAlimentacyjne = value;
    }

    /**
     * Gets the value of the dochodyRodzin property.
     *
     * @return possible object is {@link DochodyRodzin }
     *
     */
    public DochodyRodzin getDochodyRodzin() {
        return dochodyRodzin;
    }

    /**
     * Sets the value of the dochodyRodzin property.
     *
     * @param value allowed object is {@link DochodyRodzin }
     *
     */
    public void setDochodyRodzin(DochodyRodzin value) {
        this.dochodyRodzin = value;
    }

    /**
     * Gets the value of the dochodyOsob property.
     *
     * @return possible object is {@link DochodyOsob }
     *
     */
    public DochodyOsob getDochodyOsob() {
        return dochodyOsob;
    }

    /**
     * Sets the value of the dochodyOsob property.
     *
     * @param value allowed object is {@link DochodyOsob }
     *
     */
    public void setDochodyOsob(DochodyOsob value) {
        this.dochodyOsob = value;
    }

    /**
     * Gets the value of the decyzje property.
     *
     * @return possible object is {@link Decyzje }
     *
     */
    public Decyzje getDecyzje() {
        return decyzje;
    }

    /**
     * Sets the value of the decyzje property.
     *
     * @param value allowed object is {@link Decyzje }
     *
     */
    public void setDecyzje(Decyzje value) {
        this.decyzje = value;
    }

    /**
     * Gets the value of the zwrotyNaleznosci property.
     *
     * @return possible object is {@link ZwrotyNaleznosci }
     *
     */
    public ZwrotyNaleznosci getZwrotyNaleznosci() {
        return zwrotyNaleznosci;
    }

    /**
     * Sets the value of the zwrotyNaleznosci property.
     *
     * @param value allowed object is {@link ZwrotyNaleznosci }
     *
     */
    public void setZwrotyNaleznosci(ZwrotyNaleznosci value) {
        this.zwrotyNaleznosci = value;
    }

    /**
     * Gets the value of the swiadczenia property.
     *
     * @return possible object is {@link Swiadczenia }
     *
     */
    public Swiadczenia getSwiadczenia() {
        return swiadczenia;
    }

    /**
     * Sets the value of the swiadczenia property.
     *
     * @param value allowed object is {@link Swiadczenia }
     *
     */
    public void setSwiadczenia(Swiadczenia value) {
        this.swiadczenia = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setDostawcaAplikacji(String value) {
        this.dostawcaAplikacji = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setWersjaAplikacji(String value) {
        this.wersjaAplikacji = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setNazwaAplikacji(String value) {
        this.nazwaAplikacji = value;
    }

    /**
     * Gets the value of the wersjaWymagan property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWersjaWymagan() {
        // The default is applied only in this getter. Access is by field, so the marshaller reads
        // the null field and writes no Wersja-wymagan attribute even though this getter reports a
        // value. Set the value explicitly whenever it must appear in the written document.
        if (wersjaWymagan == null) {
            return "1.03";
        } else {
            return wersjaWymagan;
        }
    }

    /**
     * Sets the value of the wersjaWymagan property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWersjaWymagan(String value) {
        // Passing null brings back the default seen through getWersjaWymagan and leaves the
        // attribute out of the output.
        this.wersjaWymagan = value;
    }

    /**
     * Gets the value of the wersjaOpisuStruktury property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWersjaOpisuStruktury() {
        // As with getWersjaWymagan, the fallback exists only in this getter. An unset field still
        // leaves Wersja-Opisu-Struktury out of the marshalled document.
        if (wersjaOpisuStruktury == null) {
            return "1.03a";
        } else {
            return wersjaOpisuStruktury;
        }
    }

    /**
     * Sets the value of the wersjaOpisuStruktury property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWersjaOpisuStruktury(String value) {
        // Passing null brings back the getter's fallback and drops the attribute from the output.
        this.wersjaOpisuStruktury = value;
    }

    /**
     * Gets the value of the osobySpakowane property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOsobySpakowane() {
        // The getter returns "1" while the field is null. The attribute is optional, so an unset
        // value is simply left out of the output rather than written as "1".
        if (osobySpakowane == null) {
            return "1";
        } else {
            return osobySpakowane;
        }
    }

    /**
     * Sets the value of the osobySpakowane property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOsobySpakowane(String value) {
        // Passing null makes the getter report "1" again and removes the attribute from the
        // output.
        this.osobySpakowane = value;
    }

    /**
     * Gets the value of the dataWygenerowania property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDataWygenerowania() {
        return dataWygenerowania;
    }

    /**
     * Sets the value of the dataWygenerowania property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDataWygenerowania(String value) {
        this.dataWygenerowania = value;
    }

    /**
     * Gets the value of the symbolFormularza property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSymbolFormularza() {
        // The fallback form symbol is returned only here. The field stays null, so the
        // Symbol-formularza attribute is absent from the output unless it is set.
        if (symbolFormularza == null) {
            return "ZBC_FA_G";
        } else {
            return symbolFormularza;
        }
    }

    /**
     * Sets the value of the symbolFormularza property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSymbolFormularza(String value) {
        // Passing null restores the getter's fallback, and the attribute is no longer written.
        this.symbolFormularza = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "decyzja"
    })
    public static class Decyzje {

        // This list is not marked required, so a Decyzje element with no Decyzja children is valid
        // content.
        @XmlElement(name = "Decyzja")
        protected List<Decyzja> decyzja;

        /**
         * Gets the value of the decyzja property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the decyzja property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getDecyzja().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Decyzja }
         *
         *
         */
        public List<Decyzja> getDecyzja() {
            // The list is created lazily, so this getter never returns null. Calling it on an
            // empty wrapper leaves an empty list, which still marshals as a Decyzje element with
            // no children.
            if (decyzja == null) {
                decyzja = new ArrayList<>();
            }
            return this.decyzja;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dluznik"
    })
    public static class Dluznicy {

        // This list is marked required, unlike most sibling lists, so the schema expects at least
        // one Dluznik. An empty list is still written as a bare Dluznicy element.
        @XmlElement(name = "Dluznik", required = true)
        protected List<Dluznik> dluznik;

        /**
         * Gets the value of the dluznik property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the dluznik property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getDluznik().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Dluznik }
         *
         *
         */
        public List<Dluznik> getDluznik() {
            // The list is created on first access. Once the getter has been called, the field is
            // never null again.
            if (dluznik == null) {
                dluznik = new ArrayList<>();
            }
            return this.dluznik;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dluznikSzczegoly"
    })
    public static class DluznicySzczegoly {

        // Unlike Dochod-Osoby, this element name has no hyphen, and names must match the schema
        // spelling exactly. The list is marked required, so the schema expects at least one entry.
        @XmlElement(name = "DluznikSzczegoly", required = true)
        protected List<DluznikSzczegolyType> dluznikSzczegoly;

        /**
         * Gets the value of the dluznikSzczegoly property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the dluznikSzczegoly property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getDluznikSzczegoly().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link pl.ixranix.alimenty.zbior.DluznikSzczegolyType }
         *
         *
         */
        public List<DluznikSzczegolyType> getDluznikSzczegoly() {
            // Lazy creation means the getter never returns null. An empty list written out still
            // violates the required flag on the field.
            if (dluznikSzczegoly == null) {
                dluznikSzczegoly = new ArrayList<>();
            }
            return this.dluznikSzczegoly;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dochodOsoby"
    })
    public static class DochodyOsob {

        @XmlElement(name = "Dochod-Osoby")
        protected List<DochodOsoby> dochodOsoby;

        /**
         * Gets the value of the dochodOsoby property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the dochodOsoby property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getDochodOsoby().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DochodOsoby }
         *
         *
         */
        public List<DochodOsoby> getDochodOsoby() {
            if (dochodOsoby == null) {
                dochodOsoby = new ArrayList<>();
            }
            return this.dochodOsoby;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dochodRodziny"
    })
    public static class DochodyRodzin {

        @XmlElement(name = "Dochod-Rodziny")
        protected List<DochodRodziny> dochodRodziny;

        /**
         * Gets the value of the dochodRodziny property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the dochodRodziny property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getDochodRodziny().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DochodRodziny }
         *
         *
         */
        public List<DochodRodziny> getDochodRodziny() {
            if (dochodRodziny == null) {
                dochodRodziny = new ArrayList<>();
            }
            return this.dochodRodziny;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dzialaniaWobecDluznikow"
    })
    public static class Dzialania {

        // The element name uses underscores and differs from the field name. The annotation, not
        // the field name, decides what is read and written.
        @XmlElement(name = "Dzialania_Wobec_Dluznikow")
        protected List<Dzialanie> dzialaniaWobecDluznikow;

        /**
         * Gets the value of the dzialaniaWobecDluznikow property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the dzialaniaWobecDluznikow property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getDzialaniaWobecDluznikow().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Dzialanie }
         *
         *
         */
        public List<Dzialanie> getDzialaniaWobecDluznikow() {
            if (dzialaniaWobecDluznikow == null) {
                dzialaniaWobecDluznikow = new ArrayList<>();
            }
            return this.dzialaniaWobecDluznikow;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "osoba"
    })
    public static class Osoby {

        // The element name Osoba is shared with OsobyDanePodstawowe, but items here are Osoba
        // objects. The enclosing wrapper decides which Java type an Osoba element becomes.
        @XmlElement(name = "Osoba")
        protected List<Osoba> osoba;

        /**
         * Gets the value of the osoba property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the osoba property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getOsoba().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Osoba }
         *
         *
         */
        public List<Osoba> getOsoba() {
            if (osoba == null) {
                osoba = new ArrayList<>();
            }
            return this.osoba;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "osoba"
    })
    public static class OsobyDanePodstawowe {

        // The element name is the same as in Osoby, but the items here are OsobaDaneStatystyczne.
        // This list is marked required, so the schema expects at least one entry.
        @XmlElement(name = "Osoba", required = true)
        protected List<OsobaDaneStatystyczne> osoba;

        /**
         * Gets the value of the osoba property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the osoba property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getOsoba().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link pl.ixranix.alimenty.zbior.OsobaDaneStatystyczne }
         *
         *
         */
        public List<OsobaDaneStatystyczne> getOsoba() {
            // Lazy creation means the getter never returns null. An empty list here still fails
            // the required flag on the field.
            if (osoba == null) {
                osoba = new ArrayList<>();
            }
            return this.osoba;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "rodzina"
    })
    public static class SkladRodziny {

        // Each Rodzina element becomes a CzlonekRodzinyType item, so the element name does not
        // follow the type name.
        @XmlElement(name = "Rodzina")
        protected List<CzlonekRodzinyType> rodzina;

        /**
         * Gets the value of the rodzina property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the rodzina property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getRodzina().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link pl.ixranix.alimenty.zbior.CzlonekRodzinyType }
         *
         *
         */
        public List<CzlonekRodzinyType> getRodzina() {
            if (rodzina == null) {
                rodzina = new ArrayList<>();
            }
            return this.rodzina;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "szkola"
    })
    public static class Szkoly {

        @XmlElement(name = "Szkola")
        protected List<Szkola> szkola;

        /**
         * Gets the value of the szkola property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the szkola property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getSzkola().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link pl.ixranix.alimenty.zbior.Szkola }
         *
         *
         */
        public List<Szkola> getSzkola() {
            if (szkola == null) {
                szkola = new ArrayList<>();
            }
            return this.szkola;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "wniosek"
    })
    public static class Wnioski {

        @XmlElement(name = "Wniosek")
        protected List<Wniosek> wniosek;

        /**
         * Gets the value of the wniosek property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the wniosek property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getWniosek().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Wniosek }
         *
         *
         */
        public List<Wniosek> getWniosek() {
            if (wniosek == null) {
                wniosek = new ArrayList<>();
            }
            return this.wniosek;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "wywiadAlimentacyjny"
    })
    public static class WywiadyAlimentacyjne {

        // Each WywiadAlimentacyjny element becomes a WywiadAlimentacyjnyType item.
        @XmlElement(name = "WywiadAlimentacyjny")
        protected List<WywiadAlimentacyjnyType> wywiadAlimentacyjny;

        /**
         * Gets the value of the wywiadAlimentacyjny property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the wywiadAlimentacyjny property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getWywiadAlimentacyjny().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link pl.ixranix.alimenty.zbior.WywiadAlimentacyjnyType }
         *
         *
         */
        public List<WywiadAlimentacyjnyType> getWywiadAlimentacyjny() {
            if (wywiadAlimentacyjny == null) {
                wywiadAlimentacyjny = new ArrayList<>();
            }
            return this.wywiadAlimentacyjny;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "zwrotyNaleznosci"
    })
    public static class ZwrotyNaleznosci {

        // The inner element has the same name as the wrapper, so the document nests
        // ZwrotyNaleznosci inside ZwrotyNaleznosci. Each inner one becomes a ZwrotyNaleznosciType
        // item.
        @XmlElement(name = "ZwrotyNaleznosci")
        protected List<ZwrotyNaleznosciType> zwrotyNaleznosci;

        /**
         * Gets the value of the zwrotyNaleznosci property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the zwrotyNaleznosci property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getZwrotyNaleznosci().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ZwrotyNaleznosciType }
         *
         *
         */
        public List<ZwrotyNaleznosciType> getZwrotyNaleznosci() {
            if (zwrotyNaleznosci == null) {
                zwrotyNaleznosci = new ArrayList<>();
            }
            return this.zwrotyNaleznosci;
        }

    }

}
