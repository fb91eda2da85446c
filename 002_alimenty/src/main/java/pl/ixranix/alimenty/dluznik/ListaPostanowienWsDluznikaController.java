/*
 * Lists the rulings about the debtor named by the request parameter osoba. It also holds a
 * code-to-label map of ruling kinds so the page can show names instead of codes. usun deletes one
 * ruling through the service, queues a flash message and redirects to the same page with the
 * person's id, so init runs again in a new view and reloads the list.
 */
package pl.ixranix.alimenty.dluznik;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.PostanowienieWsDluznikaDAO;
import pl.ixranix.alimenty.dluznik.service.PostanowienieWsDluznikaService;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PostanowienieWsDluznika;
import pl.ixranix.alimenty.utils.SlownikUtils;

@Named
@ViewScoped
public class ListaPostanowienWsDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private PostanowienieWsDluznikaDAO postanowienieWsDluznikaDAO;
    @Inject
    private PostanowienieWsDluznikaService postanowienieWsDluznikaService;
    @Inject
    private SlownikUtils slownikUtils;

    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;

    @Getter
    private List<PostanowienieWsDluznika> postanowienia;
    @Getter
    private Map<String, String> mapaRodzajowPostanowien;

    @PostConstruct
    public void init() {
        // Rulings are looked up by the person's own id.
        postanowienia = postanowienieWsDluznikaDAO.listaPostanowienWsDluznika(osoba.getId());
        // The string names the dictionary whose entries become the code-to-label map.
        mapaRodzajowPostanowien = slownikUtils.mapaSlow("KOD_RODZAJU_POSTANOWIENIA_WS_DLUZNIKA");
    }

    public String usun(PostanowienieWsDluznika postanowienie) {
        try {
            postanowienieWsDluznikaService.usun(postanowienie);
            Messages.addFlashGlobalInfo("Postanowienie ws. dłużnika zostało usunięte");
        } catch (Exception e) {
            // On failure the exception's text is appended to the message, and the method still
            // redirects.
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu postanowienia ws. dłużnika: " + e.getMessage());
        }
        // The flash message survives this redirect, and the osoba parameter lets the reloaded page
        // find the same debtor.
        return "/jsf/dluznik/postanowienia/listaPostanowienWsDluznika.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }
}
