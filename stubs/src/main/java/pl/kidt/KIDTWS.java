// Stand-in written from the callers for the KIDT registry service client (JAX-WS port).
package pl.kidt;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "KIDTWS", targetNamespace = KIDTWS.NS)
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface KIDTWS {

    String NS = "http://kidt.pl/ws";

    @WebMethod
    @WebResult(name = "LoginResponse", targetNamespace = NS, partName = "response")
    LoginResponse login(@WebParam(name = "Login", targetNamespace = NS, partName = "request") Login login);

    @WebMethod
    void logout(@WebParam(name = "Logout", targetNamespace = NS, partName = "request") Logout logout);

    @WebMethod
    @WebResult(name = "AddMaintenanceCaseResponse", targetNamespace = NS, partName = "response")
    AddMaintenanceCaseResponse addMaintenanceCase(@WebParam(name = "AddMaintenanceCase", targetNamespace = NS, partName = "request") AddMaintenanceCase addMaintenanceCase);

    @WebMethod
    void editCase(@WebParam(name = "EditCase", targetNamespace = NS, partName = "request") EditCase editCase);

    @WebMethod
    @WebResult(name = "DeleteCaseResponse", targetNamespace = NS, partName = "response")
    DeleteCaseResponse deleteCase(@WebParam(name = "DeleteCase", targetNamespace = NS, partName = "request") DeleteCase deleteCase);

    @WebMethod
    @WebResult(name = "GetMaintenanceListResponse", targetNamespace = NS, partName = "response")
    GetMaintenanceListResponse getMaintenanceList(@WebParam(name = "GetMaintenanceList", targetNamespace = NS, partName = "request") GetMaintenanceList getMaintenanceList);
}
