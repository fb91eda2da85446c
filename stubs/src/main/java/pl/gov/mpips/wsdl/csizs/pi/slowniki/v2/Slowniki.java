// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service slowniki.v2.
package pl.gov.mpips.wsdl.csizs.pi.slowniki.v2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/slowniki/v2", name = "Slowniki")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Slowniki {

    @WebMethod(operationName = "udostepnijPozycjePowiazane")
    @WebResult(name = "KodpUdostepnijPozycjePowiazaneTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KodpUdostepnijPozycjePowiazaneTyp udostepnijPozycjePowiazane(@WebParam(name = "KzadUdostepnijPozycjePowiazaneTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KzadUdostepnijPozycjePowiazaneTyp zadanie) throws ZaDuzoWynikowFault, BrakObiektuFault;

    @WebMethod(operationName = "udostepnijSlownik")
    @WebResult(name = "KodpUdostepnijPozycjeSlownikaTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KodpUdostepnijPozycjeSlownikaTyp udostepnijSlownik(@WebParam(name = "KzadUdostepnijPozycjeSlownikaTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KzadUdostepnijPozycjeSlownikaTyp zadanie) throws ZaDuzoWynikowFault, BrakObiektuFault;

    @WebMethod(operationName = "udostepnijListeSlownikow")
    @WebResult(name = "KodpUdostepnijListeSlownikowTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KodpUdostepnijListeSlownikowTyp udostepnijListeSlownikow(@WebParam(name = "KzadUdostepnijListeSlownikowTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KzadUdostepnijListeSlownikowTyp zadanie);
}
