/*
 * Base for ePodatki v9 actions that order data preparation. It resolves the person and application
 * from the call context and can load a second person by id. It builds the person data and the
 * request context, and rejects a call whose tax year is invalid or whose service was already
 * called for the same person, application and year. Subclasses fill their criteria in ustawDane
 * and then use these helpers from their handlers.
 */
package pl.ixranix.alimenty.empatia.action.epodatki.v9;

import java.time.Year;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import pl.gov.mpips.wsdl.csizs.pi.mf.v9.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v9.DaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.empatia.service.WalidatorPonownegoWywolaniaMF;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugService;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

/**
 * Wspólna część akcji zlecających przygotowanie danych w usłudze ePodatki v9: osoba i wniosek z kontekstu
 * wywołania, kontekst żądania, sprawdzenie, czy usługi nie zlecono już za ten rok, i podgląd zapisanej wiadomości.
 */
public abstract class EmpatiaEpodatki_Przygotuj_Action extends GenericAction {

    @Inject
    protected ZapytEPODATKI zapytEPODATKI;
    @Inject
    protected EmpatiaKontekstUtils empatiaKontekstUtils;
    @Inject
    protected KontekstWywolaniaUslugService kontekstWywolaniaUslugService;
    @Inject
    protected WiadomoscMapper wiadomoscMapper;
    @Inject
    protected OsobaDAO osobaDAO;
    @Inject
    private WalidatorPonownegoWywolaniaMF walidatorPonownegoWywolaniaMF;

    /**
     * Stored message loaded by subclasses when they display it.
     */
    @Getter
    protected Wiadomosc wiadomosc;

    @Getter
    @Setter
    protected Long idWiadomosci;

    @Getter
    @Setter
    private Integer idDrugiejOsoby;

    /**
     * Implemented by subclasses to prefill their search criteria before the form is shown.
     */
    public abstract void ustawDane();

    protected Osoba pobierzOsobe() {
        return kontekstWywolaniaUslugService.pobierzOsobe();
    }

    /**
     * The second person is loaded only when its id was bound; otherwise the result is null.
     */
    protected Osoba pobierzDrugaOsobe() {
        return idDrugiejOsoby != null ? osobaDAO.znajdzPoId(idDrugiejOsoby) : null;
    }

    protected Wniosek pobierzWniosek() {
        return kontekstWywolaniaUslugService.pobierzWniosek();
    }

    /**
     * Copies only PESEL, first name and surname into the request's person data.
     */
    protected DaneOsobyTyp getDaneOsobyTyp(Osoba osoba) {
        DaneOsobyTyp daneOsoby = new DaneOsobyTyp();
        daneOsoby.setPesel(osoba.getPesel());
        daneOsoby.setImie(osoba.getImie());
        daneOsoby.setNazwisko(osoba.getNazwisko());
        return daneOsoby;
    }

    protected KontekstTyp pobierzKontekst() {
        return empatiaKontekstUtils.kontekst(context);
    }

    protected void walidujWywolanieUslugi(Usluga usluga, String rokPodatkowy) {
        // Calls the full check with czySpecjalne set to null.
        walidujWywolanieUslugi(usluga, null, rokPodatkowy);
    }

    /**
     * Dodaje błąd formularza, gdy rok podatkowy jest pusty albo usługę już wywołano dla osoby i wniosku z kontekstu.
     */
    protected void walidujWywolanieUslugi(Usluga usluga, Boolean czySpecjalne, String rokPodatkowy) {
        Year rok;
        try {
            // The text is trimmed and must parse as a year of at least four digits. For example,
            // "2023 " gives 2023, while "23" or "abc" fails. A null year throws a
            // NullPointerException, which is also caught below and gives the same form error.
            rok = Year.parse(rokPodatkowy.trim());
        } catch (RuntimeException e) {
            context.dodajBlad("Podaj poprawny rok podatkowy");
            return;
        }
        // The repeated-call check uses the person and application from the call context, not the
        // person in the criteria.
        WalidatorPonownegoWywolaniaMF.Parametry parametry = new WalidatorPonownegoWywolaniaMF.Parametry(
                usluga, pobierzOsobe(), pobierzWniosek(), rok, czySpecjalne);
        // Only an error is added here; callers must test czySaBledyWalidacji to stop the call.
        if (walidatorPonownegoWywolaniaMF.czyWywolanoJuzUsluge(parametry)) {
            context.dodajBlad("Usługa ePodatki została już wywołana dla tej osoby w kontekście tego wniosku za rok " + rok
                    + ". Poczekaj aż ePodatki zwrócą wynik lub sprawdź poprzednią odpowiedź.");
        }
    }

    protected boolean czySaBledyWalidacji() {
        // Errors from binding, not just from walidujWywolanieUslugi, also count here.
        return !context.getValidationErrors().isEmpty();
    }
}
