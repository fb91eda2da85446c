/*
 * Add-mode controller for a remission decision, driven by a wizard. It creates a new decision and
 * prefills the remitted decision from a view parameter. It loads items when the remission tab is
 * entered and blocks leaving that tab while amounts are invalid.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.decyzjaWsUmorzeniaNaleznosci;

import com.google.common.base.Objects;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Named;

import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.event.FlowEvent;

@Named
@ViewScoped
@Log4j2
public class DodawanieDecyzjiWsUmorzeniaNaleznosciController extends DecyzjaWsUmorzeniaNaleznosciController implements Serializable {

    private static final long serialVersionUID = 1L;

    @PostConstruct
    public void init() {
        utworzDecyzje();
        if (idDecyzjiUmarzanej != null) {
            decyzja.setIdDecyzjiUmarzanej(idDecyzjiUmarzanej);
        }
        ustawDane();
    }

    public String onFlowProcess(FlowEvent event) {
        // Entering the tab reloads the items, so returning to it drops amounts entered earlier.
        if (Objects.equal(event.getNewStep(), "umorzeniaTab")) {
            pobierzPozycjeNaleznosciDoUmorzenia();
        }
        if (Objects.equal(event.getOldStep(), "umorzeniaTab")) {
            walidujPozycjeNaleznosci();
            // Any faces message, not only a validation error, keeps the wizard on the old step.
            if (!Messages.isEmpty()) {
                return event.getOldStep();
            }
        }
        return event.getNewStep();
    }

    @Override
    public String zapisz() {
        // Failures are logged and reported as a flash message, which survives the redirect; either
        // way the user goes to the creditor's list.
        try {
            zapisDecyzjiWsUmorzeniaNaleznosci.zapisz(decyzja, pozycjeNaleznosci);
            Messages.addFlashGlobalInfo("Decyzja umarzająca należność została dodana");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy dodawaniu decyzji umarzającą należność");
        }
        return "/jsf/wierzyciel/naleznosci/listaNaleznosci.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }

}
