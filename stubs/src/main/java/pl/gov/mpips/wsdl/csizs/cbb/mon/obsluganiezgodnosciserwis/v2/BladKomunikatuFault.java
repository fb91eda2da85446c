// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaNiezgodnosciSerwis.
package pl.gov.mpips.wsdl.csizs.cbb.mon.obsluganiezgodnosciserwis.v2;

import javax.xml.ws.WebFault;

import pl.gov.mpips.xsd.csizs.bledy.BladTyp;

@WebFault(name = "bladKomunikatu", targetNamespace = "http://mpips.gov.pl/wsdl/csizs/cbb/mon/obsluganiezgodnosciserwis/v2")
public class BladKomunikatuFault extends Exception {

    private final BladTyp faultInfo;

    public BladKomunikatuFault(String message, BladTyp faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public BladKomunikatuFault(String message, BladTyp faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public BladTyp getFaultInfo() {
        return faultInfo;
    }
}
