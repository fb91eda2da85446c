/*
 * Backs a view-scoped page that lists the family members and family history of the person given in
 * the request parameter osoba. init loads both lists once, and usun deletes one member through the
 * service. It then queues a flash message and redirects back to the same page with the person's
 * id, so a new view runs init again and shows fresh lists.
 */
package pl.ixranix.alimenty.dluznik;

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

import pl.ixranix.alimenty.czlonekRodziny.service.CzlonekRodzinyService;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;

@Named
@ViewScoped
public class ListaCzlonkowDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private OsobaRodzinaMapper osobaRodzinaMapper;
    @Inject
    private CzlonekRodzinyService czlonekRodzinyService;

    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;

    @Getter
    private List<Osoba> czlonkowieRodziny;
    @Getter
    private List<OsobaRodzina> historiaRodziny;

    @PostConstruct
    public void init() {
        // Both queries use osoba.getIdAktualnejRodziny(), not the person's own id, so the person's
        // current family decides what both lists hold.
        czlonkowieRodziny = osobaDAO.listaCzlonkowRodziny(osoba.getIdAktualnejRodziny());
        historiaRodziny = osobaRodzinaMapper.historiaRodzinyDluznika(osoba.getIdAktualnejRodziny());
    }

    public String usun(Osoba czlonek) {
        try {
            czlonekRodzinyService.usun(czlonek);
            Messages.addFlashGlobalInfo("Członek rodziny został usunięty");
        } catch (Exception e) {
            // The message includes the exception's own text, and the redirect below still happens
            // on failure.
            Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu członka rodziny: " + e.getMessage());
        }
        return "/jsf/dluznik/czlonkowie/listaCzlonkowDluznika.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }
}
