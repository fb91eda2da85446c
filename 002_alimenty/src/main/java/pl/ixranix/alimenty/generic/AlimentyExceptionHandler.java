/*
 * Maps exceptions thrown while Stripes handles a request to error pages. Stripes picks the handler
 * whose first parameter type most closely matches the thrown exception, so handleGeneric only gets
 * exceptions that no more specific handler here accepts. Every handler logs the exception with its
 * stack trace and stores it in the request as attribute "e". It then passes the request and
 * exception to TomcatUtils.ustawParametryDoRequesta and forwards to a JSP under /jsp/wyjatki/.
 */
package pl.ixranix.alimenty.generic;

import java.sql.DataTruncation;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.exception.AutoExceptionHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.utils.AktualizacjaException;
import pl.ixranix.alimenty.utils.SlownikiException;
import pl.ixranix.utils.serwery.tomcat.TomcatUtils;

public class AlimentyExceptionHandler implements AutoExceptionHandler {

	private static final Log log = LogFactory.getLog(AlimentyExceptionHandler.class);

	public Resolution handleWydrukZSzablonuException(WydrukZSzablonuException e,
			HttpServletRequest request,
			HttpServletResponse response) {
		log.error(e, e);
		request.setAttribute("e", e);
		TomcatUtils.ustawParametryDoRequesta(request, e);
		return new ForwardResolution("/jsp/wyjatki/wydrukZSzablonuException.jsp");
	}

	public Resolution handleDAOException(DAOException e,
			HttpServletRequest request,
			HttpServletResponse response) {
		log.error(e, e);
		request.setAttribute("e", e);
		// Only the direct cause and the cause's cause are inspected. For example, DAOException ->
		// wrapper -> wrapper -> DataTruncation leaves the flag unset. When the flag is unset, the
		// page gets no dataTruncation attribute at all rather than false.
		if (e.getCause() != null &&
				(e.getCause() instanceof DataTruncation||
						(e.getCause().getCause()!=null &&
						e.getCause().getCause() instanceof DataTruncation))) {
			request.setAttribute("dataTruncation", true);
		}
		TomcatUtils.ustawParametryDoRequesta(request, e);
		return new ForwardResolution("/jsp/wyjatki/daoException.jsp");
	}

	public Resolution handleGeneric(Exception e,
			HttpServletRequest request,
			HttpServletResponse response) {
		log.error(e, e);
		request.setAttribute("e", e);
		TomcatUtils.ustawParametryDoRequesta(request, e);
		return new ForwardResolution("/jsp/wyjatki/exception.jsp");
	}

	public Resolution handleAktualizacjaException(AktualizacjaException e,
			HttpServletRequest request,
			HttpServletResponse response) {
		log.error(e, e);
		request.setAttribute("e", e);
		TomcatUtils.ustawParametryDoRequesta(request, e);
		return new ForwardResolution("/jsp/wyjatki/aktualizacjaException.jsp");
	}

	public Resolution handleSlownikiException(SlownikiException e,
			HttpServletRequest request,
			HttpServletResponse response) {
		log.error(e, e);
		request.setAttribute("e", e);
		TomcatUtils.ustawParametryDoRequesta(request, e);
		return new ForwardResolution("/jsp/wyjatki/slownikiException.jsp");
	}

}
