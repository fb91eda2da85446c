// Stand-in written from the callers for the KBIG service client (generated JAXB object factory).
package pl.kbig.wsdl.v1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public MessageContextIn createMessageContextIn() {
        return new MessageContextIn();
    }

    public TypeCredentials createTypeCredentials() {
        return new TypeCredentials();
    }
}
