/*
 * Base for creditor report actions: its unvalidated default handler redirects to the creditor
 * report list page. RaportHektaryAction reuses the returned redirect and adds a parameter to it.
 */
package pl.ixranix.alimenty.action.raporty.wierzyciel;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.RedirectResolution;

import pl.ixranix.alimenty.generic.GenericRaportAction;

public abstract class AbstractWierzycielRaportAction extends GenericRaportAction {
	
	@DefaultHandler
	@DontValidate
	public RedirectResolution stronaGlowna() {
		return new RedirectResolution("/jsp/raporty/wierzyciel/listaRaportowWierzyciela.jsp");
	}
	
}
