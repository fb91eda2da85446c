/*
 * Lists the words of the local dictionary given by the slownik request parameter and deletes one
 * through SlowoService. After a delete it redirects back with the dictionary id, so the new view
 * loads the same dictionary. A failure is logged and its message is shown in a flash error.
 */
package pl.ixranix.alimenty.system;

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

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.system.service.SlowoService;

@Named
@ViewScoped
@Log4j2
public class ListaPozycjiSlownikaLokalnegoController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private SlowoService slowoService;

    @Inject
    private SlowoDAO slowoDAO;

    @Inject
    @Param
    @Setter
    @Getter
    private Slownik slownik;

    @Getter
    private List<Slowo> slowa;

    @PostConstruct
    public void init() {
        // Words are looked up by the dictionary name; without a slownik parameter this throws
        // NullPointerException.
        slowa = slowoDAO.znajdzSlowaDlaSlownika(slownik.getNazwa());
    }

    public String usun(Slowo slowo) {
        try {
            slowoService.usun(slowo);
            Messages.addFlashGlobalInfo("Pozycja słownika lokalnego została usunięta");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu pozycji słownika lokalnego: " + e.getMessage());
        }
        // The id is passed back under the slownik parameter so the reloaded view converts it into
        // the same dictionary.
        return "/jsf/system/slowniki/listaPozycjiSlownikaLokalnego.xhtml?faces-redirect=true&slownik=" + slownik.getId();
    }

}
