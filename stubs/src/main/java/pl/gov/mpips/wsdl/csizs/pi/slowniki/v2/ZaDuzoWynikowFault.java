// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service slowniki.v2.
package pl.gov.mpips.wsdl.csizs.pi.slowniki.v2;

import javax.xml.ws.WebFault;

@WebFault(name = "ZaDuzoWynikowFault", targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/slowniki/v2")
public class ZaDuzoWynikowFault extends Exception {

    private final pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp faultInfo;

    public ZaDuzoWynikowFault(String message, pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ZaDuzoWynikowFault(String message, pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp getFaultInfo() {
        return faultInfo;
    }
}
