package pl.ixranix.alimenty.generic;

import javax.servlet.ServletContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Update run in the background, started by AktualizatorServlet: reloads the local dictionaries
 * kept in the servlet context. While it runs the context holds the TRWA_AKTUALIZACJA_FLAG
 * attribute, which it removes when done, whatever the outcome.
 */
public class AktualizatorThread extends Thread {

	private static final Logger log = LogManager.getLogger(AktualizatorThread.class);

	public static final String TRWA_AKTUALIZACJA_FLAG = "trwaAktualizacja";

	private final ServletContext servletContext;

	public AktualizatorThread(ServletContext servletContext) {
		super("Aktualizator");
		this.servletContext = servletContext;
	}

	@Override
	public void run() {
		try {
			dajSlownikiLokalne(servletContext, true);
		} catch (RuntimeException e) {
			log.error("Błąd aktualizacji słowników lokalnych", e);
		} finally {
			servletContext.removeAttribute(TRWA_AKTUALIZACJA_FLAG);
		}
	}

	/**
	 * See AktualizatorListener.dajSlownikiLokalne.
	 */
	public static void dajSlownikiLokalne(ServletContext servletContext, boolean odswiez) {
		AktualizatorListener.dajSlownikiLokalne(servletContext, odswiez);
	}
}
