// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service cepik.v2.
package pl.gov.mpips.wsdl.csizs.pi.cepik.v2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/cepik/v2", name = "ZapytCEPiK")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZapytCEPiK {

    @WebMethod(operationName = "udostepnijDaneZCEP")
    @WebResult(name = "KodpUdostepnianieDanychCEPTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.cepik.v2.KodpUdostepnianieDanychCEPTyp udostepnijDaneZCEP(@WebParam(name = "KzadUdostepnianieDanychCEPTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEPTyp zadanie);

    @WebMethod(operationName = "udostepnijDaneZCEK")
    @WebResult(name = "KodpUdostepnianieDanychCEKTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.cepik.v2.KodpUdostepnianieDanychCEKTyp udostepnijDaneZCEK(@WebParam(name = "KzadUdostepnianieDanychCEKTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.cepik.v2.KzadUdostepnianieDanychCEKTyp zadanie);
}
