// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service mkm.v2.
package pl.gov.mpips.wsdl.csizs.pi.mkm.v2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/mkm/v2", name = "Poczta")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Poczta {

    @WebMethod(operationName = "odbierzWiadomosc")
    @WebResult(name = "KodpOdbierzWiadomoscTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpOdbierzWiadomoscTyp odbierzWiadomosc(@WebParam(name = "KzadOdbierzWiadomoscTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadOdbierzWiadomoscTyp zadanie);

    @WebMethod(operationName = "wyznaczAdresataDokum")
    @WebResult(name = "KodpWyznaczAdresataDokumTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpWyznaczAdresataDokumTyp wyznaczAdresataDokum(@WebParam(name = "KzadWyznaczAdresataDokumTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadWyznaczAdresataDokumTyp zadanie);

    @WebMethod(operationName = "potwierdzOdbior")
    @WebResult(name = "KodpAktualizacjaStanuWiadPotwTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpAktualizacjaStanuWiadPotwTyp potwierdzOdbior(@WebParam(name = "KzadPotwierdzOdbiorTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadPotwierdzOdbiorTyp zadanie) throws BrakObiektuFault;

    @WebMethod(operationName = "odrzucWiadomosc")
    @WebResult(name = "KodpAktualizacjaStanuWiadPotwTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpAktualizacjaStanuWiadPotwTyp odrzucWiadomosc(@WebParam(name = "KzadOdrzuceniaWiadTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadOdrzuceniaWiadTyp zadanie) throws BrakObiektuFault;

    @WebMethod(operationName = "wyslijWiadomosc")
    @WebResult(name = "KodpWyslijWiadomoscTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpWyslijWiadomoscTyp wyslijWiadomosc(@WebParam(name = "KzadWyslijWiadomoscTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadWyslijWiadomoscTyp zadanie) throws NiepoprawneParametryFault, BrakObiektuFault, BlednyPodpisCyfrowyFault;

    @WebMethod(operationName = "przekierujWiadomosc")
    @WebResult(name = "KodpPrzekierujWiadomoscTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpPrzekierujWiadomoscTyp przekierujWiadomosc(@WebParam(name = "KzadPrzekierujWiadomoscTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadPrzekierujWiadomoscTyp zadanie) throws NiepoprawneParametryFault, BrakObiektuFault, BlednyPodpisCyfrowyFault;
}
