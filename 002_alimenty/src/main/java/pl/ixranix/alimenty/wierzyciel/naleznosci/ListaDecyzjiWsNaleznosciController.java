/*
 * Backs a view listing one creditor's receivable decisions. The person arrives as a request
 * parameter, init loads their decisions once per view, and usun deletes one through the service
 * and then redirects back to the list page with a flash message.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.wierzyciel.naleznosci.service.DecyzjaWsNaleznosciService;

@Named
@ViewScoped
public class ListaDecyzjiWsNaleznosciController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;
    @Inject
    private DecyzjaWsNaleznosciService decyzjaWsNaleznosciService;

    @Inject @Param
    @Getter @Setter
    private Osoba osoba;

    @Getter
    private List<DecyzjaWsNaleznosci> decyzje;

    @PostConstruct
    public void init() {
        // osoba must be filled from the parameter before this runs; init dereferences it.
        decyzje = decyzjaWsNaleznosciDAO.listaDecyzjiWierzyciela(osoba.getId());
    }

    public String usun(DecyzjaWsNaleznosci decyzja) {
        try {
            decyzjaWsNaleznosciService.usun(decyzja);
            Messages.addFlashGlobalInfo("Decyzja ws. należnosci została usunięta");
        } catch (Exception e) {
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu decyzji ws. należnosci: " + e.getMessage());
        }
        // Flash messages survive this redirect, and the new view re-runs init, so the list is read
        // again after a deletion.
        return "/jsf/wierzyciel/naleznosci/listaNaleznosci.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }
}
