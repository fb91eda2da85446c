/*
 * Request-scoped bean for the creditor options page. It records the bound creditor as recently
 * edited, saves notes, and drives an e-delivery address search dialog whose selection replaces the
 * held creditor.
 */
package pl.ixranix.alimenty.wierzyciel;

import javax.annotation.PostConstruct;
import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Messages;
import org.primefaces.event.SelectEvent;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.Dialog;
import pl.ixranix.alimenty.utils.OstatnioEdytowaneOsoby;

@RequestScoped
@Named
public class WierzycielOpcjeController {

    @Param
    @Inject
    @Getter
    @Setter
    private Osoba osoba;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private OstatnioEdytowaneOsoby ostatnioEdytowaneOsoby;

    @Inject
    private Dialog dialog;

    @PostConstruct
    public void init() {
        ostatnioEdytowaneOsoby.dodajWierzyciela(osoba);
    }

    public void zapiszNotatki() {
        // Saves only the notes text, keyed by the person's id.
        osobaDAO.uzupelnijNotatkiDluznika(osoba.getNotatki(), osoba.getId());
        Messages.addGlobalInfo("Notatki zostały zapisane");
    }

    public void otworzDialogEDoreczeniaAdresy() {
        // The dialog gets the person id and the creditor type; with closing by button and Escape
        // disabled, it can only end through its own selection.
        Dialog.Params params = new Dialog.Params()
                .param("osoba", osoba.getId())
                .param("typOsoby", TypOsoby.WIERZYCIEL.name())
                .setting("height", "500px")
                .setting("closable", false)
                .setting("closeOnEscape", false);

        dialog.open("/jsf/edoreczenia/wyszukiwanieAdresuOsobyDialog.xhtml", params);
    }

    /**
     * Handles the dialog's selection by swapping in the chosen person, which lasts only for this
     * request.
     */
    public void zamknijDialogEDoreczeniaAdresy(SelectEvent<Osoba> osoba) {
        this.osoba = osoba.getObject();
    }
}
