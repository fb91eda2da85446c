// Stand-in written from the callers for the KRD SIDDIN service client (generated JAXB type).
package pl.krd.datatypes.siddin;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChunkBag", namespace = "http://krd.pl/DataTypes/SIDDIN")
public class ChunkBag implements Serializable {

    @XmlElement(name = "JobId", namespace = "http://krd.pl/DataTypes/SIDDIN")
    protected String jobId;
    @XmlElement(name = "NicciVersion", namespace = "http://krd.pl/DataTypes/SIDDIN")
    protected NicciVersionEnum nicciVersion;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String value) {
        this.jobId = value;
    }

    public NicciVersionEnum getNicciVersion() {
        return nicciVersion;
    }

    public void setNicciVersion(NicciVersionEnum value) {
        this.nicciVersion = value;
    }
}
