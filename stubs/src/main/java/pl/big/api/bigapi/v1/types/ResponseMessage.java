// Stand-in written from the callers for the BIG InfoMonitor API service client (generated JAXB type).
package pl.big.api.bigapi.v1.types;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseMessage", namespace = "http://api.big.pl/bigApi/v1/types")
@XmlRootElement(name = "ResponseMessage", namespace = "http://api.big.pl/bigApi/v1/types")
public class ResponseMessage implements Serializable {

    @XmlElement(name = "Data", namespace = "http://api.big.pl/bigApi/v1/types")
    protected String data;

    public String getData() {
        return data;
    }

    public void setData(String value) {
        this.data = value;
    }
}
