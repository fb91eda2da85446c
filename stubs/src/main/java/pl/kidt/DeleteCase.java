// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteCase", namespace = "http://kidt.pl/ws")
@XmlRootElement(name = "DeleteCase", namespace = "http://kidt.pl/ws")
public class DeleteCase implements Serializable {

    @XmlElement(name = "WsAuth", namespace = "http://kidt.pl/ws")
    protected WsAuthType wsAuth;
    @XmlElement(name = "CaseId", namespace = "http://kidt.pl/ws")
    protected BigInteger caseId;

    public WsAuthType getWsAuth() {
        return wsAuth;
    }

    public void setWsAuth(WsAuthType value) {
        this.wsAuth = value;
    }

    public BigInteger getCaseId() {
        return caseId;
    }

    public void setCaseId(BigInteger value) {
        this.caseId = value;
    }
}
