package pl.ixranix.alimenty.zbior;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * SwiadczeniaWyplacone is not required, so leaving this field null simply omits the element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Swiadczenia", propOrder = {
    "swiadczeniaWyplacone"
})
public class Swiadczenia {

    @XmlElement(name = "Swiadczenia-Wyplacone")
    protected Swiadczenia.SwiadczeniaWyplacone swiadczeniaWyplacone;

    /**
     * Pobiera wartość właściwości swiadczeniaWyplacone.
     * 
     * @return
     *     possible object is
     *     {@link Swiadczenia.SwiadczeniaWyplacone }
     *     
     */
    public Swiadczenia.SwiadczeniaWyplacone getSwiadczeniaWyplacone() {
        return swiadczeniaWyplacone;
    }

    /**
     * Ustawia wartość właściwości swiadczeniaWyplacone.
     * 
     * @param value
     *     allowed object is
     *     {@link Swiadczenia.SwiadczeniaWyplacone }
     *     
     */
    public void setSwiadczeniaWyplacone(Swiadczenia.SwiadczeniaWyplacone value) {
        this.swiadczeniaWyplacone = value;
    }


    /**
     * <p>Klasa Java dla anonymous complex type.
     * 
     * <p>Poniższy fragment schematu określa, jaka jest zawartość oczekiwana w tej klasie.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Planowane-Daty-Wyplaty">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="Planowana-Data-Wyplaty" type="{http://www.w3.org/2001/XMLSchema}date" maxOccurs="unbounded"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element name="Swiadczenie-Wyplacone" maxOccurs="unbounded">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;extension base="{}Swiadczenie">
     *               &lt;/extension>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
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
        "planowaneDatyWyplaty",
        "swiadczenieWyplacone"
    })
    public static class SwiadczeniaWyplacone {

        // Both members are required, and they are written in this order: planned dates first, then
        // paid benefits. JAXB checks neither their presence nor how many there are unless a Schema
        // is set.
        @XmlElement(name = "Planowane-Daty-Wyplaty", required = true)
        protected Swiadczenia.SwiadczeniaWyplacone.PlanowaneDatyWyplaty planowaneDatyWyplaty;
        // Each item is a SwiadczenieWyplacone, which extends the top-level Swiadczenie and adds no
        // fields. It therefore carries all ten Swiadczenie elements in that class's order, and it
        // is not PrzyznaneSwiadczenia.Swiadczenie. Its ID_DECYZJA and ID_OSOBA references must
        // point at objects in the same document.
        @XmlElement(name = "Swiadczenie-Wyplacone", required = true)
        protected List<Swiadczenia.SwiadczeniaWyplacone.SwiadczenieWyplacone> swiadczenieWyplacone;

        /**
         * Pobiera wartość właściwości planowaneDatyWyplaty.
         * 
         * @return
         *     possible object is
         *     {@link Swiadczenia.SwiadczeniaWyplacone.PlanowaneDatyWyplaty }
         *     
         */
        public Swiadczenia.SwiadczeniaWyplacone.PlanowaneDatyWyplaty getPlanowaneDatyWyplaty() {
            return planowaneDatyWyplaty;
        }

        /**
         * Ustawia wartość właściwości planowaneDatyWyplaty.
         * 
         * @param value
         *     allowed object is
         *     {@link Swiadczenia.SwiadczeniaWyplacone.PlanowaneDatyWyplaty }
         *     
         */
        public void setPlanowaneDatyWyplaty(Swiadczenia.SwiadczeniaWyplacone.PlanowaneDatyWyplaty value) {
            this.planowaneDatyWyplaty = value;
        }

        /**
         * Gets the value of the swiadczenieWyplacone property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the swiadczenieWyplacone property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getSwiadczenieWyplacone().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Swiadczenia.SwiadczeniaWyplacone.SwiadczenieWyplacone }
         * 
         * 
         */
        public List<Swiadczenia.SwiadczeniaWyplacone.SwiadczenieWyplacone> getSwiadczenieWyplacone() {
            // The list is created on first access and is live, so items added to it are
            // marshalled. If it stays empty, no Swiadczenie-Wyplacone elements are written,
            // although the schema expects at least one.
            if (swiadczenieWyplacone == null) {
                swiadczenieWyplacone = new ArrayList<>();
            }
            return this.swiadczenieWyplacone;
        }


        /**
         * <p>Klasa Java dla anonymous complex type.
         * 
         * <p>Poniższy fragment schematu określa, jaka jest zawartość oczekiwana w tej klasie.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="Planowana-Data-Wyplaty" type="{http://www.w3.org/2001/XMLSchema}date" maxOccurs="unbounded"/>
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
            "planowanaDataWyplaty"
        })
        public static class PlanowaneDatyWyplaty {

            // At least one date is expected. If the list stays empty, marshalling still writes the
            // Planowane-Daty-Wyplaty wrapper, but with no dates inside. Each entry is read and
            // written as a date, not a timestamp.
            @XmlElement(name = "Planowana-Data-Wyplaty", required = true)
            @XmlSchemaType(name = "date")
            protected List<XMLGregorianCalendar> planowanaDataWyplaty;

            /**
             * Gets the value of the planowanaDataWyplaty property.
             * 
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the planowanaDataWyplaty property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getPlanowanaDataWyplaty().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link XMLGregorianCalendar }
             * 
             * 
             */
            public List<XMLGregorianCalendar> getPlanowanaDataWyplaty() {
                // The list is created on first access, so an absent element reads back as an empty
                // list and never null.
                if (planowanaDataWyplaty == null) {
                    planowanaDataWyplaty = new ArrayList<>();
                }
                return this.planowanaDataWyplaty;
            }

        }


        /**
         * <p>Klasa Java dla anonymous complex type.
         * 
         * <p>Poniższy fragment schematu określa, jaka jest zawartość oczekiwana w tej klasie.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;extension base="{}Swiadczenie">
         *     &lt;/extension>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class SwiadczenieWyplacone
            extends Swiadczenie
        {


        }

    }

}
