/*
 * Lists every payment-list export format and deletes one through FormatEksportuListyWyplatService.
 * A failed delete is logged and reported as a flash error. Both outcomes redirect to the list
 * page, which rebuilds the view and reloads formatyEksportu.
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

import pl.ixranix.alimenty.dao.FormatEksportuDAO;
import pl.ixranix.alimenty.model.FormatEksportu;
import pl.ixranix.alimenty.system.service.FormatEksportuListyWyplatService;

@Named
@ViewScoped
@Log4j2
public class ListaFormatowEksportuController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private FormatEksportuDAO formatEksportuDAO;

    @Inject
    private FormatEksportuListyWyplatService formatEksportuListyWyplatService;

    @Getter
    @Setter
    private List<FormatEksportu> formatyEksportu;

    @PostConstruct
    public void init() {
        formatyEksportu = formatEksportuDAO.znajdzWszystkie();
    }

    /**
     * Only the id of the passed row reaches the service, so the rest of the row's state does not
     * affect which record is deleted.
     */
    public String usun(FormatEksportu formatEksportu) {
        try {
            formatEksportuListyWyplatService.usun(formatEksportu.getId());

            Messages.addFlashGlobalInfo("Format eksportu listy wypłat został usunięty");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu formatu eksportu listy wypłat");
        }
        // Flash messages survive this redirect, so the success or error text shows on the reloaded
        // list.
        return "/jsf/system/eksporty/listaFormatowEksportuListWyplat.xhtml?faces-redirect=true";
    }

}
