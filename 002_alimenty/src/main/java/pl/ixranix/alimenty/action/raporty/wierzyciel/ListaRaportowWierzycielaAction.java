/*
 * Entry point for the creditor report list. Its only handler sends the browser a redirect to the
 * list JSP, so the page loads in a new request.
 */
package pl.ixranix.alimenty.action.raporty.wierzyciel;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.generic.GenericAction;

@UrlBinding("/ListaRaportowWierzyciela.action")
public class ListaRaportowWierzycielaAction extends GenericAction {

	@DefaultHandler
	public Resolution stronaGlowna() {
		return new RedirectResolution("/jsp/raporty/wierzyciel/listaRaportowWierzyciela.jsp");
	}
}
