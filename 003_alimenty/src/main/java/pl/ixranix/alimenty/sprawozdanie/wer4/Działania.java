/*
 * Maps the XML complex type Działania to a bean whose two fields JAXB reads and writes directly,
 * writing Podjęte before Skuteczne as propOrder fixes; the accessors only get and set those
 * fields.
 */
package pl.ixranix.alimenty.sprawozdanie.wer4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dzia\u0142ania", propOrder = {
    "podjęte",
    "skuteczne"
})
@XmlSeeAlso({
    // Pulls Część_F.F_1 into any JAXBContext built from this class.
    Część_F.F_1.class
})
public class Działania {

    @XmlElement(name = "Podjęte", required = true)
    protected KwotyKwNienarast podjęte;
    // Because it is nillable, a null Skuteczne is written as an empty element marked xsi:nil
    // instead of being left out.
    @XmlElement(name = "Skuteczne", required = true, type = Integer.class, nillable = true)
    @XmlSchemaType(name = "integer")
    protected Integer skuteczne;

    public KwotyKwNienarast getPodjęte() {
        return podjęte;
    }

    public void setPodjęte(KwotyKwNienarast value) {
        this.podjęte = value;
    }

    public Integer getSkuteczne() {
        return skuteczne;
    }

    public void setSkuteczne(Integer value) {
        this.skuteczne = value;
    }

}
