// Stand-in written from the callers for the KBIG service client (generated JAXB type).
package pl.kbig.wsdl.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveDebtRequest", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
@XmlRootElement(name = "RemoveDebtRequest", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
public class RemoveDebtRequest implements Serializable {

    @XmlElement(name = "DebtorId", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected String debtorId;

    public String getDebtorId() {
        return debtorId;
    }

    public void setDebtorId(String value) {
        this.debtorId = value;
    }
}
