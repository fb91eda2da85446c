// Stand-in written from the callers for the KRD SIDDIN service client (generated JAXB type).
package pl.krd.servicecontracts.siddin;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetChunkBagRequest", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
public class GetChunkBagRequest implements Serializable {

    @XmlElement(name = "Ticket", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
    protected String ticket;
    @XmlElement(name = "JobId", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
    protected String jobId;
    @XmlElement(name = "ChunkSize", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
    protected int chunkSize;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String value) {
        this.ticket = value;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String value) {
        this.jobId = value;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(int value) {
        this.chunkSize = value;
    }
}
