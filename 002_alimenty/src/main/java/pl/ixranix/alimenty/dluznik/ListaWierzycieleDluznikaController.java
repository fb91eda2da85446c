/*
 * Loads, once per view, the creditors of the debtor named by the request parameter osoba, using
 * the person's id.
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

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Osoba;

@Named
@ViewScoped
public class ListaWierzycieleDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;

    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;

    @Getter
    private List<Osoba> wierzyciele;

    @PostConstruct
    public void init() {
        // There is no delete or refresh here, so the list stays as loaded for the life of the
        // view.
        wierzyciele = osobaDAO.wierzycieleDluznika(osoba.getId());
    }
}
