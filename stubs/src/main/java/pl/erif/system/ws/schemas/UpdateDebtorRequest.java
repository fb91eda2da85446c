// Stand-in written from the callers for the ERIF BIG service client (generated JAXB type).
package pl.erif.system.ws.schemas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import pl.erif.system.schemas.DebtorInfo;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateDebtorRequest", namespace = "http://erif.pl/system/ws/schemas")
@XmlRootElement(name = "UpdateDebtorRequest", namespace = "http://erif.pl/system/ws/schemas")
public class UpdateDebtorRequest implements Serializable {

    @XmlElement(name = "DebtorInfo", namespace = "http://erif.pl/system/ws/schemas")
    protected DebtorInfo debtorInfo;

    public DebtorInfo getDebtorInfo() {
        return debtorInfo;
    }

    public void setDebtorInfo(DebtorInfo value) {
        this.debtorInfo = value;
    }
}
