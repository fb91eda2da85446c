// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.wsdl.csizs.pi.mf.v9;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/mf/v9", name = "ZapytEPODATKI")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ZapytEPODATKI {

    @WebMethod(operationName = "pobierzInformacjeOPrzychodachZwolnionych", action = "pobierzInformacjeOPrzychodachZwolnionych")
    @WebResult(name = "KodpPobierzInformacjeOPrzychodachZwolnionychTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeOPrzychodachZwolnionychTyp pobierzInformacjeOPrzychodachZwolnionych(@WebParam(name = "PobranieWynikuZleceniaTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie);

    @WebMethod(operationName = "pobierzWysokoscPrzychoduRE", action = "pobierzWysokoscPrzychoduRE")
    @WebResult(name = "KodpPobierzWysokoscPrzychoduRETyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzWysokoscPrzychoduRETyp pobierzWysokoscPrzychoduRE(@WebParam(name = "PobranieWynikuZleceniaTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie);

    @WebMethod(operationName = "pobierzKwoteZwrotu", action = "pobierzKwoteZwrotu")
    @WebResult(name = "KodpPobierzKwoteZwrotuTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwoteZwrotuTyp pobierzKwoteZwrotu(@WebParam(name = "PobranieWynikuZleceniaTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie);

    @WebMethod(operationName = "pobierzKwotePodatkuZDecyzjiKP", action = "pobierzKwotePodatkuZDecyzjiKP")
    @WebResult(name = "KodpPobierzKwotePodatkuZDecyzjiKPTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuZDecyzjiKPTyp pobierzKwotePodatkuZDecyzjiKP(@WebParam(name = "PobranieWynikuZleceniaTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie);

    @WebMethod(operationName = "pobierzKwotePodatkuNaleznegoDuchownych", action = "pobierzKwotePodatkuNaleznegoDuchownych")
    @WebResult(name = "KodpPobierzKwotePodatkuNaleznegoDuchownychTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzKwotePodatkuNaleznegoDuchownychTyp pobierzKwotePodatkuNaleznegoDuchownych(@WebParam(name = "PobranieWynikuZleceniaTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie);

    @WebMethod(operationName = "pobierzInformacjeODochodzie", action = "pobierzInformacjeODochodzie")
    @WebResult(name = "KodpPobierzInformacjeODochodzieTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v9.KodpPobierzInformacjeODochodzieTyp pobierzInformacjeODochodzie(@WebParam(name = "PobranieWynikuZleceniaTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v9.PobranieWynikuZleceniaTyp zadanie);

    @WebMethod(operationName = "przygotujInformacjeOPrzychodachZwolnionych", action = "przygotujInformacjeOPrzychodachZwolnionych")
    @WebResult(name = "WynikZleceniaTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp przygotujInformacjeOPrzychodachZwolnionych(@WebParam(name = "KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujInformacjeOPrzychodachZwolnionychTyp zadanie);

    @WebMethod(operationName = "przygotujKwoteZwrotu", action = "przygotujKwoteZwrotu")
    @WebResult(name = "WynikZleceniaTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp przygotujKwoteZwrotu(@WebParam(name = "KzadPrzygotujKwoteZwrotuTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwoteZwrotuTyp zadanie);

    @WebMethod(operationName = "przygotujInformacjeODochodzie", action = "przygotujInformacjeODochodzie")
    @WebResult(name = "WynikZleceniaTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp przygotujInformacjeODochodzie(@WebParam(name = "KzadPrzygotujInformacjeODochodzieTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujInformacjeODochodzieTyp zadanie);

    @WebMethod(operationName = "przygotujKwotePodatkuNaleznegoDuchownych", action = "przygotujKwotePodatkuNaleznegoDuchownych")
    @WebResult(name = "WynikZleceniaTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp przygotujKwotePodatkuNaleznegoDuchownych(@WebParam(name = "KzadPrzygotujKwotePodatkuNaleznegoDuchownychTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwotePodatkuNaleznegoDuchownychTyp zadanie);

    @WebMethod(operationName = "przygotujWysokoscPrzychoduRE", action = "przygotujWysokoscPrzychoduRE")
    @WebResult(name = "WynikZleceniaTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp przygotujWysokoscPrzychoduRE(@WebParam(name = "KzadPrzygotujWysokoscPrzychoduRETyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujWysokoscPrzychoduRETyp zadanie);

    @WebMethod(operationName = "przygotujKwotePodatkuZDecyzjiKP", action = "przygotujKwotePodatkuZDecyzjiKP")
    @WebResult(name = "WynikZleceniaTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mf.v9.WynikZleceniaTyp przygotujKwotePodatkuZDecyzjiKP(@WebParam(name = "KzadPrzygotujKwotePodatkuZDecyzjiKPTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mf.v9.KzadPrzygotujKwotePodatkuZDecyzjiKPTyp zadanie);
}
