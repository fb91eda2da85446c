/*
 * JAXB root for a TERC document; each repeated "row" element unmarshals into one entry of the
 * list.
 */
package pl.ixranix.alimenty.model.teryt;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Getter;

@XmlRootElement
@XmlType(name = "TERC")
public class TerytGminXML {

	@XmlElement(name = "row")
	@Getter
	private List<TerytGminyXML> terytyGmin;
	
}
