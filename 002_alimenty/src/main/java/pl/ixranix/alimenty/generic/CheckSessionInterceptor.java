/*
 * Runs when Stripes resolves the action bean. It lets resolution proceed, then builds a key from
 * the request URI plus "?" and the event name. For keys outside the exempt set, a request with an
 * employee in the context has its license checked: a read-only license marks the session, and a
 * missing or invalid one redirects to activation. A request with no employee is redirected to the
 * session setup once per session.
 */
package pl.ixranix.alimenty.generic;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.ActionResolver;
import net.sourceforge.stripes.controller.ExecutionContext;
import net.sourceforge.stripes.controller.Interceptor;
import net.sourceforge.stripes.controller.Intercepts;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.controller.StripesFilter;

import pl.ixranix.alimenty.utils.Licencja;

@Intercepts(LifecycleStage.ActionBeanResolution)
public class CheckSessionInterceptor implements Interceptor {

    /**
     * Keys carry the "/alimenty" context path and the event after "?". For example, Index.action
     * with event ustawSesje becomes "/alimenty/Index.action?ustawSesje" and is exempt.
     */
    private static Set<String> DONT_INTERCEPT = ImmutableSet.of(
    		"/alimenty/Index.action?ustawSesje",
    		"/alimenty/Index.action?wyczyscSesje",
            "/alimenty/jsp/login.jsp"
    );

    public Resolution intercept(ExecutionContext context) throws Exception {
    	// Proceeds first so the action bean is resolved before getActionBean is called; the result
    	// may then be replaced by a redirect.
    	Resolution res = context.proceed();
    	ActionResolver resolver = StripesFilter.getConfiguration().getActionResolver();
    	AlimentyContext alimentyContext = (AlimentyContext) context.getActionBeanContext();
        String uri = alimentyContext.getRequest().getRequestURI();
        
        String method = resolver.getEventName(resolver.getActionBean(alimentyContext).getClass(), alimentyContext);
        uri = method != null ? uri.concat("?"+method) : uri;
        
        if (!DONT_INTERCEPT.contains(uri)){
        	if(alimentyContext.getPracownik() != null){
        		//sprawdz licencje
        		Licencja licencja = (Licencja) alimentyContext.getContextAttribute("licencja");
        		if (licencja != null && licencja.isPoprawna()){
        			if(licencja.isDoOdczytu()){
        				// Only ever set to true here, never cleared.
        				alimentyContext.setSessionAttribute("TYLKO_DO_ODCZYTU", true);
        			}
        		} else
        			res = new RedirectResolution("/jsf/system/aktywacja.xhtml");
        	} else
        		if (alimentyContext.getSessionAttribute("redirectLoop") == null){
        			// Only the attribute's presence matters. Once set, later requests without an
        			// employee pass through with the normal resolution.
        			alimentyContext.setSessionAttribute("redirectLoop", Boolean.FALSE);
        			res = new RedirectResolution( "/Index.action?ustawSesje" );
        		}
        }
        
        return res;
    }
}
