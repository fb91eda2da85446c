// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service ceidg.v3.
package pl.gov.mpips.wsdl.csizs.pi.ceidg.v3;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/ceidg/v3", name = "ZapytCEIDG")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZapytCEIDG {

    @WebMethod(operationName = "udostepnijDzialGospOsobyPodmiot")
    @WebResult(name = "KodpUdostepnianieDanychCeidgTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KodpUdostepnianieDanychCeidgTyp udostepnijDzialGospOsobyPodmiot(@WebParam(name = "KzadUdostepnianieDanychCeidgTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KzadUdostepnianieDanychCeidgTyp zadanie);
}
