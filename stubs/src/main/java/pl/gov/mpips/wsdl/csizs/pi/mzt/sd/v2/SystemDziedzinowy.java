// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service mzt.sd.v2.
package pl.gov.mpips.wsdl.csizs.pi.mzt.sd.v2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/mzt/sd/v2", name = "SystemDziedzinowy")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SystemDziedzinowy {

    @WebMethod(operationName = "utworzSystemDziedz")
    @WebResult(name = "KodpUtworzSystDziedzTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KodpUtworzSystDziedzTyp utworzSystemDziedz(@WebParam(name = "KzadUtworzSystDziedzTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KzadUtworzSystDziedzTyp zadanie) throws ObiektIstniejeFault, NiepoprawneParametryFault;

    @WebMethod(operationName = "aktualizujSystemDziedz")
    @WebResult(name = "KodpAktualizujSystDziedzTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KodpAktualizujSystDziedzTyp aktualizujSystemDziedz(@WebParam(name = "KzadAktualizujSystDziedzTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KzadAktualizujSystDziedzTyp zadanie) throws ObiektIstniejeFault, NiepoprawneParametryFault;

    @WebMethod(operationName = "odnowCertyfikat")
    @WebResult(name = "KodpOdnowCertSystDziedzTyp", partName = "odpowiedz")
    pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KodpOdnowCertSystDziedzTyp odnowCertyfikat(@WebParam(name = "KzadOdnowCertSystDziedzTyp", partName = "zadanie") pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KzadOdnowCertSystDziedzTyp zadanie) throws NiepoprawneParametryFault;
}
