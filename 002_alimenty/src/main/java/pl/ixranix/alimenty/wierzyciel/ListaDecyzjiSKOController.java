/*
 * Lists the SKO decisions of the person given in the "osoba" request parameter, loading them once
 * when the view is created. Deleting a decision goes through DecyzjaSKOService and then redirects
 * back to the same list. The redirect builds a fresh view that reloads the decisions.
 */
package pl.ixranix.alimenty.wierzyciel;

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

import pl.ixranix.alimenty.dao.DecyzjaSKODAO;
import pl.ixranix.alimenty.model.DecyzjaSKO;
import pl.ixranix.alimenty.wierzyciel.service.DecyzjaSKOService;

@Named
@ViewScoped
public class ListaDecyzjiSKOController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private DecyzjaSKODAO decyzjaSKODAO;
	
	@Inject
	private DecyzjaSKOService decyzjaSKOService;

	@Inject
	@Getter
	@Setter
	@Param
	private pl.ixranix.alimenty.model.Osoba osoba;

	@Getter
	private List<DecyzjaSKO> decyzjeSKO;
	
	@PostConstruct
	public void init() {
		decyzjeSKO = decyzjaSKODAO.listaDecyzjiSKOWierzyciela(osoba.getId());
	}

	/**
	 * Any exception from the service gets one generic error, without details. The flash message
	 * and the osoba id in the redirect keep the user on the same person's refreshed list.
	 */
	public String usun(DecyzjaSKO decyzjaSKO) {
		try {
			decyzjaSKOService.usun(decyzjaSKO);
			Messages.addFlashGlobalInfo("Decyzja SKO została usunięta");
		} catch (Exception e) {
			Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu decyzji SKO");
		}
		return "/jsf/wierzyciel/decyzjeSKO/listaDecyzjiSKO.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}
}
