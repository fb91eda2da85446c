/*
 * Loads, for the person given in the "osoba" parameter, the power-of-attorney records grouped by
 * representative. This happens once when the view is created. Removing a representative goes
 * through PelnomocnikService and then redirects to the list page, where the new view reloads the
 * map.
 */
package pl.ixranix.alimenty.wierzyciel;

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
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PelnomocnikDluznika;
import pl.ixranix.alimenty.wierzyciel.service.PelnomocnikService;

@Named
@ViewScoped
public class ListaPelnomocnikowController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private PelnomocnikService pelnomocnikService;

	@Inject
	@Getter
	@Setter
	@Param
	private pl.ixranix.alimenty.model.Osoba osoba;

	@Getter
	private Map<Osoba, List<PelnomocnikDluznika>> pelnomocnictwa;
	
	@PostConstruct
	public void init() {
		// The map is keyed by Osoba, so grouping depends on Osoba's equals and hashCode.
		pelnomocnictwa = pelnomocnikService.znajdzPelnomocnictwaDluznika(osoba.getId());
	}

	public String usun(Osoba pelnomocnik) {
		try {
			pelnomocnikService.usun(pelnomocnik);
			Messages.addFlashGlobalInfo("Pełnomocnik został usunięty");
		} catch (Exception e) {
			Messages.addFlashGlobalError("Wystąpił błąd przy usuwaniu pełnomocnika");
		}
		// The flash message carries the outcome across the redirect, and the osoba id rebinds the
		// same person on the dluznik list page.
		return "/jsf/dluznik/pelnomocnicy/listaPelnomocnikow.xhtml?faces-redirect=true&osoba=" + osoba.getId();
	}
}
