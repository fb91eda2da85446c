/*
 * Lists, deletes and prints sprawa records for one person. The default event forwards to a list
 * page, and getSprawy looks up the records by the inherited idOsoby. usunMetryke and drukuj act on
 * the single record chosen by idSprawy.
 */
package pl.ixranix.alimenty.action.metryka;

import java.util.List;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.dao.CzynnoscDAO;
import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.Sprawa;

public class ListaMetrykAction extends GenericMetrykaAction {

	@SpringBean
	private SprawaDAO sprawaDAO;

	@SpringBean
	private CzynnoscDAO czynnoscDAO;

	private Integer idSprawy;

	@DefaultHandler
	public Resolution lista() {
		return new ForwardResolution("/jsp/metryka/listaMetryk.jsp");
	}

	/**
	 * Runs the DAO query on every call rather than caching the list.
	 */
	public List<Sprawa> getSprawy() throws DAOException {
		return sprawaDAO.znajdzSprawyDlaOsoby(idOsoby);
	}

	public Resolution usunMetryke() throws DAOException {
		// The czynnosc rows of the sprawa are deleted before the sprawa itself, so none are left
		// pointing at a removed record.
		czynnoscDAO.skasujPoIdsprawy(idSprawy);
		sprawaDAO.skasuj(idSprawy);
		// Redirects back to the list with both required parameters, because the next request would
		// fail validation without them.
		return new RedirectResolution(this.getClass(), "lista").addParameter(
				"idOsoby", idOsoby).addParameter("wierzycielCzyDluznik",
				wierzycielCzyDluznik);
	}

	public Resolution drukuj() throws DAOException {
		Sprawa sprawa = sprawaDAO.znajdzPoId(idSprawy);
		List<Czynnosc> czynnosci = czynnoscDAO.znajdzCzynnosciDlaSprawy(idSprawy);
		context.setRequestAttribute("sprawa", sprawa);
		context.setRequestAttribute("czynnosci", czynnosci);
		return new ForwardResolution("/jsp/metryka/wydruk.jsp");
	}

	public Integer getIdSprawy() {
		return idSprawy;
	}

	public void setIdSprawy(Integer idSprawy) {
		this.idSprawy = idSprawy;
	}

}
