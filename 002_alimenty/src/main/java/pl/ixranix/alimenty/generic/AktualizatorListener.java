package pl.ixranix.alimenty.generic;

import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.utils.SlownikUtils;

/**
 * Keeps the local dictionaries that pages read from the servlet context: the payment methods as a
 * map code to text ("sposobWyplatySlownikMapa") and the payment dates as a list of words
 * ("terminWyplatySlownik"). They are loaded at start and reloaded after a dictionary is changed.
 */
public class AktualizatorListener implements ServletContextListener {

	public static final String SPOSOB_WYPLATY_SLOWNIK_MAPA = "sposobWyplatySlownikMapa";
	public static final String TERMIN_WYPLATY_SLOWNIK = "terminWyplatySlownik";

	static final String SLOWNIK_SPOSOBU_WYPLATY = "KOD_SPOSOBU_WYPLATY";
	static final String SLOWNIK_TERMINU_WYPLATY = "KOD_TERMINU_WYPLATY";

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		dajSlownikiLokalne(sce.getServletContext(), false);
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
	}

	/**
	 * Puts the local dictionaries into the servlet context. Without odswiez, dictionaries already
	 * there are kept.
	 */
	public static void dajSlownikiLokalne(ServletContext servletContext, boolean odswiez) {
		if (!odswiez && servletContext.getAttribute(SPOSOB_WYPLATY_SLOWNIK_MAPA) != null
				&& servletContext.getAttribute(TERMIN_WYPLATY_SLOWNIK) != null) {
			return;
		}
		SlownikUtils slownikUtils = Beans.getReference(SlownikUtils.class);
		Map<String, String> sposobyWyplaty = slownikUtils.mapaSlow(SLOWNIK_SPOSOBU_WYPLATY);
		List<Slowo> terminyWyplaty = slownikUtils.listaSlow(SLOWNIK_TERMINU_WYPLATY);
		servletContext.setAttribute(SPOSOB_WYPLATY_SLOWNIK_MAPA, sposobyWyplaty);
		servletContext.setAttribute(TERMIN_WYPLATY_SLOWNIK, terminyWyplaty);
	}
}
