/*
 * Blocks chosen actions when the license is read-only. After handler resolution proceeds, it reads
 * the request URI, the resolved event name and the license from the servlet context. If the
 * license is read-only, the URI is listed, and the event matches that URI's pattern, it throws
 * instead of returning the resolution.
 */
package pl.ixranix.alimenty.generic;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.servlet.ServletContext;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ActionBeanContext;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.config.Configuration;
import net.sourceforge.stripes.controller.ActionResolver;
import net.sourceforge.stripes.controller.ExecutionContext;
import net.sourceforge.stripes.controller.Interceptor;
import net.sourceforge.stripes.controller.Intercepts;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.controller.StripesFilter;
import net.sourceforge.stripes.exception.StripesServletException;

import pl.ixranix.alimenty.utils.Licencja;

@Intercepts(LifecycleStage.HandlerResolution)
public class ReadOnlyInterceptor implements Interceptor {

   /**
    * Values are regular expressions matched against the whole event name, so ".*" blocks every
    * event of that action and "generuj" blocks only that event.
    */
   private static Map<String, String> INTERCEPT = ImmutableMap.<String, String>builder()
   		.put("/GenerowanieListy.action", "generuj")
   		.put("/PodgladEksportowDluznikow.action", ".*")
      .build();

   @Override
   public Resolution intercept(ExecutionContext context) throws Exception {
      Resolution resolution = context.proceed();

      ActionBeanContext actionBeanContext = context.getActionBeanContext();
      String requestURI = resolveRequestURI(actionBeanContext);
      String eventName = resolveEventName(actionBeanContext);

      Licencja licencja = getLicencja(actionBeanContext);

      // The match is tested last, so it only runs for listed URIs.
      if (licencja != null && licencja.isDoOdczytu()
         && INTERCEPT.containsKey(requestURI) && eventName.matches(INTERCEPT.get(requestURI))) {

         // Throwing aborts the request instead of returning another resolution.
         throw new RuntimeException("Brak uprawnień do wykonania operacji!!");
      }

      return resolution;
   }

   private String resolveRequestURI(ActionBeanContext actionBeanContext) {
      return actionBeanContext.getRequest().getRequestURI();
   }

   private String resolveEventName(ActionBeanContext actionBeanContext) throws StripesServletException {
      Configuration configuration = StripesFilter.getConfiguration();

      ActionResolver actionResolver = configuration.getActionResolver();
      ActionBean actionBean = actionResolver.getActionBean(actionBeanContext);

      // Uses the same resolver lookup as the session check to get the event name for the current
      // request.
      return actionResolver.getEventName(actionBean.getClass(), actionBeanContext);
   }

   private Licencja getLicencja(ActionBeanContext actionBeanContext) {
      ServletContext servletContext = actionBeanContext.getServletContext();

      // This is the application-wide attribute that setup stores, so it may be null.
      return (Licencja) servletContext.getAttribute("licencja");
   }
}
