/*
 * Backs the view that creates or edits one entry of a local dictionary and lets it be mapped to an
 * entry of a central dictionary. init chooses between new and edit mode from the request
 * parameters, loads the central dictionaries and fills the central-entry list through
 * slownikCentralnyListener, which the view can call again when the chosen central dictionary
 * changes. zapisz validates the entry, saves it through SlowoService and redirects to the entry
 * list of the owning dictionary.
 */
package pl.ixranix.alimenty.system;

import static org.omnifaces.util.Messages.addFlashGlobalError;
import static org.omnifaces.util.Messages.addFlashGlobalInfo;
import static org.omnifaces.util.Messages.isEmpty;

import java.io.Serializable;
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

import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.TypSlownika;
import pl.ixranix.alimenty.system.service.SlowoService;

@Named
@ViewScoped
@Log4j2
public class PozycjaSlownikaLokalnegoController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private SlowoService slowoService;

    @Inject
    private SlownikDAO slownikDAO;

    @Inject
    private SlowoDAO slowoDAO;

    @Getter
    @Setter
    @Inject
    @Param
    private Slownik slownik;

    @Getter
    @Setter
    @Inject
    @Param
    private Slowo slowo;

    @Getter
    private List<Slownik> slownikiCentralne;

    @Getter
    private List<Slowo> slowaSlownikaCentralnego;

    @PostConstruct
    public void init() {
        // With no entry parameter a new entry is built, so the slownik parameter must then be
        // present to supply the owning dictionary id; when editing, the dictionary is instead
        // looked up from the entry.
        if (slowo == null) {
            slowo = new Slowo();
            slowo.setIdSlownika(slownik.getId());
        } else {
            slownik = slownikDAO.znajdzPoId(slowo.getIdSlownika());
        }

        slownikiCentralne = slownikDAO.listaSlownikow(TypSlownika.MINISTERIALNY_WIDOCZNY.getValue());
        slownikCentralnyListener();
    }

    public void slownikCentralnyListener() {
        // Without a chosen central dictionary the mapped code is cleared, so no code picked under
        // an earlier dictionary is kept.
        if (slowo.getNazwaSlownikaMapowanie() != null) {
            slowaSlownikaCentralnego = slowoDAO.znajdzSlowaDlaSlownikaCentralnego(slowo.getNazwaSlownikaMapowanie());
        } else {
            slowo.setKodSlowaMapowanie(null);
        }
    }

    public String zapisz() {
        waliduj();

        // Any queued message, including the date error from waliduj, keeps the user on the same
        // view by returning null.
        if (!isEmpty()) return null;

        try {
            slowoService.zapisz(slowo);
            addFlashGlobalInfo("Pozycja słownika lokalnego została zapisana");
        } catch (Exception e) {
            log.error(e, e);
            addFlashGlobalError("Wystąpił błąd przy zapisie pozycji słownika lokalnego: " + e.getMessage());
        }

        // This is also reached after a failed save, so the user lands on the list with the error
        // flash message.
        return "/jsf/system/slowniki/listaPozycjiSlownikaLokalnego.xhtml?faces-redirect=true&slownik=" + slowo.getIdSlownika();
    }

    private void waliduj() {
        // The check runs only when an end date is set, so an entry with an open-ended end date
        // passes.
        if (slowo.getWaznoscDo() != null) {
            if (slowo.getWaznoscDo().before(slowo.getWaznoscOd())) {
                Messages.addGlobalError("'Data do' nie może być wcześniejsza niż 'data od'");
            }
        }
    }
}
