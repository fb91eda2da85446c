/*
 * Backs the list of decisions for one debtor and the two delete actions on it. The person comes
 * from a request parameter, and when the view is created the debtor's decisions and the status
 * dictionary are loaded once. Each delete action calls its own deletion service, reports the
 * outcome as a flash message and redirects to this same list, so a new view reloads the data.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika;

import static org.omnifaces.util.Messages.addFlashGlobalError;
import static org.omnifaces.util.Messages.addFlashGlobalInfo;

import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service.UsuwanieDecyzjiWsDluznika;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service.UsuwanieDecyzjiWsDluznikaInna;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.SlownikUtils;

@Named
@ViewScoped
public class ListaDecyzjiWsDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;

    @Inject
    private UsuwanieDecyzjiWsDluznika usuwanieDecyzjiWsDluznika;

    @Inject
    private UsuwanieDecyzjiWsDluznikaInna usuwanieDecyzjiWsDluznikaInna;

    @Inject
    private SlownikUtils slownikUtils;

    @Inject
    @Param
    @Getter
    @Setter
    private Osoba osoba;

    @Getter
    private List<DecyzjaWsDluznika> decyzje;

    /**
     * Loaded from the KOD_STATUSU_DECYZJI dictionary in init, keyed by string.
     */
    @Getter
    private Map<String, String> mapaStatusow;

    @PostConstruct
    public void init() {
        // The DAO receives a parameter map whose only filter is the debtor id, so osoba must be
        // non-null here.
        decyzje = decyzjaWsDluznikaDAO.listaDecyzji(ImmutableMap.of(
            "idDluznika", osoba.getId()
        ));

        mapaStatusow = slownikUtils.mapaSlow("KOD_STATUSU_DECYZJI");
    }

    /**
     * Exceptions from the deletion service are caught and shown as a flash error instead of
     * propagating. Either way the redirect builds a new view, so init loads the list again.
     */
    public String usun(DecyzjaWsDluznika decyzja) {
        try {
            usuwanieDecyzjiWsDluznika.usun(decyzja);
            addFlashGlobalInfo("Decyzja ws. dłużnika została usunięta");
        } catch (Exception e) {
            addFlashGlobalError("Wystąpił błąd przy usuwaniu decyzji ws dłużnika: " + e.getMessage());
        }
        return "/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }

    /**
     * Same flow as usun, but through the other deletion service, UsuwanieDecyzjiWsDluznikaInna.
     */
    public String usunInna(DecyzjaWsDluznika decyzja) {
        try {
            usuwanieDecyzjiWsDluznikaInna.usun(decyzja);
            addFlashGlobalInfo("Decyzja ws. dłużnika została usunięta");
        } catch (Exception e) {
            addFlashGlobalError("Wystąpił błąd przy usuwaniu decyzji ws dłużnika: " + e.getMessage());
        }
        return "/jsf/dluznik/decyzjeWsDluznika/listaDecyzjiWsDluznika.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }
}
