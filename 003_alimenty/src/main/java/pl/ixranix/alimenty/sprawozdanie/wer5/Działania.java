package pl.ixranix.alimenty.sprawozdanie.wer5;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Działania complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Działania"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Podjęte" type="{}Kwoty-kw-nienarast"/&gt;
 *         &lt;element name="Skuteczne" type="{http://www.w3.org/2001/XMLSchema}integer" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Działania", propOrder = {
    "podjęte",
    "skuteczne"
})
@XmlSeeAlso({
    // Registering F_1 lets a context built from Działania also handle that subclass and its
    // Składniki attribute.
    Część_F.F_1.class
})
public class Działania {

    // Not nillable, so a null Podjęte is dropped from the output entirely.
    @XmlElement(name = "Podjęte", required = true)
    protected KwotyKwNienarast podjęte;
    // Nillable: null is written as an empty element with xsi:nil="true", and that form reads back
    // as null. Integer holds at most 2147483647.
    @XmlElement(name = "Skuteczne", required = true, type = Integer.class, nillable = true)
    @XmlSchemaType(name = "integer")
    protected Integer skuteczne;

    /**
     * Gets the value of the podjete property.
     *
     * @return
     *     possible object is
     *     {@link KwotyKwNienarast }
     *
     */
    public KwotyKwNienarast getPodjęte() {
        return podjęte;
    }

    /**
     * Sets the value of the podjete property.
     *
     * @param value
     *     allowed object is
     *     {@link KwotyKwNienarast }
     *
     */
    public void setPodjęte(KwotyKwNienarast value) {
        this.podjęte = value;
    }

    /**
     * Gets the value of the skuteczne property.
     *
     * @return
     *     possible object is
     *     {@link java.lang.Integer }
     *
     */
    public Integer getSkuteczne() {
        return skuteczne;
    }

    /**
     * Sets the value of the skuteczne property.
     *
     * @param value
     *     allowed object is
     *     {@link java.lang.Integer }
     *
     */
    public void setSkuteczne(Integer value) {
        // Null is a valid value here and marshals as nil, not as a missing element.
        this.skuteczne = value;
    }

}
