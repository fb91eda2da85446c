// Stand-in for the maker's library pl.ixranix.utils (serwery.tomcat.TomcatUtils), written from the callers.
package pl.ixranix.utils.serwery.tomcat;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;

/**
 * Facts about the Tomcat running the program, put into the request for the error and log pages.
 */
public final class TomcatUtils {

    private TomcatUtils() {
    }

    /**
     * Sets the request attributes "serwer" (server name and version), "catalinaHome",
     * "catalinaBase" and "sciezkaTomcata" (the logs folder of catalina.base, or of catalina.home
     * when no base is set), and for a given exception "stackTrace" (its full stack trace text).
     */
    public static void ustawParametryDoRequesta(HttpServletRequest request, Throwable wyjatek) {
        String catalinaHome = System.getProperty("catalina.home");
        String catalinaBase = System.getProperty("catalina.base", catalinaHome);
        request.setAttribute("serwer", request.getServletContext().getServerInfo());
        request.setAttribute("catalinaHome", catalinaHome);
        request.setAttribute("catalinaBase", catalinaBase);
        if (catalinaBase != null) {
            request.setAttribute("sciezkaTomcata", new File(catalinaBase, "logs").getAbsolutePath());
        }
        if (wyjatek != null) {
            StringWriter tekst = new StringWriter();
            wyjatek.printStackTrace(new PrintWriter(tekst));
            request.setAttribute("stackTrace", tekst.toString());
        }
    }
}
