// Stand-in written from the callers for the KRD SIDDIN service client (generated JAXB type).
package pl.krd.servicecontracts.siddin;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogoutRequest", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
public class LogoutRequest implements Serializable {

    @XmlElement(name = "Ticket", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
    protected String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String value) {
        this.ticket = value;
    }
}
