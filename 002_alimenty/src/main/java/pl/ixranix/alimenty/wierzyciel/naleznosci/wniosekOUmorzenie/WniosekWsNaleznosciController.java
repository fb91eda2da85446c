/*
 * Backing bean for the form that creates or edits one request concerning a creditor's dues. For a
 * new request it fills in defaults; for an existing one it takes the creditor from the decision
 * being remitted. In both cases it then loads that creditor's decisions for the form. Saving
 * passes the request to the service and redirects to the dues list.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.wniosekOUmorzenie;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.WniosekWsNaleznosci;
import pl.ixranix.alimenty.model.enums.RodzajWnioskuWsNaleznosci;
import pl.ixranix.alimenty.wierzyciel.naleznosci.service.WniosekWsNaleznosciService;

@Named
@ViewScoped
@Log4j2
public class WniosekWsNaleznosciController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    @Inject
    private WniosekWsNaleznosciService wniosekOUmorzenieService;

    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;

    @Getter
    @Setter
    @Inject
    @Param
    private WniosekWsNaleznosci wniosek;

    @Inject
    @Param
    private RodzajWnioskuWsNaleznosci rodzaj;

    @Getter
    private List<DecyzjaWsNaleznosci> decyzjeWsNaleznosci;

    @PostConstruct
    public void init() {
        if (wniosek == null) {
            wniosek = new WniosekWsNaleznosci();
            // A fixed placeholder value set on every new request; what happens to it on save is
            // decided by the service.
            wniosek.setNr("$auto");
            wniosek.setDataWplyniecia(LocalDate.now());
            wniosek.setRodzaj(rodzaj);
        } else {
            // An existing request must have a remitted decision, or this call fails with a
            // NullPointerException.
            osoba = osobaDAO.znajdzPoId(wniosek.getDecyzjaUmarzana().getIdWierzyciela());
        }
        decyzjeWsNaleznosci = decyzjaWsNaleznosciDAO.listaDecyzjiWierzyciela(osoba.getId());
    }

    public String zapisz() {
        wniosekOUmorzenieService.zapisz(wniosek);
        // Uses osoba as set by init, so an edited request redirects to its own creditor's list.
        return "/jsf/wierzyciel/naleznosci/listaNaleznosci.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }
}
