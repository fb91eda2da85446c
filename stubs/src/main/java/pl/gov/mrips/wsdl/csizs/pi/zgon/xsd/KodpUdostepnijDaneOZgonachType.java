// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia PI service Zgon (deaths).
package pl.gov.mrips.wsdl.csizs.pi.zgon.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnijDaneOZgonachType", propOrder = {})
@XmlRootElement(name = "kodpUdostepnijDaneOZgonachType")
public class KodpUdostepnijDaneOZgonachType {
}
