// Stand-in written from the callers for the BIG InfoMonitor API service client (JAX-WS port of liabilities management).
package pl.big.api.bigapi.v1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import pl.big.api.bigapi.v1.types.RequestMessage;
import pl.big.api.bigapi.v1.types.ResponseMessage;

@WebService(name = "LiabilitiesManagementPortType", targetNamespace = "http://api.big.pl/bigApi/v1")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface LiabilitiesManagementPortType {

    @WebMethod
    @WebResult(name = "ResponseMessage", targetNamespace = "http://api.big.pl/bigApi/v1/types", partName = "response")
    ResponseMessage updateEconomicInformation(
            @WebParam(name = "RequestMessage", targetNamespace = "http://api.big.pl/bigApi/v1/types", partName = "request") RequestMessage request)
            throws SignInError, ProcessingError;
}
