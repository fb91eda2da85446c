// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service mf.v7.
package pl.gov.mpips.wsdl.csizs.pi.mf.v7;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/mf/v7", name = "ZapytEPODATKI")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZapytEPODATKI {

    @WebMethod(operationName = "udostepnijDaneODochodach")
    @WebResult(name = "KodpUdostepnienieDanychODochodachTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnienieDanychODochodachTyp udostepnijDaneODochodach(@WebParam(name = "KzadUdostepnianieDanychODochodachTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v7.KzadUdostepnianieDanychODochodachTyp zadanie);

    @WebMethod(operationName = "udostepnijInformacjeDodatkowe")
    @WebResult(name = "KodpUdostepnijInformacjeDodatkoweTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v7.KodpUdostepnijInformacjeDodatkoweTyp udostepnijInformacjeDodatkowe(@WebParam(name = "KzadUdostepnijInformacjeDodatkoweTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v7.KzadUdostepnijInformacjeDodatkoweTyp zadanie);
}
