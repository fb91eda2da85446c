// Stand-in written from the callers for the BIG InfoMonitor API service client (JAX-WS fault).
package pl.big.api.bigapi.v1;

import javax.xml.ws.WebFault;

import pl.big.api.bigapi.v1.types.ProcessingFault;

@WebFault(name = "ProcessingFault", targetNamespace = "http://api.big.pl/bigApi/v1/types")
public class ProcessingError extends Exception {

    private final ProcessingFault faultInfo;

    public ProcessingError(String message, ProcessingFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ProcessingError(String message, ProcessingFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public ProcessingFault getFaultInfo() {
        return faultInfo;
    }
}
