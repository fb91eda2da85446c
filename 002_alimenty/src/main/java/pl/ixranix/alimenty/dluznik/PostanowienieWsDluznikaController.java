/*
 * Creates or edits one ruling about a debtor. init either builds a new ruling for the person given
 * in osoba, or, when a ruling is passed in, loads its debtor from the ruling's idDluznika. It then
 * reads that debtor's decisions and the ruling-kind labels. decyzjaListener keeps the attached
 * decision object in step with the chosen decision id, and zapisz saves the ruling and redirects
 * to the list page whether or not the save worked.
 */
package pl.ixranix.alimenty.dluznik;

import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dluznik.service.PostanowienieWsDluznikaService;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PostanowienieWsDluznika;
import pl.ixranix.alimenty.utils.SlownikUtils;

@Named
@ViewScoped
@Log4j2
public class PostanowienieWsDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private AutonumerMapper autonumerMapper;
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    @Inject
    private PostanowienieWsDluznikaService postanowienieWsDluznikaService;
    @Inject
    private SlownikUtils slownikUtils;

    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;
    @Getter
    @Setter
    @Inject
    @Param
    private PostanowienieWsDluznika postanowienie;

    @Getter
    private List<DecyzjaWsDluznika> decyzjeDluznika;
    @Getter
    private Map<String, String> mapaRodzajowPostanowien;

    @PostConstruct
    public void init() {
        // A new ruling needs the osoba parameter: postanowienie() and the decision query both call
        // osoba.getId(), which fails if no person was passed.
        if (postanowienie == null) {
            postanowienie();
        } else {
            // When editing, the debtor comes from the ruling itself, which replaces any osoba
            // parameter, so the decisions below belong to the ruling's own debtor.
            osoba = osobaDAO.znajdzPoId(postanowienie.getIdDluznika());
        }
        // The query takes a one-entry map keyed idDluznika with the debtor's id.
        decyzjeDluznika = decyzjaWsDluznikaDAO.listaDecyzji(ImmutableMap.of("idDluznika", osoba.getId()));
        mapaRodzajowPostanowien = slownikUtils.mapaSlow("KOD_RODZAJU_POSTANOWIENIA_WS_DLUZNIKA");
    }

    public void decyzjaListener() {
        // When a decision is chosen, the full object is loaded by its id. Clearing the choice sets
        // the decision to null so an earlier one is not kept.
        if (postanowienie.getIdDecyzji() != null) {
            postanowienie.setDecyzja(decyzjaWsDluznikaDAO.znajdzPoId(postanowienie.getIdDecyzji()));
        } else {
            postanowienie.setDecyzja(null);
        }
    }

    public String zapisz() {
        try {
            postanowienieWsDluznikaService.zapisz(postanowienie);
            Messages.addFlashGlobalInfo("Postanowienie ws. dłużnika zostało zapisane");
        } catch (Exception e) {
            // The full exception is logged, and only its message goes into the flash error shown
            // after the redirect.
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie postanowienia ws. dłużnika: " + e.getMessage());
        }
        // The redirect carries the debtor's id, which for an edited ruling is the one loaded from
        // the ruling in init.
        return "/jsf/dluznik/postanowienia/listaPostanowienWsDluznika.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }

    // Nowe postanowienie dla dłużnika z bieżącą datą i kolejnym numerem
    private void postanowienie() {
        postanowienie = new PostanowienieWsDluznika();
        postanowienie.setIdDluznika(osoba.getId());
        // One instant is used both as the ruling date and as the input for the number below, so
        // the two agree.
        Date now = new Date(System.currentTimeMillis());
        postanowienie.setData(now);
        Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.POSTANOWIENIE_WS_DLUZNIKA);
        // The number comes from the autonumber record named for these rulings, computed by
        // getWartoscF for this same date.
        postanowienie.setNr(autonumer.getWartoscF(now));
    }
}
