/*
 * Base for actions that call the v2 CBB data-sharing SOAP operation: ustawKontekst prepares the
 * request held in zadanie, and wywolajUdostepnienieDanych sends it.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;

import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v2.ObslugaBeneficjentaSerwisZewnSoapPortType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpUdostepnijDaneType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KzadUdostepnijDaneType;

public abstract class EmpatiaCBB_UdostepnienieV2_Action extends EmpatiaCBB_Udostepnienie_Action<KzadUdostepnijDaneType, KodpUdostepnijDaneType> {

    @Getter
    @Setter
    protected KzadUdostepnijDaneType zadanie;

    @Getter
    @Setter
    private KodpUdostepnijDaneType odpowiedz;

    @Inject
    @SuppressWarnings("CdiInjectionPointsInspection")
    protected ObslugaBeneficjentaSerwisZewnSoapPortType obslugaBeneficjentaService;

    @Override
    protected void ustawKontekst() {
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(obslugaBeneficjentaService, getClass());
        // Subclasses must create zadanie before this runs, since the case number and the header
        // are written into it.
        zadanie.setKontekst(kontekstWywolaniaUslugService.numerSprawy());
        zadanie.setNaglowek(empatiaKontekstUtils.cbbNaglowekV2(context));
    }

    @Override
    @SneakyThrows
    protected KodpUdostepnijDaneType wywolajUdostepnienieDanych(final KzadUdostepnijDaneType zadanie) {
        return obslugaBeneficjentaService.udostepnijDaneOsobywCBB(zadanie);
    }

    @Override
    public boolean isNastepnaStrona() {
        throw new UnsupportedOperationException();
    }
}
