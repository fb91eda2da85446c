// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuthorisationError", namespace = "http://api.big.pl/bimo/v1")
public class AuthorisationError implements Serializable {

    @XmlElement(name = "ErrorType", namespace = "http://api.big.pl/bimo/v1")
    protected AuthorisationErrorEnum errorType;
    @XmlElement(name = "ErrorDescription", namespace = "http://api.big.pl/bimo/v1")
    protected String errorDescription;

    public AuthorisationErrorEnum getErrorType() {
        return errorType;
    }

    public void setErrorType(AuthorisationErrorEnum value) {
        this.errorType = value;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String value) {
        this.errorDescription = value;
    }
}
