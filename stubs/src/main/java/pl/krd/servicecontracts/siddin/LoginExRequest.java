// Stand-in written from the callers for the KRD SIDDIN service client (generated JAXB type).
package pl.krd.servicecontracts.siddin;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoginExRequest", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
public class LoginExRequest implements Serializable {

    @XmlElement(name = "UserName", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
    protected String userName;
    @XmlElement(name = "Password", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
    protected String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }
}
