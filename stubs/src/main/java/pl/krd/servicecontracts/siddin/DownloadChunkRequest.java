// Stand-in written from the callers for the KRD SIDDIN service client (generated JAXB type).
package pl.krd.servicecontracts.siddin;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import pl.krd.datatypes.siddin.ChunkBag;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DownloadChunkRequest", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
public class DownloadChunkRequest implements Serializable {

    @XmlElement(name = "Ticket", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
    protected String ticket;
    @XmlElement(name = "ChunkBag", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
    protected ChunkBag chunkBag;
    @XmlElement(name = "Number", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
    protected int number;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String value) {
        this.ticket = value;
    }

    public ChunkBag getChunkBag() {
        return chunkBag;
    }

    public void setChunkBag(ChunkBag value) {
        this.chunkBag = value;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int value) {
        this.number = value;
    }
}
