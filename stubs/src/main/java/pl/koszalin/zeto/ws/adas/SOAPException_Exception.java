// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (JAX-WS fault).
package pl.koszalin.zeto.ws.adas;

import javax.xml.ws.WebFault;

@WebFault(name = "SOAPException", targetNamespace = "http://adas.ws.zeto.koszalin.pl/")
public class SOAPException_Exception extends Exception {

    private final SOAPException faultInfo;

    public SOAPException_Exception(String message, SOAPException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public SOAPException_Exception(String message, SOAPException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public SOAPException getFaultInfo() {
        return faultInfo;
    }
}
