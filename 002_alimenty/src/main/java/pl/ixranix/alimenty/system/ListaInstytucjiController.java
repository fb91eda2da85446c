/*
 * Lists institutions from instytucjaDAO.listaInstytucji and deletes the chosen one through
 * InstytucjaService. A failure is logged, and the exception message is appended to the flash
 * error. Either way, the user is redirected back to the list, which reloads it in a new view.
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

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.system.service.InstytucjaService;

@Named
@ViewScoped
@Log4j2
public class ListaInstytucjiController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private InstytucjaDAO instytucjaDAO;

    @Inject
    private InstytucjaService instytucjaService;

    @Getter
    @Setter
    private List<Instytucja> instytucje;

    @PostConstruct
    public void init() {
        instytucje = instytucjaDAO.listaInstytucji();
    }

    public String usun(Instytucja instytucja) {
        try {
            instytucjaService.usun(instytucja);
            Messages.addFlashGlobalInfo("Instytucja została usunięta");
        } catch (Exception e) {
            log.error(e, e);
            // If getMessage() returns null, Java string concatenation puts the text null after the
            // colon.
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu instytucji: " + e.getMessage());
        }
        return "/jsf/system/instytucje/listaInstytucji.xhtml?faces-redirect=true";
    }

}
