/*
 * Shows the payment-date information prepared by the service for one WniosekDoKomornika on the
 * shared printout page. If the service reports a missing template, the user is sent back to the
 * debtor's application list with an error instead. That redirect is the only use of idDluznika
 * here.
 */
package pl.ixranix.alimenty.action.wniosekDoKomornika;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.service.WydrukInformacjiOTerminieWyplat;

public class WydrukInformacjiOTerminieWyplatAction extends GenericAction {

	@SpringBean
	private WydrukInformacjiOTerminieWyplat wydrukInformacjiOTerminieWyplat;

	private Integer idWnioskuDoKomornika;

	private Integer idDluznika;

	@DefaultHandler
	public Resolution drukuj() {
		try {
			context.setRequestAttribute("wydruk", wydrukInformacjiOTerminieWyplat.przygotujWydruk(idWnioskuDoKomornika));
		} catch (WydrukInformacjiOTerminieWyplat.BrakSzablonuWydrukuInformacjiOTerminieWyplat e) {
			context.dodajBlad("Brak szablonu wydruku informacji o terminie wypłat");
			// idDluznika selects whose application list is reopened.
			return new RedirectResolution(ListaWnioskowDoKomornikaAction.class).addParameter("idDluznika", idDluznika);
		}
		return new ForwardResolution("/jsp/wydruk/genericWydruk.jsp");
	}

	public void setIdWnioskuDoKomornika(Integer idWnioskuDoKomornika) {
		this.idWnioskuDoKomornika = idWnioskuDoKomornika;
	}

	public Integer getIdWnioskuDoKomornika() {
		return idWnioskuDoKomornika;
	}

	public void setIdDluznika(Integer idDluznika) {
		this.idDluznika = idDluznika;
	}

	public Integer getIdDluznika() {
		return idDluznika;
	}
}
