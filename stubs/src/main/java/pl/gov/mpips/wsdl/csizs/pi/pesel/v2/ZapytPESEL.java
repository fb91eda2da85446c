// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.wsdl.csizs.pi.pesel.v2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/pesel/v2", name = "ZapytPESEL")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZapytPESEL {

    @WebMethod(operationName = "udostepnijDaneOsoby")
    @WebResult(name = "KodpUdostepnienieDanychPeselTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.pesel.v2.KodpUdostepnienieDanychPeselTyp udostepnijDaneOsoby(@WebParam(name = "KzadUdostepnianieDanychPeselTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadUdostepnianieDanychPeselTyp zadanie);

    @WebMethod(operationName = "weryfikujOsobe")
    @WebResult(name = "KodpWeryfikacjaOsobyWPeselTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.pesel.v2.KodpWeryfikacjaOsobyWPeselTyp weryfikujOsobe(@WebParam(name = "KzadWeryfikacjaOsobyWPeselTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.pesel.v2.KzadWeryfikacjaOsobyWPeselTyp zadanie);
}
