// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WsAuthType", namespace = "http://kidt.pl/ws")
public class WsAuthType implements Serializable {

    @XmlElement(name = "SessionId", namespace = "http://kidt.pl/ws")
    protected String sessionId;
    @XmlElement(name = "Inonce", namespace = "http://kidt.pl/ws")
    protected BigInteger inonce;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public BigInteger getInonce() {
        return inonce;
    }

    public void setInonce(BigInteger value) {
        this.inonce = value;
    }
}
