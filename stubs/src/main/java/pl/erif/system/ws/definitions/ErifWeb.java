// Stand-in written from the callers for the ERIF BIG service client (JAX-WS port).
package pl.erif.system.ws.definitions;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import pl.erif.system.ws.schemas.AddDebtorRequest;
import pl.erif.system.ws.schemas.AddDebtorResponse;
import pl.erif.system.ws.schemas.DeleteDebtorRequest;
import pl.erif.system.ws.schemas.GetDictionaryTypeRequest;
import pl.erif.system.ws.schemas.UpdateCaseRequest;
import pl.erif.system.ws.schemas.UpdateCaseResponse;
import pl.erif.system.ws.schemas.UpdateDebtorRequest;
import pl.erif.system.ws.schemas.UpdateDebtorResponse;

@WebService(name = "ErifWeb", targetNamespace = "http://erif.pl/system/ws/definitions")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({pl.erif.system.schemas.ObjectFactory.class})
public interface ErifWeb {

    String NS = "http://erif.pl/system/ws/schemas";

    @WebMethod(operationName = "AddDebtor")
    @WebResult(name = "AddDebtorResponse", targetNamespace = NS, partName = "response")
    AddDebtorResponse addDebtor(@WebParam(name = "AddDebtorRequest", targetNamespace = NS, partName = "request") AddDebtorRequest request);

    @WebMethod(operationName = "UpdateDebtor")
    @WebResult(name = "UpdateDebtorResponse", targetNamespace = NS, partName = "response")
    UpdateDebtorResponse updateDebtor(@WebParam(name = "UpdateDebtorRequest", targetNamespace = NS, partName = "request") UpdateDebtorRequest request);

    @WebMethod(operationName = "UpdateCase")
    @WebResult(name = "UpdateCaseResponse", targetNamespace = NS, partName = "response")
    UpdateCaseResponse updateCase(@WebParam(name = "UpdateCaseRequest", targetNamespace = NS, partName = "request") UpdateCaseRequest request);

    @WebMethod(operationName = "DeleteDebtor")
    void deleteDebtor(@WebParam(name = "DeleteDebtorRequest", targetNamespace = NS, partName = "request") DeleteDebtorRequest request);

    @WebMethod(operationName = "GetDictionaryType")
    void getDictionaryType(@WebParam(name = "GetDictionaryTypeRequest", targetNamespace = NS, partName = "request") GetDictionaryTypeRequest request);
}
