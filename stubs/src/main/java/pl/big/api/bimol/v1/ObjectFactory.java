// Stand-in written from the callers for the BIG InfoMonitor BIMOL document (generated JAXB object factory).
package pl.big.api.bimol.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    public static final String NS = "http://api.big.pl/bimol/v1";

    @XmlElementDecl(namespace = NS, name = "updateEconomicInformationRequest")
    public JAXBElement<UpdateEconomicInformationRequest> createUpdateEconomicInformationRequest(UpdateEconomicInformationRequest value) {
        return new JAXBElement<>(new QName(NS, "updateEconomicInformationRequest"), UpdateEconomicInformationRequest.class, null, value);
    }
}
