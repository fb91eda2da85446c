// Stand-in written from the callers for the KBIG service client (generated JAXB type).
package pl.kbig.wsdl.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TypeCredentials", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
public class TypeCredentials implements Serializable {

    @XmlElement(name = "Method", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected String method;
    @XmlElement(name = "User", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected String user;
    @XmlElement(name = "Password", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected String password;

    public String getMethod() {
        return method;
    }

    public void setMethod(String value) {
        this.method = value;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        this.user = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }
}
