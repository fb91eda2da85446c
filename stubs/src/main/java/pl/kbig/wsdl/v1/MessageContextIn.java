// Stand-in written from the callers for the KBIG service client (generated JAXB type).
package pl.kbig.wsdl.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageContextIn", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
public class MessageContextIn implements Serializable {

    @XmlElement(name = "Credentials", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected TypeCredentials credentials;

    public TypeCredentials getCredentials() {
        return credentials;
    }

    public void setCredentials(TypeCredentials value) {
        this.credentials = value;
    }
}
