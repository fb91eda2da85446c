/*
 * Lists the WniosekDoKomornika records of one debtor given by idDluznika and deletes the one given
 * by idWniosku. The list is read from the mapper whenever the page calls getListaWnioskow.
 * Deletion redirects back here with the same idDluznika.
 */
package pl.ixranix.alimenty.action.wniosekDoKomornika;

import java.util.List;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.WniosekDoKomornika;

public class ListaWnioskowDoKomornikaAction extends GenericAction {

	public static final String FORMULARZ = "/jsp/wniosekDoKomornika/listaWnioskow.jsp";

	@SpringBean
	private WniosekDoKomornikaMapper wniosekDoKomornikaMapper;

	private Integer idDluznika;

	private Integer idWniosku;

	@DefaultHandler
	public Resolution formularz() {
		return new ForwardResolution(FORMULARZ);
	}

	/**
	 * Queried anew on each call; nothing is cached in this action.
	 */
	public List<WniosekDoKomornika> getListaWnioskow() {
		return wniosekDoKomornikaMapper.znajdzWnioskiDluznika(idDluznika);
	}

	public Resolution usun() {
		wniosekDoKomornikaMapper.skasujWniosekDoKomornika(idWniosku);
		context.getMessages().add(new SimpleMessage("Wniosek został skasowany"));
		// A redirect rather than a forward, so reloading the resulting page repeats only the list
		// request, not the delete.
		return new RedirectResolution(ListaWnioskowDoKomornikaAction.class).addParameter("idDluznika", idDluznika);
	}

	public void setIdDluznika(Integer idDluznika) {
		this.idDluznika = idDluznika;
	}

	public Integer getIdDluznika() {
		return idDluznika;
	}

	public void setIdWniosku(Integer idWniosku) {
		this.idWniosku = idWniosku;
	}

	public Integer getIdWniosku() {
		return idWniosku;
	}
}
