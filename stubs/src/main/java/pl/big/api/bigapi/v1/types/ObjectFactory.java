// Stand-in written from the callers for the BIG InfoMonitor API service client (generated JAXB object factory).
package pl.big.api.bigapi.v1.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    public static final String NS = "http://api.big.pl/bigApi/v1/types";

    @XmlElementDecl(namespace = NS, name = "credentials")
    public JAXBElement<Credentials> createCredentials(Credentials value) {
        return new JAXBElement<>(new QName(NS, "credentials"), Credentials.class, null, value);
    }
}
