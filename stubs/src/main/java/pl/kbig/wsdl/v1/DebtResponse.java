// Stand-in written from the callers for the KBIG service client (generated JAXB type).
package pl.kbig.wsdl.v1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DebtResponse", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
@XmlRootElement(name = "DebtResponse", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
public class DebtResponse implements Serializable {

    @XmlElement(name = "Status", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected TypeStatus status;
    @XmlElement(name = "Error", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected List<TypeError> error;

    public TypeStatus getStatus() {
        return status;
    }

    public void setStatus(TypeStatus value) {
        this.status = value;
    }

    public List<TypeError> getError() {
        if (error == null) {
            error = new ArrayList<>();
        }
        return error;
    }
}
