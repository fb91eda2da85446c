/*
 * On each request, starts at most one AktualizatorThread per servlet context and then redirects to
 * Index.action. A context attribute serves as the flag that a run is in progress.
 */
package pl.ixranix.alimenty.generic;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AktualizatorServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
	
	@Override
	public void init() throws ServletException {
	}
	
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Locking the context makes the check and the setting of the flag one step, so two
		// requests arriving together cannot both start a thread. While the flag is set, requests
		// only redirect.
		synchronized (getServletContext()) {
		if (getServletContext().getAttribute(AktualizatorThread.TRWA_AKTUALIZACJA_FLAG) == null) {
			getServletContext().setAttribute(AktualizatorThread.TRWA_AKTUALIZACJA_FLAG, AktualizatorThread.TRWA_AKTUALIZACJA_FLAG);
			AktualizatorThread aktualizatorThread = new AktualizatorThread(getServletContext());
			aktualizatorThread.start();
		}
		}
		response.sendRedirect("Index.action?ustawSesje");
	}
	
}
