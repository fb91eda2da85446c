// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (JAX-WS port).
package pl.koszalin.zeto.ws.adas;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Every answer carries FaultCode and FaultMsg; a FaultCode above zero means the request was refused.
 */
@WebService(name = "ADASWS", targetNamespace = ADASWS.NS)
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ADASWS {

    String NS = "http://adas.ws.zeto.koszalin.pl/";

    @WebMethod
    @WebResult(name = "PobierzPrzyjeciaOPSWrapper", targetNamespace = NS, partName = "result")
    PobierzPrzyjeciaOPSWrapper pobierzPrzyjeciaOPS(@WebParam(name = "PobierzPrzyjeciaOPSParams", targetNamespace = NS, partName = "params") PobierzPrzyjeciaOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "PobierzZalacznikOPSWrapper", targetNamespace = NS, partName = "result")
    PobierzZalacznikOPSWrapper pobierzZalacznikOPS(@WebParam(name = "PobierzZalacznikOPSParams", targetNamespace = NS, partName = "params") PobierzZalacznikOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "PobierzListeSprawDokumentuOPSWrapper", targetNamespace = NS, partName = "result")
    PobierzListeSprawDokumentuOPSWrapper pobierzListeSprawDokumentuOPS(@WebParam(name = "PobierzListeSprawDokumentuOPSParams", targetNamespace = NS, partName = "params") PobierzListeSprawDokumentuOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "PobierzZPOOPSWrapper", targetNamespace = NS, partName = "result")
    PobierzZPOOPSWrapper pobierzZPOOPS(@WebParam(name = "PobierzZPOOPSParams", targetNamespace = NS, partName = "params") PobierzZPOOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "SprawdzIdDziedzinowyOPSWrapper", targetNamespace = NS, partName = "result")
    SprawdzIdDziedzinowyOPSWrapper sprawdzIdDziedzinowyOPS(@WebParam(name = "SprawdzIdDziedzinowyOPSParams", targetNamespace = NS, partName = "params") SprawdzIdDziedzinowyOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "ZmienStatusDokumentuOPSWrapper", targetNamespace = NS, partName = "result")
    ZmienStatusDokumentuOPSWrapper zmienStatusDokumentuOPS(@WebParam(name = "ZmienStatusDokumentuOPSParams", targetNamespace = NS, partName = "params") ZmienStatusDokumentuOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "PobierzDaneKlientaOPSWrapper", targetNamespace = NS, partName = "result")
    PobierzDaneKlientaOPSWrapper pobierzDaneKlientaOPS(@WebParam(name = "PobierzDaneKlientaOPSParams", targetNamespace = NS, partName = "params") PobierzDaneKlientaOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "ZmienDaneKlientaOPSWrapper", targetNamespace = NS, partName = "result")
    ZmienDaneKlientaOPSWrapper zmienDaneKlientaOPS(@WebParam(name = "ZmienDaneKlientaOPSParams", targetNamespace = NS, partName = "params") ZmienDaneKlientaOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "DodajDokumentWychOPSWrapper", targetNamespace = NS, partName = "result")
    DodajDokumentWychOPSWrapper dodajDokumentWychOPS(@WebParam(name = "DodajDokumentWychOPSParams", targetNamespace = NS, partName = "params") DodajDokumentWychOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "DodajDokumentWychFAOPSWrapper", targetNamespace = NS, partName = "result")
    DodajDokumentWychFAOPSWrapper dodajDokumentWychFAOPS(@WebParam(name = "DodajDokumentWychFAOPSParams", targetNamespace = NS, partName = "params") DodajDokumentWychFAOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "DodajMetrykeSprawyOPSWrapper", targetNamespace = NS, partName = "result")
    DodajMetrykeSprawyOPSWrapper dodajMetrykeSprawyOPS(@WebParam(name = "DodajMetrykeSprawyOPSParams", targetNamespace = NS, partName = "params") DodajMetrykeSprawyOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "DodajDokumentPrzychOPSWrapper", targetNamespace = NS, partName = "result")
    DodajDokumentPrzychOPSWrapper dodajDokumentPrzychOPS(@WebParam(name = "DodajDokumentPrzychOPSParams", targetNamespace = NS, partName = "params") DodajDokumentPrzychOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "ZmienLokalizacjeTeczkiSprawyOPSWrapper", targetNamespace = NS, partName = "result")
    ZmienLokalizacjeTeczkiSprawyOPSWrapper zmienLokalizacjeTeczkiSprawyOPS(@WebParam(name = "ZmienLokalizacjeTeczkiSprawyOPSParams", targetNamespace = NS, partName = "params") ZmienLokalizacjeTeczkiSprawyOPSParams params) throws SOAPException_Exception;

    @WebMethod
    @WebResult(name = "ZmienDaneOpisoweSprawyOPSWrapper", targetNamespace = NS, partName = "result")
    ZmienDaneOpisoweSprawyOPSWrapper zmienDaneOpisoweSprawyOPS(@WebParam(name = "ZmienDaneOpisoweSprawyOPSParams", targetNamespace = NS, partName = "params") ZmienDaneOpisoweSprawyOPSParams params) throws SOAPException_Exception;
}
