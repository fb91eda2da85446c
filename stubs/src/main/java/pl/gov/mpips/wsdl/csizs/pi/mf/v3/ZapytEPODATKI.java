// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service mf.v3.
package pl.gov.mpips.wsdl.csizs.pi.mf.v3;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/mf/v3", name = "ZapytEPODATKI")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZapytEPODATKI {

    @WebMethod(operationName = "udostepnijDaneODochodach")
    @WebResult(name = "KodpUdostepnienieDanychODochodachTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v3.KodpUdostepnienieDanychODochodachTyp udostepnijDaneODochodach(@WebParam(name = "KzadUdostepnianieDanychODochodachTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v3.KzadUdostepnianieDanychODochodachTyp zadanie);
}
