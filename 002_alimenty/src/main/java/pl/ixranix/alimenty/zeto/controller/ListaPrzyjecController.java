/*
 * A view-scoped page bean lists documents waiting to be received from an external service,
 * receives a chosen one and lays out each row's counterparty address for printing. init loads the
 * list first and then builds a map from process id to request kind, which the view reads alongside
 * the list. Errors of type BladUslugiZeto are shown with their own message. Any other exception is
 * logged and shown with a generic message, so a failed call leaves the page usable.
 */
package pl.ixranix.alimenty.zeto.controller;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.koszalin.zeto.ws.adas.PrzyjecieOPS;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.zeto.OdbiorcaDokumentowPrzyjetych;
import pl.ixranix.alimenty.zeto.OdbiorcaDokumentuPrzyjetego;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowanieWnioskuMapper;
import pl.ixranix.alimenty.zeto.model.PrzekodowanieWniosku;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@ViewScoped
@Named
@Log4j2
public class ListaPrzyjecController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private OdbiorcaDokumentowPrzyjetych odbiorcaDokumentowPrzyjetych;
    @Inject
    private PrzekodowanieWnioskuMapper przekodowanieWnioskuMapper;
    @Inject
    private OdbiorcaDokumentuPrzyjetego odbiorcaDokumentuPrzyjetego;

    /**
     * Not touched when fetching fails, so it stays null if the first fetch in init fails and keeps
     * the old list on a later failed refresh.
     */
    @Getter
    private List<PrzyjecieOPS> przyjecia;

    @Getter
    @Setter
    private PrzyjecieOPS wybranePrzyjecie;
    /**
     * Keyed by the recoding record's getIdWS. Request kinds without a recoding record get no
     * entry.
     */
    @Getter
    private Map<Integer, RodzajWniosku> rodzajeWnioskowWgIdProcesu;

    @PostConstruct
    public void init() {
        // Fetch errors are caught inside pobierzPrzyjecia, so the map below is built even when the
        // service call fails.
        pobierzPrzyjecia();
        rodzajeWnioskowWgIdProcesu();
    }

    public void pobierzPrzyjecia() {
        try {
            przyjecia = odbiorcaDokumentowPrzyjetych.odbierz();
        } catch (BladUslugiZeto bus) {
            Messages.addGlobalError(bus.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy pobieraniu dokumentów do odbioru: {0}", e.getMessage());
        }
    }

    /**
     * On success a flash message is used because the returned outcome redirects, and the redirect
     * carries the id of the stored ZetoPrzyjecieOPS. Returning null keeps the user on this view,
     * where the error message added in the catch blocks is shown.
     */
    public String odbierzPrzyjecie(PrzyjecieOPS przyjecie) {
        try {
            ZetoPrzyjecieOPS zetoPrzyjecieOPS = odbiorcaDokumentuPrzyjetego.odbierz(przyjecie);
            Messages.addFlashGlobalInfo("Dokument został odebrany. Proszę przypisać klienta do dokumentu.");
            return "/jsf/zeto/przyjecieZaimportowane.xhtml?faces-redirect=true&amp;przyjecie=" + zetoPrzyjecieOPS.getId();
        } catch (BladUslugiZeto bus) {
            Messages.addGlobalError(bus.getMessage());
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError("Wystąpił błąd przy odbieraniu dokumnentu: {0}", e.getMessage());
        }
        return null;
    }

    /**
     * Copies the counterparty's postal code, town, street, house and flat numbers into a fresh
     * Adres and joins the first two entries of its print form with one space. This needs
     * getPostacDoDruku to return at least two elements.
     */
    public String getAdresNaWydruk(PrzyjecieOPS przyjecie) {
        final Adres adres = new Adres();
        adres.setKodPocztowy(przyjecie.getKOD_POCZTOWY_KONTRAHENTA());
        adres.setMiejscowosc(przyjecie.getMIASTO_KONTRAHENTA());
        adres.setUlica(przyjecie.getULICA_KONTRAHENTA());
        adres.setNrDomu(przyjecie.getNR_DOMU_KONTRAHENTA());
        adres.setNrLokalu(przyjecie.getNR_LOKALU_KONTRAHENTA());
        String[] postacDoDruku = adres.getPostacDoDruku();
        return postacDoDruku[0] + " " + postacDoDruku[1];
    }

    /**
     * Asks the mapper once per RodzajWniosku constant. If two kinds share one getIdWS, the kind
     * that comes later in enum order overwrites the earlier entry.
     */
    private void rodzajeWnioskowWgIdProcesu() {
        rodzajeWnioskowWgIdProcesu = new HashMap<>();
        for (RodzajWniosku rodzajWniosku : RodzajWniosku.values()) {
            PrzekodowanieWniosku przekodowanieWniosku = przekodowanieWnioskuMapper.znajdzPoRodzajuWniosku(rodzajWniosku);
            if (przekodowanieWniosku != null) {
                rodzajeWnioskowWgIdProcesu.put(przekodowanieWniosku.getIdWS(), przekodowanieWniosku.getRodzajWniosku());
            }
        }
    }
}
