// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service krus.v1.
package pl.gov.mpips.wsdl.csizs.pi.krus.v1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/krus/v1", name = "ZapytKrusPort")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZapytKrusPort {

    @WebMethod(operationName = "pobierzSkladkiZdrowotne")
    @WebResult(name = "KodpPobierzSkladkiZdrowotneTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.krus.v1.KodpPobierzSkladkiZdrowotneTyp pobierzSkladkiZdrowotne(@WebParam(name = "KzadPobierzSkladkiZdrowotneTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.krus.v1.KzadPobierzSkladkiZdrowotneTyp zadanie);

    @WebMethod(operationName = "przygotujSkladkiZdrowotne")
    @WebResult(name = "KodpPrzygotujSkladkiZdrowotneTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.krus.v1.KodpPrzygotujSkladkiZdrowotneTyp przygotujSkladkiZdrowotne(@WebParam(name = "KzadPrzygotujSkladkiZdrowotneTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.krus.v1.KzadPrzygotujSkladkiZdrowotneTyp zadanie);
}
