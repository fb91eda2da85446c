// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service mnisw.raport.v1.
package pl.gov.mpips.wsdl.csizs.pi.mnisw.raport.v1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/mnisw/raport/v1", name = "MniswSerwis")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface MniswSerwis {

    @WebMethod(operationName = "potwierdzRaportStudentow")
    @WebResult(name = "KodpPotwierdzRaportStudentowType", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KodpPotwierdzRaportStudentowType potwierdzRaportStudentow(@WebParam(name = "KzadPotwierdzRaportStudentowType", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KzadPotwierdzRaportStudentowType zadanie);

    @WebMethod(operationName = "udostepnijRaportStudentow")
    @WebResult(name = "KodpUdostepnijRaportStudentowType", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KodpUdostepnijRaportStudentowType udostepnijRaportStudentow(@WebParam(name = "KzadUdostepnijRaportStudentowType", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KzadUdostepnijRaportStudentowType zadanie);
}
