package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Fields are bound directly because of FIELD access, so the upper-case getter and setter names
 * play no part in the XML. Each propOrder entry must match a Java field name exactly, and the list
 * fixes the element order written on marshalling. Renaming a field without updating this list
 * makes JAXB context creation fail. The class has no root element annotation, so it is written
 * only as a child of another element or wrapped in a JAXBElement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WywiadAlimentacyjnyType", propOrder = {
    "wniosekid",
    "dluznikosobaid",
    "numerewidencyjnysprawy",
    "dataprzeprowadzeniawywiadu",
    "czescIII"
})
public class WywiadAlimentacyjnyType {

    // Holds the referenced object itself, not its ID string. On marshalling JAXB writes that
    // object's @XmlID value, so the referent's class needs an @XmlID property. The referent must
    // also appear in the same document for the reference to resolve when read back.
    @XmlElement(name = "WNIOSEK_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object wniosekid;
    // Same IDREF rule as the field above.
    @XmlElement(name = "DLUZNIK_OSOBA_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object dluznikosobaid;
    // The required flag only marks the element in generated schemas. JAXB does not reject a null
    // here, and a null field is simply left out of the output. This holds for every required
    // element in this class.
    @XmlElement(name = "NUMER_EWIDENCYJNY_SPRAWY", required = true)
    protected String numerewidencyjnysprawy;
    // Mapped to xs:date, so only year, month, day and an optional time zone are written.
    @XmlElement(name = "DATA_PRZEPROWADZENIA_WYWIADU", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataprzeprowadzeniawywiadu;
    @XmlElement(name = "Czesc_III", required = true)
    protected WywiadAlimentacyjnyType.CzescIII czescIII;

    /**
     * Gets the value of the wniosekid property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getWNIOSEKID() {
        return wniosekid;
    }

    /**
     * Sets the value of the wniosekid property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setWNIOSEKID(Object value) {
        this.wniosekid = value;
    }

    /**
     * Gets the value of the dluznikosobaid property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getDLUZNIKOSOBAID() {
        return dluznikosobaid;
    }

    /**
     * Sets the value of the dluznikosobaid property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setDLUZNIKOSOBAID(Object value) {
        this.dluznikosobaid = value;
    }

    /**
     * Gets the value of the numerewidencyjnysprawy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNUMEREWIDENCYJNYSPRAWY() {
        return numerewidencyjnysprawy;
    }

    /**
     * Sets the value of the numerewidencyjnysprawy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNUMEREWIDENCYJNYSPRAWY(String value) {
        this.numerewidencyjnysprawy = value;
    }

    /**
     * Gets the value of the dataprzeprowadzeniawywiadu property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDATAPRZEPROWADZENIAWYWIADU() {
        // Returns the stored calendar object itself, so changing it changes this instance.
        return dataprzeprowadzeniawywiadu;
    }

    /**
     * Sets the value of the dataprzeprowadzeniawywiadu property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDATAPRZEPROWADZENIAWYWIADU(XMLGregorianCalendar value) {
        // Keeps the caller's calendar object as given, so later changes to it show up here.
        this.dataprzeprowadzeniawywiadu = value;
    }

    /**
     * Gets the value of the czescIII property.
     * 
     * @return
     *     possible object is
     *     {@link WywiadAlimentacyjnyType.CzescIII }
     *     
     */
    public WywiadAlimentacyjnyType.CzescIII getCzescIII() {
        return czescIII;
    }

    /**
     * Sets the value of the czescIII property.
     * 
     * @param value
     *     allowed object is
     *     {@link WywiadAlimentacyjnyType.CzescIII }
     *     
     */
    public void setCzescIII(WywiadAlimentacyjnyType.CzescIII value) {
        this.czescIII = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="ZasadzoneAlimenty" maxOccurs="unbounded" minOccurs="0">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="OSOBA_UPRAWNIONA_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
     *                   &lt;element name="WYSOKOSC_ALIMENTOW" type="{http://www.w3.org/2001/XMLSchema}integer"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element name="SUMA_PRZECIETNEGO_DOCHODU" type="{http://www.w3.org/2001/XMLSchema}integer"/>
     *         &lt;element name="SUMA_SWIADCZEN" type="{http://www.w3.org/2001/XMLSchema}integer"/>
     *         &lt;element name="KOD_INFORMACJI_ZATRUDNIENIA"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "zasadzoneAlimenty",
        "sumaprzecietnegodochodu",
        "sumaswiadczen",
        "kodinformacjizatrudnienia"
    })
    public static class CzescIII {

        // Stays null until the getter or unmarshalling fills it. A null or empty list writes no
        // ZasadzoneAlimenty elements, as minOccurs 0 allows. List order follows element order.
        @XmlElement(name = "ZasadzoneAlimenty")
        protected List<WywiadAlimentacyjnyType.CzescIII.ZasadzoneAlimenty> zasadzoneAlimenty;
        // xs:integer maps to BigInteger, so values have no size limit and cannot overflow. The
        // schema type also admits negative numbers.
        @XmlElement(name = "SUMA_PRZECIETNEGO_DOCHODU", required = true)
        protected BigInteger sumaprzecietnegodochodu;
        @XmlElement(name = "SUMA_SWIADCZEN", required = true)
        protected BigInteger sumaswiadczen;
        // On unmarshalling the adapter trims leading and trailing whitespace and collapses
        // internal runs to one space, so "  A   B " reads as "A B". Marshalling writes the string
        // unchanged.
        @XmlElement(name = "KOD_INFORMACJI_ZATRUDNIENIA", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String kodinformacjizatrudnienia;

        /**
         * Gets the value of the zasadzoneAlimenty property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the zasadzoneAlimenty property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getZasadzoneAlimenty().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link WywiadAlimentacyjnyType.CzescIII.ZasadzoneAlimenty }
         * 
         * 
         */
        public List<WywiadAlimentacyjnyType.CzescIII.ZasadzoneAlimenty> getZasadzoneAlimenty() {
            // Creates the list on first access, so callers never get null and can add to it
            // directly. Merely calling this getter leaves an empty list behind, which still
            // marshals to nothing.
            if (zasadzoneAlimenty == null) {
                zasadzoneAlimenty = new ArrayList<WywiadAlimentacyjnyType.CzescIII.ZasadzoneAlimenty>();
            }
            return this.zasadzoneAlimenty;
        }

        /**
         * Gets the value of the sumaprzecietnegodochodu property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getSUMAPRZECIETNEGODOCHODU() {
            return sumaprzecietnegodochodu;
        }

        /**
         * Sets the value of the sumaprzecietnegodochodu property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setSUMAPRZECIETNEGODOCHODU(BigInteger value) {
            this.sumaprzecietnegodochodu = value;
        }

        /**
         * Gets the value of the sumaswiadczen property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getSUMASWIADCZEN() {
            return sumaswiadczen;
        }

        /**
         * Sets the value of the sumaswiadczen property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setSUMASWIADCZEN(BigInteger value) {
            this.sumaswiadczen = value;
        }

        /**
         * Gets the value of the kodinformacjizatrudnienia property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getKODINFORMACJIZATRUDNIENIA() {
            return kodinformacjizatrudnienia;
        }

        /**
         * Sets the value of the kodinformacjizatrudnienia property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setKODINFORMACJIZATRUDNIENIA(String value) {
            this.kodinformacjizatrudnienia = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="OSOBA_UPRAWNIONA_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
         *         &lt;element name="WYSOKOSC_ALIMENTOW" type="{http://www.w3.org/2001/XMLSchema}integer"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "osobauprawnionaid",
            "wysokoscalimentow"
        })
        public static class ZasadzoneAlimenty {

            // Same IDREF rule as in the outer type: set the referenced object, whose class needs
            // an @XmlID property.
            @XmlElement(name = "OSOBA_UPRAWNIONA_ID", required = true)
            @XmlIDREF
            @XmlSchemaType(name = "IDREF")
            protected Object osobauprawnionaid;
            // Whole number with no size limit; a null value is omitted rather than rejected.
            @XmlElement(name = "WYSOKOSC_ALIMENTOW", required = true)
            protected BigInteger wysokoscalimentow;

            /**
             * Gets the value of the osobauprawnionaid property.
             * 
             * @return
             *     possible object is
             *     {@link Object }
             *     
             */
            public Object getOSOBAUPRAWNIONAID() {
                return osobauprawnionaid;
            }

            /**
             * Sets the value of the osobauprawnionaid property.
             * 
             * @param value
             *     allowed object is
             *     {@link Object }
             *     
             */
            public void setOSOBAUPRAWNIONAID(Object value) {
                this.osobauprawnionaid = value;
            }

            /**
             * Gets the value of the wysokoscalimentow property.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getWYSOKOSCALIMENTOW() {
                return wysokoscalimentow;
            }

            /**
             * Sets the value of the wysokoscalimentow property.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setWYSOKOSCALIMENTOW(BigInteger value) {
                this.wysokoscalimentow = value;
            }

        }

    }

}
