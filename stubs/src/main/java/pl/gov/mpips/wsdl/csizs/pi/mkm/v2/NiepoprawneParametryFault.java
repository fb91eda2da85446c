// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service mkm.v2.
package pl.gov.mpips.wsdl.csizs.pi.mkm.v2;

import javax.xml.ws.WebFault;

@WebFault(name = "NiepoprawneParametryFault", targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/mkm/v2")
public class NiepoprawneParametryFault extends Exception {

    private final pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp faultInfo;

    public NiepoprawneParametryFault(String message, pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public NiepoprawneParametryFault(String message, pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp getFaultInfo() {
        return faultInfo;
    }
}
