/*
 * Lists the records returned by komornikDAO.listaKomornikowSadow and deletes one through
 * KomornikService. A failure is logged and its exception message is shown in a flash error. The
 * redirect back to the list rebuilds the view, so the deleted row disappears.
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

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.system.service.KomornikService;

@Named
@ViewScoped
@Log4j2
public class ListaKomornikowController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private KomornikDAO komornikDAO;

    @Inject
    private KomornikService komornikService;

    @Getter
    @Setter
    private List<Komornik> komornicy;

    @PostConstruct
    public void init() {
        komornicy = komornikDAO.listaKomornikowSadow();
    }

    public String usun(Komornik komornik) {
        try {
            komornikService.usun(komornik);
            Messages.addFlashGlobalInfo("Instytucja prawna została usunięta");
        } catch (Exception e) {
            log.error(e, e);
            // If getMessage() returns null, the text null appears after the colon.
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu instytucji prawnej: " + e.getMessage());
        }
        // KomornikController also redirects to this page after a save outside dialog mode.
        return "/jsf/system/komornicy/listaKomornikow.xhtml?faces-redirect=true";
    }

}
