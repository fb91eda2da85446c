// Stand-in written from the callers for the BIG InfoMonitor BIMOL document (generated JAXB type).
package pl.big.api.bimol.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The callers build their JAXB context from this class; the request they marshal comes with it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateLiabilityRequest", namespace = ObjectFactory.NS)
@XmlSeeAlso({ObjectFactory.class, UpdateEconomicInformationRequest.class})
public class UpdateLiabilityRequest implements Serializable {
}
