// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service nfz.us.v1.
package pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/nfz/us/v1", name = "CWUSerwis")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface CWUSerwis {

    @WebMethod(operationName = "sprawdzStatusCWU")
    @WebResult(name = "SprawdzStatusCWUResponseType", partName = "odpowiedz")
    SprawdzStatusCWUResponseType sprawdzStatusCWU(@WebParam(name = "SprawdzStatusCWURequestType", partName = "zadanie") SprawdzStatusCWURequestType zadanie);
}
