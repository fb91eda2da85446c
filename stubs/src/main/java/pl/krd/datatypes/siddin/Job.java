// Stand-in written from the callers for the KRD SIDDIN service client (generated JAXB type).
package pl.krd.datatypes.siddin;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Job", namespace = "http://krd.pl/DataTypes/SIDDIN")
public class Job implements Serializable {

    @XmlElement(name = "StatusCode", namespace = "http://krd.pl/DataTypes/SIDDIN")
    protected JobStatusCodeEnum statusCode;
    @XmlElement(name = "Description", namespace = "http://krd.pl/DataTypes/SIDDIN")
    protected String description;

    public JobStatusCodeEnum getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(JobStatusCodeEnum value) {
        this.statusCode = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }
}
