package pl.ixranix.alimenty.tytul4;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * This is a separate Java type from the tytul1 class of the same name, so instances cannot be
 * moved between the two trees. Field access means JAXB bypasses the getters and setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"pole"
})
@XmlRootElement(name = "Czesc")
public class Czesc {

    // Each entry is written as one Pole element, in list order. An empty list writes no Pole, and
    // required is only enforced when a schema is attached.
    @XmlElement(name = "Pole", required = true)
    protected List<Czesc.Pole> pole;
    @XmlAttribute(name = "Nazwa")
    protected String nazwa;

    /**
     * Gets the value of the pole property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pole property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows:</p>
     * <pre>
     *    getPole().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Czesc.Pole }
     *
     *
     */
    public List<Czesc.Pole> getPole() {
        // The list is created on first use, so the getter never returns null and the returned list
        // can be added to directly.
        if (pole == null) {
            pole = new ArrayList<Czesc.Pole>();
        }
        return this.pole;
    }

    /**
     * Gets the value of the nazwa property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNazwa() {
        return nazwa;
    }

    /**
     * Sets the value of the nazwa property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNazwa(String value) {
        this.nazwa = value;
    }

    // Content is bound as element text through XmlValue, so only attributes may sit beside it. An
    // added XmlElement field would stop the JAXB context from building.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"content"
    })
    public static class Pole {

        // The text is kept as read, including any surrounding whitespace.
        @XmlValue
        protected String content;
        // These attributes are left out when null. JAXB does not refuse a missing value unless a
        // schema validates the document.
        @XmlAttribute(name = "Nr", required = true)
        protected String nr;
        @XmlAttribute(name = "Typ", required = true)
        protected String typ;

        /**
         * Gets the value of the content property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getContent() {
            return content;
        }

        /**
         * Sets the value of the content property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setContent(String value) {
            this.content = value;
        }

        /**
         * Gets the value of the nr property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getNr() {
            return nr;
        }

        /**
         * Sets the value of the nr property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setNr(String value) {
            this.nr = value;
        }

        /**
         * Gets the value of the typ property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getTyp() {
            return typ;
        }

        /**
         * Sets the value of the typ property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setTyp(String value) {
            this.typ = value;
        }

    }

}
