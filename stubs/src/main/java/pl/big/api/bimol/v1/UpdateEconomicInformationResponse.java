// Stand-in written from the callers for the BIG InfoMonitor BIMOL document (generated JAXB type).
package pl.big.api.bimol.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import pl.big.api.bimo.v1.AuthorisationError;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateEconomicInformationResponse", namespace = "http://api.big.pl/bimol/v1")
@XmlRootElement(name = "UpdateEconomicInformationResponse", namespace = "http://api.big.pl/bimol/v1")
public class UpdateEconomicInformationResponse implements Serializable {

    @XmlElement(name = "Success", namespace = "http://api.big.pl/bimol/v1")
    protected UpdateProcessingSuccess success;
    @XmlElement(name = "RequestError", namespace = "http://api.big.pl/bimol/v1")
    protected RequestError requestError;
    @XmlElement(name = "AuthorisationError", namespace = "http://api.big.pl/bimol/v1")
    protected AuthorisationError authorisationError;

    public UpdateProcessingSuccess getSuccess() {
        return success;
    }

    public void setSuccess(UpdateProcessingSuccess value) {
        this.success = value;
    }

    public RequestError getRequestError() {
        return requestError;
    }

    public void setRequestError(RequestError value) {
        this.requestError = value;
    }

    public AuthorisationError getAuthorisationError() {
        return authorisationError;
    }

    public void setAuthorisationError(AuthorisationError value) {
        this.authorisationError = value;
    }
}
