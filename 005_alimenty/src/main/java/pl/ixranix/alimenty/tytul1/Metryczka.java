package pl.ixranix.alimenty.tytul1;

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
 * The empty propOrder leaves the child elements unordered, so on input Ops, Data-utworzenia and
 * the rest may come in any order. On output the order is left to the JAXB implementation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
})
@XmlRootElement(name = "Metryczka")
public class Metryczka {

    @XmlElement(name = "Ops", required = true)
    protected Metryczka.Ops ops;
    // This is held as plain text with no adapter, so surrounding whitespace is kept. Nothing here
    // parses the value or checks its form.
    @XmlElement(name = "Data-utworzenia", required = true)
    protected String dataUtworzenia;
    // On unmarshal the adapter trims both ends and collapses inner whitespace runs to one space,
    // so "  A \t B " becomes "A B". On marshal the value is written unchanged, so a value set in
    // code is not collapsed.
    @XmlElement(name = "Okres-swiadczeniowy", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String okresSwiadczeniowy;
    @XmlElement(name = "Typ-tytulu-wyk", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String typTytuluWyk;
    // This element is optional. It is null when absent, and a null value leaves the element out.
    // On unmarshal, tabs, carriage returns and line feeds become spaces without trimming, so
    // "x\ty" reads as "x y".
    @XmlElement(name = "Opis")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String opis;

    /**
     * Gets the value of the ops property.
     *
     * @return
     *     possible object is
     *     {@link Metryczka.Ops }
     *
     */
    public Metryczka.Ops getOps() {
        return ops;
    }

    /**
     * Sets the value of the ops property.
     *
     * @param value
     *     allowed object is
     *     {@link Metryczka.Ops }
     *
     */
    public void setOps(Metryczka.Ops value) {
        this.ops = value;
    }

    /**
     * Gets the value of the dataUtworzenia property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDataUtworzenia() {
        return dataUtworzenia;
    }

    /**
     * Sets the value of the dataUtworzenia property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDataUtworzenia(String value) {
        this.dataUtworzenia = value;
    }

    /**
     * Gets the value of the okresSwiadczeniowy property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOkresSwiadczeniowy() {
        return okresSwiadczeniowy;
    }

    /**
     * Sets the value of the okresSwiadczeniowy property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOkresSwiadczeniowy(String value) {
        this.okresSwiadczeniowy = value;
    }

    /**
     * Gets the value of the typTytuluWyk property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTypTytuluWyk() {
        return typTytuluWyk;
    }

    /**
     * Sets the value of the typTytuluWyk property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTypTytuluWyk(String value) {
        this.typTytuluWyk = value;
    }

    /**
     * Gets the value of the opis property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOpis() {
        return opis;
    }

    /**
     * Sets the value of the opis property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOpis(String value) {
        this.opis = value;
    }

    // This type has attributes only and no child elements or text.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Ops {

        /**
         * Both attributes are optional and read back as null when absent. The anySimpleType schema
         * type only affects a generated schema, and no value is checked against it.
         */
        @XmlAttribute(name = "Kod-lokalizacji")
        @XmlSchemaType(name = "anySimpleType")
        protected String kodLokalizacji;
        @XmlAttribute(name = "Nip")
        @XmlSchemaType(name = "anySimpleType")
        protected String nip;

        /**
         * Gets the value of the kodLokalizacji property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getKodLokalizacji() {
            return kodLokalizacji;
        }

        /**
         * Sets the value of the kodLokalizacji property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setKodLokalizacji(String value) {
            this.kodLokalizacji = value;
        }

        /**
         * Gets the value of the nip property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getNip() {
            return nip;
        }

        /**
         * Sets the value of the nip property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setNip(String value) {
            this.nip = value;
        }

    }

}
