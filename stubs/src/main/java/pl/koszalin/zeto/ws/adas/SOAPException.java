// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SOAPException", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "SOAPException", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class SOAPException implements Serializable {

    @XmlElement(name = "Message", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }
}
