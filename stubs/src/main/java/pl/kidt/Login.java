// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Login", namespace = "http://kidt.pl/ws")
@XmlRootElement(name = "Login", namespace = "http://kidt.pl/ws")
public class Login implements Serializable {

    @XmlElement(name = "Login", namespace = "http://kidt.pl/ws")
    protected String login;
    @XmlElement(name = "Password", namespace = "http://kidt.pl/ws")
    protected String password;

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }
}
