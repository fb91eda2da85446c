/*
 * Backing bean for a page that lists a creditor's requests concerning dues and lets the user
 * delete one. The person comes from the request, and the view-scoped bean loads that person's
 * requests once. After a delete it redirects to the dues list page with a flash message.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.wniosekOUmorzenie;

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

import pl.ixranix.alimenty.mapper.WniosekWsNaleznosciMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WniosekWsNaleznosci;
import pl.ixranix.alimenty.wierzyciel.naleznosci.service.WniosekWsNaleznosciService;

@Named
@ViewScoped
@Log4j2
public class ListaWnioskowWsNaleznosciController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private WniosekWsNaleznosciMapper wniosekWsNaleznosciMapper;

    @Inject
    private WniosekWsNaleznosciService wniosekWsNaleznosciService;

    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;

    @Getter
    private List<WniosekWsNaleznosci> wnioski;

    @PostConstruct
    public void init() {
        // The second argument is passed as null; what the mapper does with it is decided inside
        // the mapper.
        wnioski = wniosekWsNaleznosciMapper.listaWnioskowWierzyciela(osoba.getId(),null);
    }

    public String usun(WniosekWsNaleznosci wniosek) {
        try {
            // Deletes through the mapper directly, not through the service injected above.
            wniosekWsNaleznosciMapper.usun(wniosek);
            // A flash message is used because the message has to survive the redirect returned
            // below.
            Messages.addFlashGlobalInfo("Wniosek został usunięty");
        } catch (Exception e) {
            // A failure is logged and shown as an error, but the method still redirects to the
            // same page.
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu wniosku: " + e.getMessage());
        }
        return "/jsf/wierzyciel/naleznosci/listaNaleznosci.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }
}
