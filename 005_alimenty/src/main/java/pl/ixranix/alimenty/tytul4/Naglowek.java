package pl.ixranix.alimenty.tytul4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Elements are marshalled in this propOrder sequence. Each name must match a field, so renaming
 * one without updating the list makes the JAXB context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "numerTytuluWykonawczego",
    "dataWystawienia",
    "osobaSporzadzajaca",
    "daneOrgEgzek",
    "liczbaWypelnionych"
})
@XmlRootElement(name = "Naglowek")
public class Naglowek {

    // The required flag only shows in a generated schema. A null value is dropped from output
    // unless schema validation is on.
    @XmlElement(name = "Numer-tytulu-wykonawczego", required = true)
    protected String numerTytuluWykonawczego;
    @XmlElement(name = "Data-wystawienia", required = true)
    protected String dataWystawienia;
    // The nested object is null until it is set, because the getter does not create it. A null
    // value drops the element from output.
    @XmlElement(name = "Osoba-sporzadzajaca", required = true)
    protected OsobaSporzadzajaca osobaSporzadzajaca;
    @XmlElement(name = "Dane-org-egzek", required = true)
    protected String daneOrgEgzek;
    // The value is kept as text, and nothing here parses it as a number or checks its range.
    @XmlElement(name = "LiczbaWypelnionych", required = true)
    protected String liczbaWypelnionych;

    /**
     * Gets the value of the numerTytuluWykonawczego property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNumerTytuluWykonawczego() {
        return numerTytuluWykonawczego;
    }

    /**
     * Sets the value of the numerTytuluWykonawczego property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNumerTytuluWykonawczego(String value) {
        this.numerTytuluWykonawczego = value;
    }

    /**
     * Gets the value of the dataWystawienia property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDataWystawienia() {
        return dataWystawienia;
    }

    /**
     * Sets the value of the dataWystawienia property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDataWystawienia(String value) {
        this.dataWystawienia = value;
    }

    /**
     * Gets the value of the osobaSporzadzajaca property.
     *
     * @return
     *     possible object is
     *     {@link Naglowek.OsobaSporzadzajaca }
     *
     */
    public OsobaSporzadzajaca getOsobaSporzadzajaca() {
        return osobaSporzadzajaca;
    }

    /**
     * Sets the value of the osobaSporzadzajaca property.
     *
     * @param value
     *     allowed object is
     *     {@link Naglowek.OsobaSporzadzajaca }
     *
     */
    public void setOsobaSporzadzajaca(OsobaSporzadzajaca value) {
        this.osobaSporzadzajaca = value;
    }

    /**
     * Gets the value of the daneOrgEgzek property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDaneOrgEgzek() {
        return daneOrgEgzek;
    }

    /**
     * Sets the value of the daneOrgEgzek property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDaneOrgEgzek(String value) {
        this.daneOrgEgzek = value;
    }

    /**
     * Gets the value of the liczbaWypelnionych property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLiczbaWypelnionych() {
        return liczbaWypelnionych;
    }

    /**
     * Sets the value of the liczbaWypelnionych property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLiczbaWypelnionych(String value) {
        this.liczbaWypelnionych = value;
    }

    // The empty propOrder makes the children unordered, as in an xs:all group.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
    })
    public static class OsobaSporzadzajaca {

        // Unmarshalling trims and collapses whitespace, so "  A   B " reads as "A B". Marshalling
        // writes the value unchanged.
        @XmlElement(name = "Imie-i-nazwisko", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlSchemaType(name = "token")
        protected String imieINazwisko;

        /**
         * Gets the value of the imieINazwisko property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getImieINazwisko() {
            return imieINazwisko;
        }

        /**
         * Sets the value of the imieINazwisko property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setImieINazwisko(String value) {
            this.imieINazwisko = value;
        }

    }

}
