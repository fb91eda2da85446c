// Stand-in written from the callers for the BIG InfoMonitor legacy service client (JAX-WS fault).
package pl.infomonitor;

import javax.xml.ws.WebFault;

@WebFault(name = "BrakOdpOdImInfo", targetNamespace = "http://infomonitor.pl")
public class BrakOdpOdIm extends Exception {

    private final BrakOdpOdImInfo faultInfo;

    public BrakOdpOdIm(String message, BrakOdpOdImInfo faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public BrakOdpOdIm(String message, BrakOdpOdImInfo faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public BrakOdpOdImInfo getFaultInfo() {
        return faultInfo;
    }
}
