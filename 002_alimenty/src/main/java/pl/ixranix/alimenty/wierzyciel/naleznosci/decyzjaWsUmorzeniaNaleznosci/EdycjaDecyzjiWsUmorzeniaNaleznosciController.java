/*
 * Edit-mode controller for a remission decision: it loads the creditor from the decision already
 * held, fills the lists and items, and validates the remitted amounts before saving.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.decyzjaWsUmorzeniaNaleznosci;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.OsobaDAO;

@Named
@ViewScoped
@Log4j2
public class EdycjaDecyzjiWsUmorzeniaNaleznosciController extends DecyzjaWsUmorzeniaNaleznosciController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;

    @PostConstruct
    public void init() {
        // osoba must be set before ustawDane, which queries by creditor id, and decyzja has to be
        // filled before this method runs.
        osoba = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
        ustawDane();
        pobierzPozycjeNaleznosciDoUmorzenia();
    }


    @Override
    public String zapisz() {
        walidujPozycjeNaleznosci();
        if (!Messages.isEmpty()) {
            // Returning null keeps the current view so the validation errors are shown, and
            // nothing is saved.
            return null;
        }
        try {
            zapisDecyzjiWsUmorzeniaNaleznosci.zapisz(decyzja, pozycjeNaleznosci);
            Messages.addFlashGlobalInfo("Decyzja umarzająca należność została zaktualizowana");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie decyzji umarzającą należność");
        }
        return "/jsf/wierzyciel/naleznosci/listaNaleznosci.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }

}
