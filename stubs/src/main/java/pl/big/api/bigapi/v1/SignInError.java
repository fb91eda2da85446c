// Stand-in written from the callers for the BIG InfoMonitor API service client (JAX-WS fault).
package pl.big.api.bigapi.v1;

import javax.xml.ws.WebFault;

import pl.big.api.bigapi.v1.types.SignInFault;

@WebFault(name = "SignInFault", targetNamespace = "http://api.big.pl/bigApi/v1/types")
public class SignInError extends Exception {

    private final SignInFault faultInfo;

    public SignInError(String message, SignInFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public SignInError(String message, SignInFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public SignInFault getFaultInfo() {
        return faultInfo;
    }
}
