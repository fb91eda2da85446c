/*
 * Base for version 4 identity-sharing actions. It holds the request zadanie and the response
 * odpowiedz and fills the request's context (the case number) and header. It then sends the
 * request to the injected SOAP port one page at a time. Subclasses build zadanie with their own
 * identification set; this class adds the optional area limit and the page number just before each
 * call.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import com.google.common.collect.Ordering;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;

import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.ObslugaBeneficjentaSerwisZewnSoapPortType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpUdostepnijDaneType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadUdostepnijDaneType;
import pl.gov.mpips.xsd.csizs.typy.v4.ObszarZSType;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;

/**
 * Klasa bazowa dla akcji udostępniania danych wersji 4.x
 *
 */
public abstract class EmpatiaCBB_UdostepnienieV4_Action extends EmpatiaCBB_Udostepnienie_Action<KzadUdostepnijDaneType, KodpUdostepnijDaneType> {

    @Getter @Setter
    protected KzadUdostepnijDaneType zadanie;

    @Getter @Setter
    private KodpUdostepnijDaneType odpowiedz;

    @Inject
    protected ObslugaBeneficjentaSerwisZewnSoapPortType obslugaBeneficjentaService;

    /**
     * zadanie must already exist when this runs. Subclasses create it in prebind. The v4 context is
     * the case number, so a context without an application, debtor's application or interview is
     * refused with a message.
     */
    @Override
    protected void ustawKontekst() {
        String numerSprawy = kontekstWywolaniaUslugService.numerSprawy();
        if (numerSprawy == null) {
            throw new IllegalStateException("Wybierz w kontekście wywołania usług wniosek, wniosek w sprawie dłużnika albo wywiad (numer sprawy)");
        }
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(obslugaBeneficjentaService, this.getClass());
        zadanie.setKontekst(CBBUtils.przygotujNumerDokumentu(numerSprawy));
        zadanie.setNaglowek(empatiaKontekstUtils.getNaglowekRBTypeV4(context.getPracownik()));
    }

    /**
     * SneakyThrows lets checked exceptions from the SOAP port propagate without a throws clause.
     */
    @Override
    @SneakyThrows
    protected KodpUdostepnijDaneType wywolajUdostepnienieDanych(KzadUdostepnijDaneType zadanie) {
        ustawOgraniczenieObszaru(zadanie);
        // Page numbers start at 1: strona 0 or a negative value becomes 1, while strona 3 stays 3.
        short nastepnaStrona = Ordering.natural().max((short)1, strona);
        zadanie.getParamPobraniaTozsamosci().setNrStrony(nastepnaStrona);
        KodpUdostepnijDaneType kodpUdostepnijDaneType =  obslugaBeneficjentaService.udostepnijDaneOsobywCBB(zadanie);
        // Read right after the call, so the stored message id belongs to this request.
        setIdWiadomosci(empatiaKontekstUtils.pobierzIdOstatniejWiadomosci());
        return kodpUdostepnijDaneType;
    }

    private void ustawOgraniczenieObszaru(KzadUdostepnijDaneType zadanie) {
        // When the flag is set, FA is appended to the request's area-limit list.
        if (ograniczacTylkoDoObszaruFA) {
            zadanie.getParamPobraniaTozsamosci().getParamWyszukaniaTozsamosci().getOgraniczObszarZabezpieczeniaSpolecznegoKod().add(ObszarZSType.FA);
        }
    }

    @Override
    public boolean isNastepnaStrona() {
        // False before any response exists; otherwise true while the response's page marker
        // reports that not all data has been fetched. The chain assumes every nested part of the
        // response is present.
        return odpowiedz != null && !odpowiedz.getWynikPobraniaTozsamosciSzczeg().getTozsamosc().getOsoby().getZnacznikStrony().isPobranoWszystkieDane();
    }
}
