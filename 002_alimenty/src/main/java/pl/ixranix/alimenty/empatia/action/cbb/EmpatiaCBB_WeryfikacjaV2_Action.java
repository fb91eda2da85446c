/*
 * Ties the generic verification base to the version 2 request and response types and to the
 * beneficiary SOAP port. Before a call, ustawKontekst sets up the port's call context and places
 * the case number and a version 2 header on the request. After the call, a person found in CBB is
 * matched to a local person by PESEL and last name, and the CBB identity id is saved on that
 * person.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v2.ObslugaBeneficjentaSerwisZewnSoapPortType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v2.DaneOsobyCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KodpWeryfWystepowaniaOsCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v2.KzadWeryfWystepowaniaOsCBBType;
import pl.ixranix.alimenty.model.Osoba;

abstract public class EmpatiaCBB_WeryfikacjaV2_Action extends EmpatiaCBB_Weryfikacja_Action<KzadWeryfWystepowaniaOsCBBType, KodpWeryfWystepowaniaOsCBBType> {

    @Getter
    @Setter
    protected KzadWeryfWystepowaniaOsCBBType zadanie;

    @Getter
    @Setter
    private KodpWeryfWystepowaniaOsCBBType odpowiedz;

    @Inject
    protected ObslugaBeneficjentaSerwisZewnSoapPortType obslugaBeneficjentaService;

    @Override
    protected void sprawdzWynikWeryfikacji(KodpWeryfWystepowaniaOsCBBType odpowiedz) {
        // If the response carries no person data, nothing is saved and no message is shown.
        DaneOsobyCBBType daneOsoby = odpowiedz.getDaneOsoby();
        if (daneOsoby != null) {
            // The person is matched by PESEL and last name. If there is no match, no identity
            // id is saved and no message is shown.
            Osoba osoba = osobaDAO.znajdzOsobeDoEmpatii(daneOsoby.getPesel(), daneOsoby.getNazwisko());
            if (osoba != null) {
                // Writes the CBB identity id from the response onto the matched local person, by
                // that person's id.
                osobaDAO.ustawCBBID(osoba.getId(), daneOsoby.getIdTozsamosciCBB());
                context.dodajWiadomosc("Udało się zweryfikować dane osoby {0} {1} oraz zapisać wynik weryfikacji",
                    daneOsoby.getNazwisko(), daneOsoby.getImie());
            }
        }
    }

    @Override
    protected void ustawKontekst() {
        // The port's call context is set first; after that, the case number from the context
        // service and a header built from the action context are put on the request.
        empatiaKontekstUtils.ustawKontekstWywolywaniaUslugi(obslugaBeneficjentaService, getClass());
        zadanie.setKontekst(kontekstWywolaniaUslugService.numerSprawy());
        zadanie.setNaglowek(empatiaKontekstUtils.cbbNaglowekV2(context));
    }

    @Override
    protected KodpWeryfWystepowaniaOsCBBType wywolajWeryfikacjeDanych(KzadWeryfWystepowaniaOsCBBType zadanie) {
        return obslugaBeneficjentaService.weryfikujWystepowanieOsobywCBB(zadanie);
    }

}
