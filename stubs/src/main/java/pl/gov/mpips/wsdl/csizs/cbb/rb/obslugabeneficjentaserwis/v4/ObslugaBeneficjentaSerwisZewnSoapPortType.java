// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpAktualizacjaOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpUdostepnijDaneType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpWeryfWystepowaniaOsCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpWynAktualizacjiBenefType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadAktualizacjaOsobyFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadUdostepnijDaneType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadWeryfWystepowaniaOsCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadWynAktualizacjiBenefType;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/cbb/rb/obslugabeneficjentaserwis/v4", name = "ObslugaBeneficjentaSerwisZewnSoapPortType")
@XmlSeeAlso({pl.gov.mpips.xsd.csizs.cbb.rb.v4.ObjectFactory.class, pl.gov.mpips.xsd.csizs.cbb.typy.v4.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ObslugaBeneficjentaSerwisZewnSoapPortType {

    @WebMethod(action = "aktualizujBeneficjentaFA")
    @WebResult(name = "kodpAktualizacjaOsobyType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", partName = "odpowiedz")
    KodpAktualizacjaOsobyType aktualizujBeneficjentaFA(
        @WebParam(partName = "zadanie", name = "kzadAktualizacjaOsobyFAType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4")
        KzadAktualizacjaOsobyFAType zadanie)
        throws BladKomunikatuFault, BladIdentyfikacjiFault, BladAktualizacjiDanychCBBFault, BladUprawnienFault;

    @WebMethod(action = "pobierzWynikAktualizacjiBeneficjenta")
    @WebResult(name = "kodpWynAktualizacjiBenefType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", partName = "odpowiedz")
    KodpWynAktualizacjiBenefType pobierzWynikAktualizacjiBeneficjenta(
        @WebParam(partName = "zadanie", name = "kzadWynAktualizacjiBenefType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4")
        KzadWynAktualizacjiBenefType zadanie)
        throws BladKomunikatuFault, BladIdentyfikacjiFault, BladUprawnienFault;

    @WebMethod(action = "udostepnijDaneOsobywCBB")
    @WebResult(name = "kodpUdostepnijDaneType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", partName = "odpowiedz")
    KodpUdostepnijDaneType udostepnijDaneOsobywCBB(
        @WebParam(partName = "zadanie", name = "kzadUdostepnijDaneType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4")
        KzadUdostepnijDaneType zadanie)
        throws BladIdentyfikacjiFault, BladZbytOgolneKryteriaFault, BrakObiektuWCBBFault, BladUprawnienFault;

    @WebMethod(action = "weryfikujWystepowanieOsobywCBB")
    @WebResult(name = "kodpWeryfWystepowaniaOsCBBType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", partName = "odpowiedz")
    KodpWeryfWystepowaniaOsCBBType weryfikujWystepowanieOsobywCBB(
        @WebParam(partName = "zadanie", name = "kzadWeryfWystepowaniaOsCBBType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4")
        KzadWeryfWystepowaniaOsCBBType zadanie)
        throws BladIdentyfikacjiFault, BladUprawnienFault;
}
