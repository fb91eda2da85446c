// Stand-in written from the callers for the KRD SIDDIN service client (generated JAXB type).
package pl.krd.servicecontracts.siddin;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpladChunkRequest", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
public class UpladChunkRequest implements Serializable {

    @XmlElement(name = "Ticket", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
    protected String ticket;
    @XmlElement(name = "Data", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
    protected String data;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String value) {
        this.ticket = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String value) {
        this.data = value;
    }
}
