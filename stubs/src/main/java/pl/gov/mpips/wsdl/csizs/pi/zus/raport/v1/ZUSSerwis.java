// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service zus.raport.v1.
package pl.gov.mpips.wsdl.csizs.pi.zus.raport.v1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/zus/raport/v1", name = "ZUSSerwis")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZUSSerwis {

    @WebMethod(operationName = "potwierdzRaportZUS")
    @WebResult(name = "KodpPotwierdzRaportZUSType", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KodpPotwierdzRaportZUSType potwierdzRaportZUS(@WebParam(name = "KzadPotwierdzRaportZUSType", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KzadPotwierdzRaportZUSType zadanie);

    @WebMethod(operationName = "udostepnijRaportZUS")
    @WebResult(name = "KodpUdostepnijRaportZUSType", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KodpUdostepnijRaportZUSType udostepnijRaportZUS(@WebParam(name = "KzadUdostepnijRaportZUSType", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KzadUdostepnijRaportZUSType zadanie);
}
