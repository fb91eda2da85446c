// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4;

import javax.xml.ws.WebFault;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.BladAktualizacjiDanychCBBType;

@WebFault(name = "bladAktualizacjiDanychCBB", targetNamespace = "http://mpips.gov.pl/wsdl/csizs/cbb/rb/obslugabeneficjentaserwis/v4")
public class BladAktualizacjiDanychCBBFault extends Exception {

    private final BladAktualizacjiDanychCBBType faultInfo;

    public BladAktualizacjiDanychCBBFault(String message, BladAktualizacjiDanychCBBType faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public BladAktualizacjiDanychCBBFault(String message, BladAktualizacjiDanychCBBType faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public BladAktualizacjiDanychCBBType getFaultInfo() {
        return faultInfo;
    }
}
