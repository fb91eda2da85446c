// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpAktualizacjaOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpUdostepnijDaneType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpWeryfWystepowaniaOsCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpWynAktualizacjiBenefType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KzadAktualizacjaOsobyFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KzadUdostepnijDaneType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KzadWeryfWystepowaniaOsCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KzadWynAktualizacjiBenefType;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/cbb/rb/obslugabeneficjentaserwis/v2", name = "ObslugaBeneficjentaSerwisZewnSoapPortType")
@XmlSeeAlso({pl.gov.mpips.xsd.csizs.cbb.rb.v2.ObjectFactory.class, pl.gov.mpips.xsd.csizs.cbb.typy.v2.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ObslugaBeneficjentaSerwisZewnSoapPortType {

    @WebMethod(action = "aktualizujBeneficjentaFA")
    @WebResult(name = "kodpAktualizacjaOsobyType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2", partName = "odpowiedz")
    KodpAktualizacjaOsobyType aktualizujBeneficjentaFA(
        @WebParam(partName = "zadanie", name = "kzadAktualizacjaOsobyFAType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2")
        KzadAktualizacjaOsobyFAType zadanie)
        throws BladAktualizacjiDanychCBBFault, BladIdentyfikacjiFault;

    @WebMethod(action = "pobierzWynikAktualizacjiBeneficjenta")
    @WebResult(name = "kodpWynAktualizacjiBenefType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2", partName = "odpowiedz")
    KodpWynAktualizacjiBenefType pobierzWynikAktualizacjiBeneficjenta(
        @WebParam(partName = "zadanie", name = "kzadWynAktualizacjiBenefType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2")
        KzadWynAktualizacjiBenefType zadanie)
        throws BladIdentyfikacjiFault;

    @WebMethod(action = "udostepnijDaneOsobywCBB")
    @WebResult(name = "kodpUdostepnijDaneType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2", partName = "odpowiedz")
    KodpUdostepnijDaneType udostepnijDaneOsobywCBB(
        @WebParam(partName = "zadanie", name = "kzadUdostepnijDaneType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2")
        KzadUdostepnijDaneType zadanie)
        throws BladIdentyfikacjiFault;

    @WebMethod(action = "weryfikujWystepowanieOsobywCBB")
    @WebResult(name = "kodpWeryfWystepowaniaOsCBBType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2", partName = "odpowiedz")
    KodpWeryfWystepowaniaOsCBBType weryfikujWystepowanieOsobywCBB(
        @WebParam(partName = "zadanie", name = "kzadWeryfWystepowaniaOsCBBType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v2")
        KzadWeryfWystepowaniaOsCBBType zadanie);
}
