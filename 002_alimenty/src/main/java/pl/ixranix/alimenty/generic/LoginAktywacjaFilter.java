/*
 * Servlet filter that checks the application license on each request except the login and
 * activation pages. When no license is cached in servlet-context scope, one is built from user
 * data and the manifest and cached. When the license is missing or invalid the filter attempts
 * activation, and if that fails it redirects to the activation page instead of continuing. A valid
 * read-only license marks the session with TYLKO_DO_ODCZYTU; every request that is not redirected
 * passes on to the chain.
 */
package pl.ixranix.alimenty.generic;

import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.servlet.FilterChain;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import lombok.extern.log4j.Log4j2;

import org.omnifaces.filter.HttpFilter;

import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.system.service.AktywacjaService;
import pl.ixranix.alimenty.utils.Licencja;
import pl.ixranix.alimenty.utils.LicencjaUtils;

@Log4j2
public class LoginAktywacjaFilter extends HttpFilter {

    @Inject
    private AktywacjaService aktywacjaService;
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    
    /**
     * Matched by substring against the request URI, so any URI containing one of these paths, e.g.
     * "/app/jsf/login.xhtml", skips every check.
     */
    private static final Set<String> DONT_INTERCEPT = ImmutableSet.of("/jsf/system/aktywacja.xhtml", "/jsf/login.xhtml");

    @Override
    @SuppressWarnings("unchecked")
    public void doFilter(HttpServletRequest request, HttpServletResponse response, HttpSession session, FilterChain chain) throws IOException, ServletException {
        String uri = request.getRequestURI();
        if (DONT_INTERCEPT.stream().noneMatch(uri::contains)) {
            ServletContext servletContext = request.getServletContext();
            Licencja licencja = (Licencja) getServletContext().getAttribute(FAConstants.LICENCJA_CONTEXT_KEY);
            // On failure the error is only logged and nothing is cached, so licencja stays null,
            // the activation branch below runs, and the next request tries building again.
            if (licencja == null) {
                try {
                    DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
                    licencja = LicencjaUtils.zbudujLicencje(daneUzytkownika, (Map<String, String>) servletContext.getAttribute(FAConstants.MANIFEST_CONTEXT_KEY));
                    servletContext.setAttribute(FAConstants.LICENCJA_CONTEXT_KEY, licencja);
                } catch (Exception e) {
                    log.error(e, e);
                }
            }
            // Activation uses freshly read user data; when it succeeds the request goes on to the
            // chain without a redirect.
            if (licencja == null || !licencja.isPoprawna()) {
                try {
                    DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
                    aktywacjaService.aktywuj(daneUzytkownika);
                } catch (Exception e) {
                    log.error(e, e);
                    // The return skips chain.doFilter, so the original request is never processed.
                    response.sendRedirect(request.getContextPath() + "/jsf/system/aktywacja.xhtml");
                    return;
                }
            } else if (licencja.isDoOdczytu()) {
                // request.getSession() creates a session if needed; this filter never removes the
                // flag.
                request.getSession().setAttribute("TYLKO_DO_ODCZYTU", true);
            }
        }
        chain.doFilter(request, response);
    }

}
