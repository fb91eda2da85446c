/*
 * Lists the dated debt balance entries of the debtor named by the request parameter osoba, and
 * deletes single entries. After each delete attempt it redirects back to the page with the
 * person's id, so a new view reloads the list.
 */
package pl.ixranix.alimenty.dluznik;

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

import pl.ixranix.alimenty.dao.StanDluguNaDzienDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.StanDluguNaDzien;

@Named
@ViewScoped
public class ListaStanowDluguNaDzienController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private StanDluguNaDzienDAO stanDluguNaDzienDAO;

    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;

    @Getter
    private List<StanDluguNaDzien> stanyDluguNaDzien;

    @PostConstruct
    public void init() {
        stanyDluguNaDzien = stanDluguNaDzienDAO.listaPoIdDluznika(osoba.getId());
    }

    public String usun(StanDluguNaDzien stanDluguNaDzien) {
        try {
            // The delete goes by id straight through the DAO, with no service layer in between.
            stanDluguNaDzienDAO.kasuj(stanDluguNaDzien.getId());
            Messages.addFlashGlobalInfo("Pozycja została usunięta");
        } catch (Exception ex) {
            // Any exception leads to this message, which names linked data as the likely cause
            // whatever the real one is.
            Messages.addFlashGlobalError("Nie można skasować pozycji. Prawdopodobnie jest powiązana z innymi danymi w bazie.");
        }
        // The redirect happens on success and on failure, carrying the flash message to the
        // reloaded page.
        return "/jsf/dluznik/dlug/listaStanowDluguNaDzien.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }
}
