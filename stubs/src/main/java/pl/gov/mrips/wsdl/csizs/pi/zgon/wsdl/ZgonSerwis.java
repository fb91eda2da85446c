// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia PI service Zgon (deaths).
package pl.gov.mrips.wsdl.csizs.pi.zgon.wsdl;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import pl.gov.mrips.wsdl.csizs.pi.zgon.xsd.KodpUdostepnijDaneOZgonachType;
import pl.gov.mrips.wsdl.csizs.pi.zgon.xsd.KzadUdostepnijDaneOZgonachType;

@WebService(targetNamespace = "http://mrips.gov.pl/wsdl/csizs/pi/zgon/wsdl", name = "ZgonSerwis")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZgonSerwis {

    @WebMethod(action = "udostepnijDaneOZgonach")
    @WebResult(name = "kodpUdostepnijDaneOZgonachType", targetNamespace = "http://mrips.gov.pl/wsdl/csizs/pi/zgon/xsd", partName = "odpowiedz")
    KodpUdostepnijDaneOZgonachType udostepnijDaneOZgonach(
        @WebParam(partName = "zadanie", name = "kzadUdostepnijDaneOZgonachType", targetNamespace = "http://mrips.gov.pl/wsdl/csizs/pi/zgon/xsd")
        KzadUdostepnijDaneOZgonachType zadanie);
}
