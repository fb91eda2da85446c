// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service mzt.sd.v2.
package pl.gov.mpips.wsdl.csizs.pi.mzt.sd.v2;

import javax.xml.ws.WebFault;

@WebFault(name = "ObiektIstniejeFault", targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/mzt/sd/v2")
public class ObiektIstniejeFault extends Exception {

    private final pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp faultInfo;

    public ObiektIstniejeFault(String message, pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ObiektIstniejeFault(String message, pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp getFaultInfo() {
        return faultInfo;
    }
}
