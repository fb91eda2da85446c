// Stand-in written from the callers for the KBIG service client (generated JAXB type).
package pl.kbig.wsdl.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateDebtRequest", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
@XmlRootElement(name = "UpdateDebtRequest", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
public class UpdateDebtRequest implements Serializable {

    @XmlElement(name = "Debt", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected TypeDebt debt;

    public TypeDebt getDebt() {
        return debt;
    }

    public void setDebt(TypeDebt value) {
        this.debt = value;
    }
}
