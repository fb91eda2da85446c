/*
 * View-scoped JSF controller for editing one payment list, allowed only while the list is in
 * status STWORZONA. It loads the list's positions and lets the user change the list itself, delete
 * positions, change the status or realization date of the selected ones, or edit a single position
 * in a modal dialog. Writes go through AktualizatorListyWyplat and AktualizatorPozycjiListy; after
 * each change ustawPozycje reloads the positions and clears the selection. The dialog path ends in
 * obsluzZamkniecieOkienkaEdycji, which reloads the same way.
 */
package pl.ixranix.alimenty.listaWyplat;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;
import org.primefaces.event.SelectEvent;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.StatusListyWyplat;
import pl.ixranix.alimenty.model.enums.StatusPozycjiListy;

@ViewScoped
@Named
@Getter
@Setter
@Log4j2
public class EdycjaListyWyplatController implements Serializable {
    /**
     * Options for the PrimeFaces dynamic dialog, filled once in the static block and shared by
     * every instance.
     */
    private static final HashMap<String, Object> OPCJE_OKIENKA_MODALNEGO = new HashMap<>();
    @Inject
    private PozycjaListyDAO pozycjaListyDAO;
    @Inject
    private ListaWyplatDAO listaWyplatDAO;
    @Inject
    private DziennikDAO dziennikDAO;
    @Inject
    @Param(required = true)
    private ListaWyplat listaWyplat;
    @Inject
    private AktualizatorPozycjiListy aktualizatorPozycjiListy;
    @Inject
    private AktualizatorListyWyplat aktualizatorListyWyplat;
    /**
     * Selection, status and date below are set through the Lombok setters; ustawPozycje resets the
     * selection to null.
     */
    private List<PozycjaListy> pozycjeListy;
    private StatusPozycjiListy statusPozycjiListy;
    private LocalDate dataRealizacji;
    private List<PozycjaListy> wybranePozycje;
    private boolean listaNaPrzelew;
    private boolean listaNaPrzekaz;

    static {
        OPCJE_OKIENKA_MODALNEGO.put("modal", true);
        OPCJE_OKIENKA_MODALNEGO.put("contentWidth", "100%");
        OPCJE_OKIENKA_MODALNEGO.put("contentHeight", "100%");
        OPCJE_OKIENKA_MODALNEGO.put("width", "60%");
        OPCJE_OKIENKA_MODALNEGO.put("height", "300px");
        OPCJE_OKIENKA_MODALNEGO.put("closeOnEscape", true);
    }

    @PostConstruct
    public void init() {
        // A list in any other status makes the precondition throw IllegalArgumentException, so the
        // view cannot be built for it.
        Preconditions.checkArgument(listaWyplat.getStatusListy() == StatusListyWyplat.STWORZONA, "Nie można edytować listy w tym statusie");
        ustawPozycje();
        Slowo sposobWyplaty = listaWyplat.getSposobWyplatySlowo();
        // Both flags are derived from the list's payment-method word through SposobRealizacji.
        listaNaPrzelew = SposobRealizacji.isPrzelew(sposobWyplaty);
        listaNaPrzekaz = SposobRealizacji.isPrzekaz(sposobWyplaty);
    }


    private void ustawPozycje() {
        pozycjeListy = pozycjaListyDAO.listaPozycjiWyplat(listaWyplat.getId());
        // The journal of a deletion names each position's list (AktualizatorPozycjiListy.usunPozycje).
        pozycjeListy.forEach(p -> p.setListaWyplat(listaWyplat));
        // The selection is dropped because the previously selected objects may no longer match
        // reloaded or deleted rows.
        wybranePozycje = null;
    }

    public void zapiszZmianyNaLiscie() {
        if (!czyPoprawnaDataRealizacji())
            return;
        aktualizatorListyWyplat.zapiszListe(listaWyplat);
        Messages.addGlobalInfo("Dane zostały zapisane");
    }

    private boolean czyPoprawnaDataRealizacji() {
        // Date.before is strict, so a realization date equal to the creation date passes; creation
        // on the 10th and realization on the 9th is rejected.
        if (listaWyplat.getDataRealizacji().before(listaWyplat.getDataUtworzenia())) {
            Messages.addGlobalError("Data realizacji nie może być wcześniejsza niż data utworzenia");
            return false;
        }
        return true;
    }

    public void usunZaznaczonePozycje() {
        if (!czyZaznaczonoPozycje())
            return;

        // Failures during deletion are logged and shown as a global error message, with the
        // selection and positions left as they were.
        try {
            aktualizatorPozycjiListy.usunPozycje(wybranePozycje);
            Messages.addGlobalInfo("Pozycje zostały usunięte");
            ustawPozycje();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            Messages.addGlobalError("Nie udało się usunąć pozycji listy: {0}", e.getMessage());
        }
    }

    /**
     * Unlike usunZaznaczonePozycje, this path has no catch, so an exception propagates to the
     * caller.
     */
    public void usunPozycje(PozycjaListy pozycjaListy) {
        aktualizatorPozycjiListy.usunPozycje(pozycjaListy);
        Messages.addGlobalInfo("Pozycja listy została usunięta");
        ustawPozycje();
    }

    public void zmienStatus() {
        if (!czyZaznaczonoPozycje())
            return;

        // Status and date both need a value chosen in addition to a non-empty selection.
        if (statusPozycjiListy == null) {
            Messages.addGlobalError("Proszę wybrać status");
            return;
        }
        aktualizatorPozycjiListy.zmienStatusNa(wybranePozycje, statusPozycjiListy);
        Messages.addGlobalInfo("Statusy zostały zmienione");
        ustawPozycje();
    }

    public void zmienDateRealizacji() {
        if (!czyZaznaczonoPozycje())
            return;

        if (dataRealizacji == null) {
            Messages.addGlobalError("Proszę wybrać datę realizacji");
            return;
        }
        aktualizatorPozycjiListy.zmienDateRealizacji(wybranePozycje, dataRealizacji);
        Messages.addGlobalInfo("Daty realizacji zostały zmienione");
        ustawPozycje();
    }

    private boolean czyZaznaczonoPozycje() {
        if (wybranePozycje == null || wybranePozycje.isEmpty()) {
            Messages.addGlobalError("Proszę zaznaczyć pozycje listy");
            return false;
        }
        return true;
    }

    public void otworzEdycjePozycjiListy(PozycjaListy pozycjaListy) {
        // The position's id is passed as request parameter "pozycjaListy", which
        // EdycjaPozycjiListyController receives through @Param.
        PrimeFaces.current().dialog().openDynamic("/jsf/listaWyplat/edycjaPozycjiListy",
                OPCJE_OKIENKA_MODALNEGO,
                ImmutableMap.of("pozycjaListy", ImmutableList.of(pozycjaListy.getId().toString())));
    }

    /**
     * The event's content is ignored; the positions are reloaded from the database.
     */
    public void obsluzZamkniecieOkienkaEdycji(SelectEvent event) {
        ustawPozycje();
        Messages.addGlobalInfo("Dane zostały zapisane");
    }
}
