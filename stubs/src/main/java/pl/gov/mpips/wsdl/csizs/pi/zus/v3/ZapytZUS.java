// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service zus.v3.
package pl.gov.mpips.wsdl.csizs.pi.zus.v3;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/zus/v3", name = "ZapytZUS")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZapytZUS {

    @WebMethod(operationName = "pobierzWynikZleceniaSkladki")
    @WebResult(name = "KodpPobranieWynikuZleceniaSkladkiTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpPobranieWynikuZleceniaSkladkiTyp pobierzWynikZleceniaSkladki(@WebParam(name = "KzadPobranieWynikowTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.zus.v3.KzadPobranieWynikowTyp zadanie);

    @WebMethod(operationName = "zlecUdostepnienieSkladek")
    @WebResult(name = "KodpZlozenieZleceniaTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.zus.v3.KodpZlozenieZleceniaTyp zlecUdostepnienieSkladek(@WebParam(name = "KzadZlecenieUdostepnieniaSkladekTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.zus.v3.KzadZlecenieUdostepnieniaSkladekTyp zadanie);
}
