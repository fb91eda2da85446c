// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidationError", namespace = "http://api.big.pl/bimo/v1")
public class ValidationError implements Serializable {

    @XmlElement(name = "ValidationRuleId", namespace = "http://api.big.pl/bimo/v1")
    protected String validationRuleId;
    @XmlElement(name = "Message", namespace = "http://api.big.pl/bimo/v1")
    protected String message;

    public String getValidationRuleId() {
        return validationRuleId;
    }

    public void setValidationRuleId(String value) {
        this.validationRuleId = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }
}
