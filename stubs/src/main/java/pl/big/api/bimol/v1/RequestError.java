// Stand-in written from the callers for the BIG InfoMonitor BIMOL document (generated JAXB type).
package pl.big.api.bimol.v1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import pl.big.api.bimo.v1.ValidationError;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestError", namespace = "http://api.big.pl/bimol/v1")
public class RequestError implements Serializable {

    @XmlElement(name = "ValidationError", namespace = "http://api.big.pl/bimol/v1")
    protected List<ValidationError> validationError;

    public List<ValidationError> getValidationError() {
        if (validationError == null) {
            validationError = new ArrayList<>();
        }
        return validationError;
    }
}
