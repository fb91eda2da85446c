// Stand-in written from the callers for the BIG InfoMonitor legacy service client (JAX-WS fault).
package pl.infomonitor;

import javax.xml.ws.WebFault;

@WebFault(name = "BladWymianyInfo", targetNamespace = "http://infomonitor.pl")
public class BladWymiany extends Exception {

    private final BladWymianyInfo faultInfo;

    public BladWymiany(String message, BladWymianyInfo faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public BladWymiany(String message, BladWymianyInfo faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public BladWymianyInfo getFaultInfo() {
        return faultInfo;
    }
}
