/*
 * Shared base for the dictionary list pages. Subclasses fill slowniki in their own init, and
 * drukujSlowaSlownika hands one dictionary's words to a JSP through the session, then opens that
 * JSP in a new browser window.
 */
package pl.ixranix.alimenty.system;

import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.inject.Inject;

import lombok.Getter;

import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;

public abstract class ListaSlownikowController {

	@Inject
	protected SlownikDAO slownikDAO;

	@Inject
	protected SlowoDAO slowoDAO;

	@Getter
	protected List<Slownik> slowniki;

	public void drukujSlowaSlownika(Slownik slownik) {
		List<Slowo> slowa = slowoDAO.znajdzPoIdSlownika(slownik.getId());
		// The list goes into the session, not the view, because the new window sends its own
		// request and can reach the list only there, under the key "slowa".
		getSessionMap().put("slowa", slowa);

		PrimeFaces.current().executeScript("window.open('" +
				getRequestContextPath() + "/jsp/system/wydrukSlowSlownika.jsp')");
	}

	protected String getRequestContextPath() {
		return FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath();
	}

	protected Map<String, Object> getSessionMap() {
		return FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
	}

}
