// Stand-in written from the callers for the ERIF BIG service client (generated JAXB type).
package pl.erif.system.ws.schemas;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import pl.erif.system.schemas.DebtorInfo;
import pl.erif.system.schemas.NegativeDataCase;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddDebtorRequest", namespace = "http://erif.pl/system/ws/schemas")
@XmlRootElement(name = "AddDebtorRequest", namespace = "http://erif.pl/system/ws/schemas")
public class AddDebtorRequest implements Serializable {

    @XmlElement(name = "DebtorInfo", namespace = "http://erif.pl/system/ws/schemas")
    protected DebtorInfo debtorInfo;
    @XmlElement(name = "NegativeDataCase", namespace = "http://erif.pl/system/ws/schemas")
    protected List<NegativeDataCase> negativeDataCase;

    public DebtorInfo getDebtorInfo() {
        return debtorInfo;
    }

    public void setDebtorInfo(DebtorInfo value) {
        this.debtorInfo = value;
    }

    public List<NegativeDataCase> getNegativeDataCase() {
        if (negativeDataCase == null) {
            negativeDataCase = new ArrayList<>();
        }
        return negativeDataCase;
    }
}
