/*
 * Shows the print FTL blocks for the pattern type given by the typWzorca request parameter and
 * lets the user delete one. init fills the list through pobierzBlokiFtlWydruku. usun deletes
 * through the service and redirects back to the same page with the same typWzorca, so the reloaded
 * view shows the same type.
 */
package pl.ixranix.alimenty.system;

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

import pl.ixranix.alimenty.dao.BlokiFtlWydrukuDAO;
import pl.ixranix.alimenty.model.BlokiFtlWydruku;
import pl.ixranix.alimenty.system.service.BlokiFtlWydrukuService;

@Named
@ViewScoped
public class ListaBlokowFtlWydrukuController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private BlokiFtlWydrukuDAO blokiFtlWydrukuDAO;

    @Inject
    private BlokiFtlWydrukuService blokiFtlWydrukuService;

    @Getter
    @Setter
    @Inject
    @Param
    private Integer typWzorca;

    @Getter
    private List<BlokiFtlWydruku> blokiFtlWydruku;

    @PostConstruct
    public void init() {
        pobierzBlokiFtlWydruku();
    }

    public void pobierzBlokiFtlWydruku() {
        // With no typWzorca the list is left null rather than empty, and the DAO is not queried.
        if (typWzorca != null) {
            blokiFtlWydruku = blokiFtlWydrukuDAO.znajdzPoTypie(typWzorca);
        } else {
            blokiFtlWydruku = null;
        }
    }

    public String usun(BlokiFtlWydruku blokFtlWydruku) {
        try {
            blokiFtlWydrukuService.usun(blokFtlWydruku);
            Messages.addFlashGlobalInfo("Blok FTL wydruku został usunięty");
        } catch (Exception e) {
            // Any exception becomes a flash error message, and the redirect below runs in both
            // outcomes.
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu bloku FTL wydruku");
        }
        // typWzorca is appended so the reloaded view receives the same type and lists the same
        // blocks again.
        return "/jsf/system/szablonyWydruku/listaBlokowFtlWydruku.xhtml?faces-redirect=true&amp;typWzorca=" + typWzorca;
    }

}
