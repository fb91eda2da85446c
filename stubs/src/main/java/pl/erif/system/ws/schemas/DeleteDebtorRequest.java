// Stand-in written from the callers for the ERIF BIG service client (generated JAXB type).
package pl.erif.system.ws.schemas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteDebtorRequest", namespace = "http://erif.pl/system/ws/schemas")
@XmlRootElement(name = "DeleteDebtorRequest", namespace = "http://erif.pl/system/ws/schemas")
public class DeleteDebtorRequest implements Serializable {

    @XmlElement(name = "DebtorNumber", namespace = "http://erif.pl/system/ws/schemas")
    protected String debtorNumber;

    public String getDebtorNumber() {
        return debtorNumber;
    }

    public void setDebtorNumber(String value) {
        this.debtorNumber = value;
    }
}
