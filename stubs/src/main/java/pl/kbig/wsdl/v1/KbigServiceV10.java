// Stand-in written from the callers for the KBIG service client (JAX-WS port; credentials travel in the messageContextIn header).
package pl.kbig.wsdl.v1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "KbigServiceV10", targetNamespace = KbigServiceV10.NS)
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface KbigServiceV10 {

    String NS = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0";

    @WebMethod
    @WebResult(name = "DebtResponse", targetNamespace = NS, partName = "response")
    DebtResponse addDebt(@WebParam(name = "AddDebtRequest", targetNamespace = NS, partName = "request") AddDebtRequest request);

    @WebMethod
    @WebResult(name = "DebtResponse", targetNamespace = NS, partName = "response")
    DebtResponse updateDebt(@WebParam(name = "UpdateDebtRequest", targetNamespace = NS, partName = "request") UpdateDebtRequest request);

    @WebMethod
    @WebResult(name = "DebtResponse", targetNamespace = NS, partName = "response")
    DebtResponse removeDebt(@WebParam(name = "RemoveDebtRequest", targetNamespace = NS, partName = "request") RemoveDebtRequest request);

    @WebMethod
    void checkConnection();
}
