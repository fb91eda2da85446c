/*
 * Backs the form that creates or edits one calculation parameter across requests within a view. On
 * save it validates the date range and checks for overlapping parameters. It then calls the
 * service, reports the outcome as a flash message and redirects to the parameter list.
 */
package pl.ixranix.alimenty.system;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;
import pl.ixranix.alimenty.system.service.ParametrObliczeniowyService;

@Named
@ViewScoped
@Log4j2
public class ParametrObliczeniowyController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private ParametryObliczDAO parametryObliczDAO;

    @Inject
    private ParametrObliczeniowyService parametrObliczeniowyService;

    @Inject
    @Param
    @Getter
    @Setter
    private ParametryObliczDTO parametr;

    /**
     * With no parameter in the request, an empty DTO is created, so the form starts as a new
     * record.
     */
    @PostConstruct
    public void init() {
        if (parametr == null) parametr = new ParametryObliczDTO();
    }

    /**
     * The second value is cleared for every parameter type except OPLATA_ZA_PRZEKAZ, so a stale
     * value is not saved after the type changes.
     */
    public void typParametruListener() {
        if (parametr.getTypParametru() != ParametryObliczeniowe.OPLATA_ZA_PRZEKAZ) {
            parametr.setWartosc2(null);
        }
    }

    public String zapisz() {
        waliduj();
        // Any global message already present, including those from waliduj, keeps the user on the
        // form by returning null.
        if (!Messages.isEmpty()) return null;
        try {
            parametrObliczeniowyService.zapisz(parametr);
            Messages.addFlashGlobalInfo("Parametr obliczeniowy został zapisany");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie parametru obliczeniowego");
        }
        // The user is redirected to the list whether the save succeeded or the exception was
        // caught.
        return "/jsf/system/parametryObliczeniowe/listaParametrowObliczeniowych.xhtml?faces-redirect=true";
    }

    /**
     * Both checks always run, so both errors can show together.
     */
    private void waliduj() {
        if (parametr.getDataDo() != null && parametr.getDataDo().before(parametr.getDataOd())) {
            Messages.addGlobalError("'Data do' nie może być wcześniejsza niż 'Data od'");
        }
        if (parametryObliczDAO.sprawdzCzyIstniejeParametr(parametr)) {
            Messages.addGlobalError("Parametr o określonym typie dla podanego przedziału dat już istnieje");
        }
    }

}
