// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service men.raport.v1.
package pl.gov.mpips.wsdl.csizs.pi.men.raport.v1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/men/raport/v1", name = "MenSerwis")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface MenSerwis {

    @WebMethod(operationName = "potwierdzRaportUczniow")
    @WebResult(name = "KodpPotwierdzRaportUczniowType", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KodpPotwierdzRaportUczniowType potwierdzRaportUczniow(@WebParam(name = "KzadPotwierdzRaportUczniowType", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KzadPotwierdzRaportUczniowType zadanie);

    @WebMethod(operationName = "udostepnijRaportUczniow")
    @WebResult(name = "KodpUdostepnijRaportUczniowType", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KodpUdostepnijRaportUczniowType udostepnijRaportUczniow(@WebParam(name = "KzadUdostepnijRaportUczniowType", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.men.raport.v1.KzadUdostepnijRaportUczniowType zadanie);
}
