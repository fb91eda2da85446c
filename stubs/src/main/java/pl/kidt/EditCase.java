// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EditCase", namespace = "http://kidt.pl/ws")
@XmlRootElement(name = "EditCase", namespace = "http://kidt.pl/ws")
public class EditCase implements Serializable {

    @XmlElement(name = "WsAuth", namespace = "http://kidt.pl/ws")
    protected WsAuthType wsAuth;
    @XmlElement(name = "EditCase", namespace = "http://kidt.pl/ws")
    protected EditCaseType editCase;

    public WsAuthType getWsAuth() {
        return wsAuth;
    }

    public void setWsAuth(WsAuthType value) {
        this.wsAuth = value;
    }

    public EditCaseType getEditCase() {
        return editCase;
    }

    public void setEditCase(EditCaseType value) {
        this.editCase = value;
    }
}
