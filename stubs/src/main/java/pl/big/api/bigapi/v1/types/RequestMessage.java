// Stand-in written from the callers for the BIG InfoMonitor API service client (generated JAXB type).
package pl.big.api.bigapi.v1.types;

import java.io.Serializable;
import java.time.LocalDateTime;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestMessage", namespace = "http://api.big.pl/bigApi/v1/types")
@XmlRootElement(name = "RequestMessage", namespace = "http://api.big.pl/bigApi/v1/types")
public class RequestMessage implements Serializable {

    @XmlElement(name = "RequestId", namespace = "http://api.big.pl/bigApi/v1/types")
    protected String requestId;
    @XmlElement(name = "RequestDateTime", namespace = "http://api.big.pl/bigApi/v1/types")
    @XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
    protected LocalDateTime requestDateTime;
    @XmlElement(name = "Protocol", namespace = "http://api.big.pl/bigApi/v1/types")
    protected ProtocolEnum protocol;
    @XmlElement(name = "TestDataMarker", namespace = "http://api.big.pl/bigApi/v1/types")
    protected Boolean testDataMarker;
    @XmlElement(name = "Data", namespace = "http://api.big.pl/bigApi/v1/types")
    protected String data;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String value) {
        this.requestId = value;
    }

    public LocalDateTime getRequestDateTime() {
        return requestDateTime;
    }

    public void setRequestDateTime(LocalDateTime value) {
        this.requestDateTime = value;
    }

    public ProtocolEnum getProtocol() {
        return protocol;
    }

    public void setProtocol(ProtocolEnum value) {
        this.protocol = value;
    }

    public Boolean isTestDataMarker() {
        return testDataMarker;
    }

    public void setTestDataMarker(Boolean value) {
        this.testDataMarker = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String value) {
        this.data = value;
    }
}
