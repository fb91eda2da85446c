/*
 * Loads the benefits of one decision by the request parameter idDecyzji, puts them into the
 * request as "swiadczenia" and forwards to the list JSP.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia;

import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;

import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Swiadczenie;

public class ListaSwiadczenDecyzji extends GenericAction {

	@Inject
	private SwiadczenieDAO swiadczenieDAO;

	public Integer idDecyzji;

	@DefaultHandler
	public Resolution listaSwiadczen() throws Exception {
		// Without a decision id there is nothing to list, so the request fails here instead of
		// querying the DAO with null.
		if (idDecyzji==null) throw new Exception("Nie przekazano idDecyzji");
		List<Swiadczenie> swiadczenia = swiadczenieDAO.listaSwiadczenDecyzja(idDecyzji);
		context.setRequestAttribute("swiadczenia", swiadczenia);
		return new ForwardResolution("/jsp/decyzja/listaSwiadczenDecyzji.jsp");
	}
}
