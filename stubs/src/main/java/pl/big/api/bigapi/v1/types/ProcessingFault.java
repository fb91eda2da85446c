// Stand-in written from the callers for the BIG InfoMonitor API service client (generated JAXB type).
package pl.big.api.bigapi.v1.types;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProcessingFault", namespace = "http://api.big.pl/bigApi/v1/types")
@XmlRootElement(name = "ProcessingFault", namespace = "http://api.big.pl/bigApi/v1/types")
public class ProcessingFault implements Serializable {

    @XmlElement(name = "ErrorDescription", namespace = "http://api.big.pl/bigApi/v1/types")
    protected String errorDescription;

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String value) {
        this.errorDescription = value;
    }
}
