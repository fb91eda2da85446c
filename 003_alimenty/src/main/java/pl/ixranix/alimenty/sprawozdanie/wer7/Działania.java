/*
 * JAXB-mapped pair of required XML elements written in fixed order: "Podjęte" holds a
 * KwotyKwNienarast and "Skuteczne" holds a nillable schema integer.
 */
package pl.ixranix.alimenty.sprawozdanie.wer7;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Działania", propOrder = {
    "podjęte",
    "skuteczne"
})
@XmlSeeAlso({
    // Binding a JAXB context to this class also makes it aware of Część_F.F_1.
    Część_F.F_1.class
})
public class Działania {

    @XmlElement(name = "Podjęte", required = true)
    protected KwotyKwNienarast podjęte;
    // Because the element is nillable, a null value is marshalled as an empty element with
    // xsi:nil="true" rather than omitted.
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
