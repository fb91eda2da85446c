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
import pl.erif.system.schemas.NegativeDataCase;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateCaseRequest", namespace = "http://erif.pl/system/ws/schemas")
@XmlRootElement(name = "UpdateCaseRequest", namespace = "http://erif.pl/system/ws/schemas")
public class UpdateCaseRequest implements Serializable {

    @XmlElement(name = "DebtorNumber", namespace = "http://erif.pl/system/ws/schemas")
    protected String debtorNumber;
    @XmlElement(name = "NegativeDataCase", namespace = "http://erif.pl/system/ws/schemas")
    protected List<NegativeDataCase> negativeDataCase;

    public String getDebtorNumber() {
        return debtorNumber;
    }

    public void setDebtorNumber(String value) {
        this.debtorNumber = value;
    }

    public List<NegativeDataCase> getNegativeDataCase() {
        if (negativeDataCase == null) {
            negativeDataCase = new ArrayList<>();
        }
        return negativeDataCase;
    }
}
