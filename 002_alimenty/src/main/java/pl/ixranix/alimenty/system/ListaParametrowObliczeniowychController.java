/*
 * Lists calculation parameters as ParametryObliczDTO rows loaded once per view and deletes one
 * through ParametrObliczeniowyService. Errors are logged and reported as a flash message. Both
 * outcomes redirect to the list, which reloads parametry in a new view.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.system.service.ParametrObliczeniowyService;

@Named
@ViewScoped
@Log4j2
public class ListaParametrowObliczeniowychController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private ParametryObliczDAO parametryObliczDAO;

    @Inject
    private ParametrObliczeniowyService parametrObliczeniowyService;

    /**
     * Only a getter exists, so the page can read the list but cannot replace it.
     */
    @Getter
    private List<ParametryObliczDTO> parametry;

    @PostConstruct
    public void init() {
        parametry = parametryObliczDAO.listaParametrowOblicz();
    }

    public String usun(ParametryObliczDTO parametr) {
        try {
            // The whole DTO goes to the service, not only an id, so the service decides which
            // fields identify the record.
            parametrObliczeniowyService.usun(parametr);
            Messages.addFlashGlobalInfo("Parametr obliczeniowy został usunięty");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu parametru obliczeniowego");
        }
        return "/jsf/system/parametryObliczeniowe/listaParametrowObliczeniowych.xhtml?faces-redirect=true";
    }

}
