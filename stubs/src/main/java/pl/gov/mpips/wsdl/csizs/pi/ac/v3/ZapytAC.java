// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service ac.v3.
package pl.gov.mpips.wsdl.csizs.pi.ac.v3;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/ac/v3", name = "ZapytAC")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZapytAC {

    @WebMethod(operationName = "udostepnijDaneOsoby")
    @WebResult(name = "KodpUdostepnianieDanychACTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.ac.v3.KodpUdostepnianieDanychACTyp udostepnijDaneOsoby(@WebParam(name = "KzadUdostepnianieDanychACTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.ac.v3.KzadUdostepnianieDanychACTyp zadanie);
}
