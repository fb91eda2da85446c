/*
 * Backs a view that creates or edits a DecyzjaSKO for one Osoba. init picks the mode from the
 * decyzjaSKO view parameter: without it, a new decision is prefilled for the osoba parameter; with
 * it, the Osoba is reloaded from the decision's idWierzyciela. Choosing an odwolanie reloads the
 * other decisions linked to it. zapisz saves through DecyzjaSKOService and redirects to the list.
 */
package pl.ixranix.alimenty.wierzyciel;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaSKODAO;
import pl.ixranix.alimenty.dao.OdwolanieOdDecyzjiDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.DecyzjaSKO;
import pl.ixranix.alimenty.model.OdwolanieOdDecyzji;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.wierzyciel.service.DecyzjaSKOService;

@Named
@ViewScoped
public class DecyzjaSKOController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private DecyzjaSKODAO decyzjaSKODAO;
	@Inject
	private DecyzjaSKOService decyzjaSKOService;
	@Inject
	private OdwolanieOdDecyzjiDAO odwolanieOdDecyzjiDAO;

	@Inject @Param
	@Getter @Setter
	private Osoba osoba;
	@Inject @Param
	@Getter @Setter
	private DecyzjaSKO decyzjaSKO;

	@Getter
	private List<OdwolanieOdDecyzji> odwolania;
	@Getter
	private List<DecyzjaSKO> decyzjeDotyczaceOdwolania;

	@PostConstruct
	public void init() {
		// In new mode the osoba parameter must be present, because its id becomes the decision's
		// idWierzyciela.
		if (decyzjaSKO == null) {
			decyzjaSKO = new DecyzjaSKO();
			decyzjaSKO.setIdWierzyciela(osoba.getId());
			decyzjaSKO.setDataPodjecia(DateUtils.dzis());
		} else {
			osoba = osobaDAO.znajdzPoId(decyzjaSKO.getIdWierzyciela());
			pobierzInneDecyzjeDotyczaceOdwolania();
		}
		// This runs in both modes after osoba is settled, so the odwolanie choices always belong
		// to the decision's Osoba.
		odwolania = odwolanieOdDecyzjiDAO.listaOdwolanOdDecyzjiWierzyciela(osoba.getId());
	}

	public void odwolanieListener() {
		 if (decyzjaSKO.getIdOdwolania() != null) {
			 decyzjaSKO.setOdwolanie(odwolanieOdDecyzjiDAO.znajdzPoId(decyzjaSKO.getIdOdwolania()));
			 pobierzInneDecyzjeDotyczaceOdwolania();
		} else {
			decyzjaSKO.setOdwolanie(null);
			decyzjeDotyczaceOdwolania = null;
		}
	}
	
	public String zapisz() {
		try {
			decyzjaSKOService.zapisz(decyzjaSKO);
			Messages.addFlashGlobalInfo("Decyzja SKO została zapisana");
		} catch (Exception e) {
			Messages.addFlashGlobalError("Wystąpił błąd przy zapisie decyzji SKO");
		}
		// The redirect happens whether the save succeeded or failed, and flash messages survive
		// it, so the list view shows the outcome.
		return "/jsf/wierzyciel/decyzjeSKO/listaDecyzjiSKO.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}

	private void pobierzInneDecyzjeDotyczaceOdwolania() {
		// Drops the edited decision from the list by comparing ids with Objects.equals, so a null
		// id on the edited decision does not throw.
		decyzjeDotyczaceOdwolania = decyzjaSKODAO.znajdzPoIdOdwolania(decyzjaSKO.getIdOdwolania())
				.stream()
				.filter(d -> !Objects.equals(d.getId(), decyzjaSKO.getId()))
				.collect(Collectors.toList());
	}
}
