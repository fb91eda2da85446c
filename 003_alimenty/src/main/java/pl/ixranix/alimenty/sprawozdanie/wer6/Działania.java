/*
 * Binds the Działania XML type through JAXB field access: a Podjęte element holding a
 * KwotyKwNienarast, then a Skuteczne integer element, in that order. @XmlSeeAlso adds Część_F.F_1
 * to any JAXBContext built from this class.
 */
package pl.ixranix.alimenty.sprawozdanie.wer6;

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
@XmlSeeAlso({ Część_F.F_1.class })
public class Działania {
	@XmlElement(name = "Podjęte", required = true)
	protected KwotyKwNienarast podjęte;
	// Nillable Integer: a null value is written as a Skuteczne element marked xsi:nil="true"
	// rather than being dropped.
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
