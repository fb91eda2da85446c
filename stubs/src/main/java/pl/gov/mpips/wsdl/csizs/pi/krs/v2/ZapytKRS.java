// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service krs.v2.
package pl.gov.mpips.wsdl.csizs.pi.krs.v2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/krs/v2", name = "ZapytKRS")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZapytKRS {

    @WebMethod(operationName = "udostepnijDanePodmiotu")
    @WebResult(name = "KodpUdostepnianieDanychZKRSTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.krs.v2.KodpUdostepnianieDanychZKRSTyp udostepnijDanePodmiotu(@WebParam(name = "KzadUdostepnianieDanychZKRSTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.krs.v2.KzadUdostepnianieDanychZKRSTyp zadanie);
}
