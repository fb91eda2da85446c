// Stand-in written from the callers for the KRD SIDDIN service client (JAX-WS port of the Import service).
package pl.krd.servicecontracts.siddin;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import pl.krd.datatypes.siddin.ChunkBag;

@WebService(name = "Import", targetNamespace = Import.NS)
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Import {

    String NS = "http://krd.pl/ServiceContracts/SIDDIN";

    @WebMethod(operationName = "LoginEx")
    @WebResult(name = "LoginExResult", targetNamespace = NS, partName = "result")
    String login(@WebParam(name = "LoginExRequest", targetNamespace = NS, partName = "parameters") LoginExRequest request);

    @WebMethod(operationName = "Logout")
    void logout(@WebParam(name = "LogoutRequest", targetNamespace = NS, partName = "parameters") LogoutRequest request);

    @WebMethod(operationName = "UploadChunk")
    @WebResult(name = "UploadChunkResult", targetNamespace = NS, partName = "result")
    ChunkBag uploadChunk(@WebParam(name = "UploadChunkRequest", targetNamespace = NS, partName = "parameters") UpladChunkRequest request);

    @WebMethod(operationName = "CloseChunkBag")
    @WebResult(name = "CloseChunkBagResult", targetNamespace = NS, partName = "result")
    String closeChunkBag(@WebParam(name = "CloseChunkBagRequest", targetNamespace = NS, partName = "parameters") CloseChunkBagRequest request);

    @WebMethod(operationName = "GetJobs")
    @WebResult(name = "GetJobsResult", targetNamespace = NS, partName = "result")
    ArrayOfJob getJobs(@WebParam(name = "GetJobsRequest", targetNamespace = NS, partName = "parameters") GetJobsRequest request);

    @WebMethod(operationName = "GetChunkBag")
    @WebResult(name = "GetChunkBagResult", targetNamespace = NS, partName = "result")
    ChunkBag getChunkBag(@WebParam(name = "GetChunkBagRequest", targetNamespace = NS, partName = "parameters") GetChunkBagRequest request);

    @WebMethod(operationName = "DownloadChunk")
    @WebResult(name = "DownloadChunkResult", targetNamespace = NS, partName = "result")
    String downloadChunk(@WebParam(name = "DownloadChunkRequest", targetNamespace = NS, partName = "parameters") DownloadChunkRequest request);
}
