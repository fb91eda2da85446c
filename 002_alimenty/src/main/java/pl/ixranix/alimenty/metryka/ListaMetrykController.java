/*
 * View-scoped page bean that lists the Sprawa records of one person, who arrives as a request
 * parameter, and deletes a chosen one. The list is read once through the DAO when the bean is
 * built. A delete removes the record's activities and then the record, and redirects back to this
 * list for the same person.
 */
package pl.ixranix.alimenty.metryka;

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

import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.mapper.CzynnoscMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Sprawa;

@Named
@ViewScoped
public class ListaMetrykController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private SprawaDAO sprawaDAO;

    @Inject
    private CzynnoscMapper czynnoscMapper;

    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Inject
    @Param
    @Getter
    @Setter
    private boolean czyDluznik = false;

    @Getter
    @Setter
    private List<Sprawa> metryki;

    @PostConstruct
    public void init() {
        // Without an osoba parameter no query runs and the list stays null.
        if (osoba != null) {
            metryki = sprawaDAO.znajdzSprawyDlaOsoby(osoba.getId());
        }
    }

    public String usun(Sprawa metryka) {
        // The record's activities are removed before the record row itself.
        czynnoscMapper.skasujPoIdsprawy(metryka.getId());
        sprawaDAO.skasuj(metryka.getId());
        Messages.addFlashGlobalInfo("Metryka została usunięta");
        // Reads osoba, so it needs a person in the view; its id goes into the redirect so the
        // reloaded view gets it again.
        return "/jsf/metryka/listaMetryk.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }

}
