// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service eksmoon.v2.
package pl.gov.mpips.wsdl.csizs.pi.eksmoon.v2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/eksmoon/v2", name = "ZapytEKSMOoN")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZapytEKSMOoN {

    @WebMethod(operationName = "udostepnijDaneOrzeczeniaPS")
    @WebResult(name = "KodpUdostepnienieDanychOrzeczeniaPSTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KodpUdostepnienieDanychOrzeczeniaPSTyp udostepnijDaneOrzeczeniaPS(@WebParam(name = "KzadUdostepnienieDanychOrzeczeniaPSTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KzadUdostepnienieDanychOrzeczeniaPSTyp zadanie);

    @WebMethod(operationName = "weryfikujOrzeczeniePS")
    @WebResult(name = "KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp weryfikujOrzeczeniePS(@WebParam(name = "KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp zadanie);

    @WebMethod(operationName = "weryfikujOrzeczenie")
    @WebResult(name = "KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KodpWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp weryfikujOrzeczenie(@WebParam(name = "KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciTyp zadanie);
}
