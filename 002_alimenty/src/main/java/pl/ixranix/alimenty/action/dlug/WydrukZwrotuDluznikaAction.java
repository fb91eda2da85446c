/*
 * Prepares the printout of a single debtor repayment. Before binding, it loads the person from
 * osoba.id and the repayment from zwrot.id. drukujZwrot() then loads the debtor's decisions and
 * the institution valid on the payment date. It picks one of three print views depending on the
 * repayment's type. Both request parameters are required: if either is missing or non-numeric,
 * Integer.valueOf throws before any handler runs.
 */
package pl.ixranix.alimenty.action.dlug;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DluznikZwrotDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;

public class WydrukZwrotuDluznikaAction extends GenericAction {
	@Inject
	private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
	@Inject
	private OsobaInstytucjaDAO osobaInstytucjaDAO;
	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private DluznikZwrotDAO dluznikZwrotDAO;
	
	/**
	 * Filled by ustawDecyzjeDluznika() for the view. It stays null until drukujZwrot() runs.
	 */
	private List<DecyzjaWsDluznika> listaDecyzjiDluznika;
	private Osoba osoba;
	private DluznikZwrot zwrot;
	
	/**
	 * Loads the objects before binding, so request values bound onto osoba or zwrot change the
	 * loaded objects.
	 */
	@Before(stages=LifecycleStage.BindingAndValidation)
	public void pobierzDane(){
		osoba=osobaDAO.znajdzPoId(idDluznika());
		zwrot=dluznikZwrotDAO.znajdzPoId(idZwrotu());
	}
			
	private Integer idZwrotu() {
		return Integer.valueOf(context.getRequestParameter("zwrot.id"));
	}

	private Integer idDluznika() {
		return Integer.valueOf(context.getRequestParameter("osoba.id"));
	}
	
	@DefaultHandler
	public Resolution drukujZwrot() {
		ustawDecyzjeDluznika();
		ustawInstytucjeDluznika();
		// Request attribute read by the print views, set to "edycja".
		getContext().setRequestAttribute("rodzajOperacji", "edycja");
		// The advance-payment check comes first, so an advance record goes to the advance view
		// even if isZwrot4060() is also true. Every other record goes to the 4060 view when
		// flagged, otherwise to the general view.
		if(zwrot.getTypZwrotu() == TypZwrotuDluznika.WPLATA_ZALICZKA){
			return new ForwardResolution("/jsp/dlug/wydrukZwrotuZaliczka.jsp");
		}
		else if (zwrot.isZwrot4060()) {
			return new ForwardResolution("/jsp/dlug/wydrukZwrotu4060.jsp");
		}
		return new ForwardResolution("/jsp/dlug/wydrukZwrotuDluznika.jsp");
	}
	
	private void ustawInstytucjeDluznika() {
		// Looks up the institution by the debtor id stored on the repayment, not by osoba.id, and
		// by its payment date. The result is passed to the view as a request attribute, not as a
		// bean property.
		OsobaInstytucja instytucjaDluznika = osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(zwrot.getIdDluznika(), zwrot.getDataWplaty());
		context.setRequestAttribute("instytucjaDluznika", instytucjaDluznika);
	}

	private void ustawDecyzjeDluznika() {
		// The filter map is keyed by "idDluznika", and the value is the id of the person loaded
		// from osoba.id.
		Map<String,Object> filtr = new HashMap<String, Object>();
		filtr.put("idDluznika",osoba.getId());
		listaDecyzjiDluznika=decyzjaWsDluznikaDAO.listaDecyzji(filtr);
	}

	public void setListaDecyzjiDluznika(List<DecyzjaWsDluznika> listaDecyzjiDluznika) {
		this.listaDecyzjiDluznika = listaDecyzjiDluznika;
	}

	public List<DecyzjaWsDluznika> getListaDecyzjiDluznika() {
		return listaDecyzjiDluznika;
	}

	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}

	public Osoba getOsoba() {
		return osoba;
	}

	public void setZwrot(DluznikZwrot zwrot) {
		this.zwrot = zwrot;
	}

	public DluznikZwrot getZwrot() {
		return zwrot;
	}
}
