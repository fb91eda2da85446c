package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Działania complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Działania">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Podjęte" type="{}Kwoty-kw-nienarast"/>
 *         &lt;element name="Skuteczne" type="{http://www.w3.org/2001/XMLSchema}integer" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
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
    // Listing F_1 makes a JAXBContext built for this class also bind F_1, so a Działania field
    // can hold an F_1 instance.
    Część_F.F_1.class
})
public class Działania {

    // A null value is left out on output despite required=true.
    @XmlElement(name = "Podjęte", required = true)
    protected KwotyKwNienarast podjęte;
    // nillable=true writes a null as an empty element with xsi:nil="true" instead of leaving it
    // out. Integer stops at 2147483647, although xs:integer has no bound.
    @XmlElement(name = "Skuteczne", required = true, type = Integer.class,
            nillable = true)
    @XmlSchemaType(name = "integer")
    protected Integer skuteczne;

    /**
     * Gets the value of the podjęte property.
     * 
     * @return possible object is {@link KwotyKwNienarast }
     * 
     */
    public KwotyKwNienarast getPodjęte() {
        return podjęte;
    }

    /**
     * Sets the value of the podjęte property.
     * 
     * @param value
     *            allowed object is {@link KwotyKwNienarast }
     * 
     */
    public void setPodjęte(KwotyKwNienarast value) {
        this.podjęte = value;
    }

    /**
     * Gets the value of the skuteczne property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getSkuteczne() {
        return skuteczne;
    }

    /**
     * Sets the value of the skuteczne property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setSkuteczne(Integer value) {
        this.skuteczne = value;
    }

}
