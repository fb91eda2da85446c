/*
 * Drives a view-scoped dialog that looks up a person's delivery address. `init` picks the search
 * mode: by identifier when the person has a PESEL, otherwise by postal address. Each mode change
 * rebuilds the criteria from the person's stored data. `szukaj` runs the lookup and records the
 * verification time. The dialog closes either after saving a chosen address or without changes,
 * and in both cases hands back the person freshly reloaded by id.
 */
package pl.ixranix.alimenty.edoreczenia.controller;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;
import javax.ws.rs.NotFoundException;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.edoreczenia.AdresaciWiadomosci;
import pl.ixranix.alimenty.edoreczenia.AdresaciWiadomosci.ParametryWyszukiwaniaAdresataWiadomosci;
import pl.ixranix.alimenty.edoreczenia.model.AdresatWiadomosci;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.Dialog;
import pl.ixranix.alimenty.utils.jsf.Messages;
import pl.ixranix.common.model.PESEL;

@ViewScoped
@Named
@Log4j2
public class WyszukiwanieAdresuOsobyController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private Messages messages;

    @Inject
    private Dialog dialog;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private AdresaciWiadomosci adresaciWiadomosci;

    /**
     * Both parameters are required and are read by `init`, so a missing one is rejected with the
     * given message.
     */
    @Param(required = true, requiredMessage = "Osoba jest wymagana")
    @Inject
    @Getter
    @Setter
    private Osoba osoba;

    @Param(required = true, requiredMessage = "Typ osoby jest wymagany")
    @Inject
    @Getter
    @Setter
    private TypOsoby typOsoby;

    /**
     * Replaced by a new object on every mode change, so criteria the user typed are discarded.
     */
    @Getter
    @Setter
    private ParametryWyszukiwaniaAdresataWiadomosci parametry;

    /**
     * Null until the first search, and set to an empty list when nothing is found.
     */
    @Getter
    @Setter
    private List<AdresatWiadomosci> adresaci;

    @PostConstruct
    public void init() {
        // A null or empty PESEL gives ADRES mode; any non-empty value gives IDENTYFIKATOR mode.
        if (Strings.isNullOrEmpty(osoba.getPesel())) {
            ustawTypWyszukiwaniaPoAdresie();
        } else {
            ustawTypWyszukiwaniaPoIdentyfikatorze();
        }
    }

    public void zmienTypWyszukiwania() {
        // Switches on the mode the view already wrote into `parametry`, then rebuilds the object
        // for that mode. A null mode throws `NullPointerException`, and ADRES_DO_EDORECZEN throws
        // `IllegalArgumentException`.
        switch (parametry.getTypWyszukiwania()) {
            case IDENTYFIKATOR:
                ustawTypWyszukiwaniaPoIdentyfikatorze();
                break;
            case ADRES:
                ustawTypWyszukiwaniaPoAdresie();
                break;
            case ADRES_DO_EDORECZEN:
                throw new IllegalArgumentException();
        }
    }

    private void ustawTypWyszukiwaniaPoIdentyfikatorze() {
        parametry = new ParametryWyszukiwaniaAdresataWiadomosci();
        parametry.setTypWyszukiwania(ParametryWyszukiwaniaAdresataWiadomosci.TypWyszukiwania.IDENTYFIKATOR);
        parametry.setTypAdresata(ParametryWyszukiwaniaAdresataWiadomosci.TypAdresata.OSOBA_FIZYCZNA);
        parametry.setImie(osoba.getImie());
        parametry.setNazwisko(osoba.getNazwisko());
        // Guarded because IDENTYFIKATOR can also be chosen through `zmienTypWyszukiwania` for a
        // person without a PESEL.
        if (!Strings.isNullOrEmpty(osoba.getPesel())) {
            parametry.setPesel(PESEL.valueOf(osoba.getPesel()));
        }
    }

    private void ustawTypWyszukiwaniaPoAdresie() {
        parametry = new ParametryWyszukiwaniaAdresataWiadomosci();
        parametry.setTypAdresata(ParametryWyszukiwaniaAdresataWiadomosci.TypAdresata.OSOBA_FIZYCZNA);
        parametry.setTypWyszukiwania(ParametryWyszukiwaniaAdresataWiadomosci.TypWyszukiwania.ADRES);
        parametry.setImie(osoba.getImie());
        parametry.setNazwisko(osoba.getNazwisko());

        Adres adres;
        // A DLUZNIK_GLOWA person is searched by the debtor default address, everyone else by the
        // main address. A null address leaves the address criteria unset.
        if (typOsoby == TypOsoby.DLUZNIK_GLOWA) {
            adres = osoba.getAdresDomyslnyDluznika();
        } else {
            adres = osoba.getAdres();
        }
        if (adres != null) {
            parametry.setAdres(utworzAdres(adres));
        }
    }

    /**
     * Maps the fields to the search address: `kodPocztowy` to `kod`, `nrDomu` to `budynek`,
     * `nrLokalu` to `lokal`.
     */
    private static pl.ixranix.common.model.kontakty.Adres utworzAdres(Adres adres) {
        pl.ixranix.common.model.kontakty.Adres parametrAdres = new pl.ixranix.common.model.kontakty.Adres();
        parametrAdres.setMiejscowosc(adres.getMiejscowosc());
        parametrAdres.setKod(adres.getKodPocztowy());
        parametrAdres.setUlica(adres.getUlica());
        parametrAdres.setBudynek(adres.getNrDomu());
        parametrAdres.setLokal(adres.getNrLokalu());
        return parametrAdres;
    }

    /**
     * A JAX-RS `NotFoundException` counts as a completed search with no results, so the
     * verification time is still updated. Other exceptions only log and report the error, and
     * `adresaci` keeps its previous value.
     */
    public void szukaj() {
        try {
            adresaci = adresaciWiadomosci.znajdz(parametry);

            messages.addGlobalInfo("Wyszukiwanie zostało poprawnie wywołane liczba znalezionych adresów: {0}", adresaci.size());
            aktualizujOstatniaWeryfikacje();
        } catch (NotFoundException notFoundException) {
            adresaci = new ArrayList<>();
            aktualizujOstatniaWeryfikacje();
            messages.addGlobalInfo("Nie odnaleziono adresu e-Doręczeń dla podanych kryteriów.");
        } catch (Exception e) {
            log.error(e, e);
            messages.addGlobalError("Wystąpił błąd: {0}", e.getMessage());
        }
    }

    /**
     * Saves the selected address, then reloads the person by id, so the dialog result reflects the
     * update.
     */
    public void aktualizujAdres(AdresatWiadomosci adresat) {
        osobaDAO.aktualizujEDoreczenia(osoba, adresat.getAdresDoEdoreczen());
        dialog.close(osobaDAO.znajdzPoId(osoba.getId()));
    }

    /**
     * Uses the `LocalDateTime` form of `aktualizujEDoreczenia` to store the current time as the
     * last verification.
     */
    public void aktualizujOstatniaWeryfikacje() {
        osobaDAO.aktualizujEDoreczenia(osoba, LocalDateTime.now());
    }

    /**
     * Closes without saving an address, but still returns a reloaded person, which includes any
     * verification time written by `szukaj`.
     */
    public void zamknij() {
        dialog.close(osobaDAO.znajdzPoId(osoba.getId()));
    }
}
