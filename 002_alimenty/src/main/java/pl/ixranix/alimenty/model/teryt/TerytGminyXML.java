/*
 * Maps one TERC row. The code columns are joined into a single identifier, and a readable label is
 * built from the name, extra name, voivodeship and that identifier.
 */
package pl.ixranix.alimenty.model.teryt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Getter;

import pl.ixranix.alimenty.model.enums.Wojewodztwo;

@XmlType(name = "row")
public class TerytGminyXML {

	@XmlElement(name = "WOJ")
	@Getter
	private String woj;
	
	@XmlElement(name = "POW")
	@Getter
	private String pow;
	
	@XmlElement(name = "GMI")
	@Getter
	private String gmi;
	
	@XmlElement(name = "RODZ")
	@Getter
	private String rodz;
	
	@XmlElement(name = "NAZWA")
	@Getter
	private String nazwa;
	
	@XmlElement(name = "NAZDOD")
	@Getter
	private String nazDod;
	
	@XmlElement(name = "STAN_NA")
	@Getter
	private String stanNa;

	public String getTeryt() {
		// Joins the codes as plain strings, for example "02"+"01"+"01"+"1" gives "0201011"; a
		// missing column shows up as "null".
		return woj + pow + gmi + rodz;
	}
	
	public String getNazwaGminy() {
		// The voivodeship name comes from looking up the woj code in the Wojewodztwo enum.
		return nazwa + " - " + nazDod + ". WOJ. " + Wojewodztwo.getEnumByValue(woj).getNazwa() + " (" + getTeryt() + ")";
	}

}
