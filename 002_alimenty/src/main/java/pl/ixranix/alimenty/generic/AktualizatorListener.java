package pl.ixranix.alimenty.generic;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.Manifest;

import lombok.SneakyThrows;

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
	static final String SLOWNIK_TERMINU_WYPLATY = "TERMIN_WYPLATY";

	@Override
	@SneakyThrows
	public void contextInitialized(ServletContextEvent sce) {
		ServletContext servletContext = sce.getServletContext();
		// The program's settings and the war's manifest, read from the servlet context by
		// AlimentyContext, UstawieniaKonfiguracyjneProducer and the licence check.
		Properties ustawienia = new Properties();
		try (InputStream in = AktualizatorListener.class.getResourceAsStream("/alimenty.properties")) {
			ustawienia.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		servletContext.setAttribute("properties", ustawienia);
		Map<String, String> manifest = new HashMap<>();
		try (InputStream in = servletContext.getResourceAsStream("/META-INF/MANIFEST.MF")) {
			if (in != null) {
				new Manifest(in).getMainAttributes().forEach((klucz, wartosc) -> manifest.put(klucz.toString(), wartosc.toString()));
			}
		}
		servletContext.setAttribute("manifest", manifest);
		dajSlownikiLokalne(servletContext, false);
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
