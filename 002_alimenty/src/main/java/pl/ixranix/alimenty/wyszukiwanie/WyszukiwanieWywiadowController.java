/*
 * Keeps the criteria and results of the interview search for one view, with no lookup lists to
 * load. init only creates empty criteria. wyszukaj fills wywiady from the DAO and shows an info
 * message when nothing matches. zresetujFiltr restores the state after init.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import static org.omnifaces.util.Messages.addGlobalInfo;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumWywiadu;

@Named
@ViewScoped
public class WyszukiwanieWywiadowController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;

    @Getter
    @Setter
    private KryteriumWywiadu kryterium;

    @Getter
    private List<WywiadAlimentacyjny> wywiady;

    @PostConstruct
    public void init() {
        kryterium = new KryteriumWywiadu();
    }

    public void zresetujFiltr() {
        kryterium = new KryteriumWywiadu();
        // The list is set to null, the state before any search, not to the empty list a search
        // with no matches leaves.
        wywiady = null;
    }

    public void wyszukaj() {
        // Each search replaces the previous results and keeps the criteria as bound.
        wywiady = wywiadAlimentacyjnyDAO.listaWywiadowKryterium(kryterium);
        if (wywiady.isEmpty()) {
            addGlobalInfo("Nie znaleziono wywiadów wg kryterium");
        }
    }

}
