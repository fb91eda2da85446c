// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaNiezgodnosciSerwis.
package pl.gov.mpips.wsdl.csizs.cbb.mon.obsluganiezgodnosciserwis.v2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import pl.gov.mpips.xsd.csizs.cbb.mon.v2.KodpPobranieNiezgodnosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.mon.v2.KzadAktStatusuNiezgodnosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.mon.v2.KzadPobranieNiezgodnosciSDType;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/cbb/mon/obsluganiezgodnosciserwis/v2", name = "ObslugaNiezgodnosciSerwisSoapPortType")
@XmlSeeAlso({pl.gov.mpips.xsd.csizs.cbb.typy.v2.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ObslugaNiezgodnosciSerwisSoapPortType {

    @WebMethod(action = "pobierzNiezgodnosciDanychSD")
    @WebResult(name = "kodpPobranieNiezgodnosciSDType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/mon/v2", partName = "odpowiedz")
    KodpPobranieNiezgodnosciSDType pobierzNiezgodnosciDanychSD(
        @WebParam(partName = "zadanie", name = "kzadPobranieNiezgodnosciSDType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/mon/v2")
        KzadPobranieNiezgodnosciSDType zadanie)
        throws BladKomunikatuFault, BladIdentyfikacjiFault;

    @WebMethod(action = "aktualizujStatusNiezgodnosciSD")
    void aktualizujStatusNiezgodnosciSD(
        @WebParam(partName = "zadanie", name = "kzadAktStatusuNiezgodnosciSDType", targetNamespace = "http://mpips.gov.pl/xsd/csizs/cbb/mon/v2")
        KzadAktStatusuNiezgodnosciSDType zadanie)
        throws BladKomunikatuFault, BladIdentyfikacjiFault;
}
