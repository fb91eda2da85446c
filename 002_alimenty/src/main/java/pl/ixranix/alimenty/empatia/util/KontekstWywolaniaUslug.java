/*
 * Resolves the service call context of an HTTP request. It finds the
 * EmpatiaKontekstWywolaniaUslugiAction stored in the session under its Stripes URL binding, then
 * loads through the DAOs the person or application whose ids that action's bean holds. Each lookup
 * returns null when the action, the bean or the needed id is absent. The case number is taken from
 * the loaded application.
 */
package pl.ixranix.alimenty.empatia.util;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;

import net.sourceforge.stripes.config.Configuration;
import net.sourceforge.stripes.controller.StripesFilter;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

@ApplicationScoped
public class KontekstWywolaniaUslug {

	@Inject
	private OsobaDAO osobaDAO;

	@Inject
	private WniosekDAO wniosekDAO;

	public Osoba pobierzOsobe(HttpServletRequest request) {
		KontekstWywolaniaUslugBean kontekst = pobierzKontekstWywolaniaUslugBean(request);
		// kontekst is null when the session holds no action, and the bean may still lack a person
		// id, so both checks guard the DAO call.
		if (kontekst != null && kontekst.getIdOsoby() != null) {
			return osobaDAO.znajdzPoId(kontekst.getIdOsoby());
		}
		return null;
	}

	public Wniosek pobierzWniosek(HttpServletRequest request) {
		KontekstWywolaniaUslugBean kontekst = pobierzKontekstWywolaniaUslugBean(request);
		if (kontekst != null && kontekst.getIdWniosku() != null) {
			return wniosekDAO.znajdzPoId(kontekst.getIdWniosku());
		}
		return null;
	}

	public Adres pobierzAdresOsoby(HttpServletRequest request) {
		Osoba osoba = pobierzOsobe(request);
		if (osoba != null) {
			return null;
		}
		return null;
	}

	private EmpatiaKontekstWywolaniaUslugiAction pobierzActionBeanZUstawieniamiKontekstu(HttpServletRequest request) {
		Configuration configuration = StripesFilter.getConfiguration();
		// The URL binding string is used as the session attribute name under which the action bean
		// is looked up.
		String urlBinding = configuration.getActionResolver().getUrlBinding(EmpatiaKontekstWywolaniaUslugiAction.class);
		// The cast raises ClassCastException if some other object is stored under that name.
		return (EmpatiaKontekstWywolaniaUslugiAction) request.getSession().getAttribute(urlBinding);
	}

	public KontekstWywolaniaUslugBean pobierzKontekstWywolaniaUslugBean(HttpServletRequest request) {
		EmpatiaKontekstWywolaniaUslugiAction akcja = pobierzActionBeanZUstawieniamiKontekstu(request);
		if (akcja != null) {
			return akcja.getKontekstWywolaniaUslugBean();
		}
		return null;
	}

	/**
	 * Returns the application's number, or null when no application can be resolved for the
	 * request.
	 */
	public String numerSprawy(HttpServletRequest request) {
		Wniosek wniosek = pobierzWniosek(request);
		if (wniosek != null) {
			return wniosek.getNr();
		}
		return null;
	}

}
