/*
 * Lists one debtor's reminders and deletes them. The debtor comes from the osoba request
 * parameter. A deletion by id is followed by a redirect to the same list, which reloads it in a
 * new view.
 */
package pl.ixranix.alimenty.dluznik.windykacja;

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

import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Upomnienie;

@Named
@ViewScoped
public class ListaUpomnienDluznikaController implements Serializable {

    @Inject
    private UpomnienieDAO upomnienieDAO;

    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Getter
    private List<Upomnienie> upomnienia;

    @PostConstruct
    public void init() {
        // Depends on osoba being set before PostConstruct; the list is not refreshed until the
        // redirect after deletion.
        this.upomnienia = upomnienieDAO.znajdzUpomnieniaDluznika(osoba.getId());
    }

    public String usun(Upomnienie upomnienie) {
        try {
            upomnienieDAO.skasujPoId(upomnienie.getId());
            Messages.addFlashGlobalInfo("Upomnienie zostało usunięte");
        } catch (Exception e) {
            // Errors are caught broadly and carried in flash scope, so the user sees them after
            // the redirect.
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu upomnienia: {0}", e.getMessage());
        }
        // faces-redirect plus the osoba id rebuilds the view for the same debtor.
        return "/jsf/dluznik/windykacja/listaUpomnien.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }
}
