/*
 * Lists the requests to a bailiff for the debtor named by the request parameter osoba, reading
 * them through a mapper rather than a DAO. usun deletes one request by its id, queues a flash
 * message and redirects to the same page with the person's id, so init runs again and reloads the
 * list.
 */
package pl.ixranix.alimenty.dluznik;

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

import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WniosekDoKomornika;

@Named
@ViewScoped
@Log4j2
public class ListaWnioskowDoKomornikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;

    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;

    @Getter
    private List<WniosekDoKomornika> wnioski;

    @PostConstruct
    public void init() {
        wnioski = wniosekDoKomornikaMapper.znajdzWnioskiDluznika(osoba.getId());
    }

    public String usun(WniosekDoKomornika wniosek) {
        try {
            // Only the id is passed, so the delete does not depend on any other state of the row
            // object from the page.
            wniosekDoKomornikaMapper.skasujWniosekDoKomornika(wniosek.getId());
            Messages.addFlashGlobalInfo("Wniosek do komornika został usunięty");
        } catch (Exception e) {
            // Every exception, whatever its cause, is reported as the request having linked data.
            Messages.addFlashGlobalError("Nie można usunąć wniosku do komornika, ponieważ istnieją powiązane z nim dane");
        }
        // The redirect runs even after a failed delete, so the list is always reloaded.
        return "/jsf/dluznik/wnioskiDoKomornika/listaWnioskowDoKomornika.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }
}
