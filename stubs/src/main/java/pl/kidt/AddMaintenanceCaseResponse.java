// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddMaintenanceCaseResponse", namespace = "http://kidt.pl/ws")
@XmlRootElement(name = "AddMaintenanceCaseResponse", namespace = "http://kidt.pl/ws")
public class AddMaintenanceCaseResponse implements Serializable {

    @XmlElement(name = "CaseId", namespace = "http://kidt.pl/ws")
    protected BigInteger caseId;

    public BigInteger getCaseId() {
        return caseId;
    }

    public void setCaseId(BigInteger value) {
        this.caseId = value;
    }
}
