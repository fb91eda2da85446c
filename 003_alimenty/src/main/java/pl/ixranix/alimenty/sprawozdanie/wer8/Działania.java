/*
 * Binds the XML type Działania through JAXB field access: unmarshalling fills both fields directly
 * from the Podjęte and Skuteczne child elements, and marshalling writes them back in that order.
 */
package pl.ixranix.alimenty.sprawozdanie.wer8;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dzia\u0142ania", propOrder = {
    "podj\u0119te",
    "skuteczne"
})
@XmlSeeAlso({
    // Registers Część_F.F_1 with any JAXBContext built from this class, so that class is bound as
    // well.
    Część_F.F_1 .class
})
public class Działania {

    @XmlElement(name = "Podj\u0119te", required = true)
    protected KwotyKwNienarast podjęte;
    // Nillable, so a null value is marshalled as an element marked xsi:nil instead of being left
    // out.
    @XmlElement(name = "Skuteczne", required = true, type = Integer.class, nillable = true)
    @XmlSchemaType(name = "integer")
    protected Integer skuteczne;

    public KwotyKwNienarast getPodj\u0119te() {
        return podj\u0119te;
    }

    public void setPodj\u0119te(KwotyKwNienarast value) {
        this.podj\u0119te = value;
    }

    public Integer getSkuteczne() {
        return skuteczne;
    }

    public void setSkuteczne(Integer value) {
        this.skuteczne = value;
    }

}
