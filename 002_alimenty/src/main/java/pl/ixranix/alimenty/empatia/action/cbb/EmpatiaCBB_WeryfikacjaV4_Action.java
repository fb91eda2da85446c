/*
 * Binds the generic CBB verification flow to the version 4 request and response types and to the
 * injected beneficiary-service SOAP port. Just before the call, it fills the request's context and
 * header. It then sends the request through the port, and on return links a matching local person
 * to the CBB identity ID. Subclasses supply the identification set and the form page.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;

import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.ObslugaBeneficjentaSerwisZewnSoapPortType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.DaneOsobyCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpWeryfWystepowaniaOsCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadWeryfWystepowaniaOsCBBType;
import pl.ixranix.alimenty.model.Osoba;

public abstract class EmpatiaCBB_WeryfikacjaV4_Action extends EmpatiaCBB_Weryfikacja_Action<KzadWeryfWystepowaniaOsCBBType, KodpWeryfWystepowaniaOsCBBType> {

    @Getter
    @Setter
    protected KzadWeryfWystepowaniaOsCBBType zadanie;
    @Getter
    @Setter
    private KodpWeryfWystepowaniaOsCBBType odpowiedz;

    /**
     * SOAP port that runs the check; ustawKontekst also uses it as the target whose call context
     * is set.
     */
    @Inject
    protected ObslugaBeneficjentaSerwisZewnSoapPortType obslugaBeneficjentaService;

    /**
     * The CBB identity ID is saved only when the response carries person data and a person matches
     * by PESEL and surname. Otherwise nothing is stored and no message is added.
     */
    @Override
    protected void sprawdzWynikWeryfikacji(KodpWeryfWystepowaniaOsCBBType odpowiedz) {
        DaneOsobyCBBType daneOsoby = odpowiedz.getDaneOsoby();
        if (daneOsoby != null) {
            Osoba osoba = osobaDAO.znajdzOsobeDoEmpatii(daneOsoby.getPesel(), daneOsoby.getNazwisko());
            if (osoba != null) {
                osobaDAO.ustawCBBID(osoba.getId(), daneOsoby.getIdTozsamosciCBB());
                context.dodajWiadomosc("Udało się zweryfikować dane osoby {0} {1} oraz zapisać wynik weryfikacji", daneOsoby.getNazwisko(), daneOsoby.getImie());
            }
        }
    }

    /**
     * Must run before wywolajWeryfikacjeDanych: it configures the port's call context for this
     * class, then stamps zadanie with the case number and a header built from the logged-in
     * worker.
     */
    @Override
    protected void ustawKontekst() {
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(obslugaBeneficjentaService, getClass());
        zadanie.setKontekst(kontekstWywolaniaUslugService.numerSprawy());
        zadanie.setNaglowek(empatiaKontekstUtils.getNaglowekRBTypeV4(context.getPracownik()));
    }

    @Override
    @SneakyThrows
    protected KodpWeryfWystepowaniaOsCBBType wywolajWeryfikacjeDanych(KzadWeryfWystepowaniaOsCBBType zadanie) {
        return obslugaBeneficjentaService.weryfikujWystepowanieOsobywCBB(zadanie);
    }

}
