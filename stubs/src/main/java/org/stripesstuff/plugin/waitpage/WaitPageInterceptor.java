// Stand-in for the stripes-stuff plugin (org.stripesstuff.plugin.waitpage.WaitPageInterceptor); written from the @WaitPage callers and Stripes' Interceptor API.
// The plugin's own interceptor (org.stripesstuff:stripesstuff on Maven Central) runs the event through a second
// request to /__WPI_THREAD__.wait, which the program's CheckSessionInterceptor cannot resolve to an action bean;
// this one runs it in the same process. The four classes stay together, as the plugin's jar holds all of them.
package org.stripesstuff.plugin.waitpage;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.enterprise.context.control.RequestContextController;
import javax.enterprise.inject.spi.CDI;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.ActionBeanContext;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.config.Configuration;
import net.sourceforge.stripes.controller.DispatcherHelper;
import net.sourceforge.stripes.controller.ExecutionContext;
import net.sourceforge.stripes.controller.FlashScope;
import net.sourceforge.stripes.controller.Interceptor;
import net.sourceforge.stripes.controller.Intercepts;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.controller.StripesConstants;
import net.sourceforge.stripes.controller.StripesFilter;
import net.sourceforge.stripes.util.HttpUtil;

import org.apache.shiro.SecurityUtils;

/**
 * Runs an event handler marked with @WaitPage in a background thread (with the request's Shiro
 * subject and an active CDI request context). If it has not finished after delay ms, the wait
 * page is shown; it reloads the action URL with the job id (parameter PARAMETR) every refresh ms
 * until the handler's Resolution (or exception) is handed to that request. Jobs are kept in the
 * HTTP session. The wait page reads the request attributes "waitPageUrl" and "waitPageRefresh"
 * (seconds). To be listed in the Stripes filter's Interceptor.Classes.
 */
@Intercepts({LifecycleStage.ActionBeanResolution, LifecycleStage.HandlerResolution, LifecycleStage.EventHandling})
public class WaitPageInterceptor implements Interceptor {

    public static final String PARAMETR = "__waitpage";

    @Override
    public Resolution intercept(ExecutionContext ctx) throws Exception {
        ActionBeanContext abc = ctx.getActionBeanContext();
        HttpServletRequest request = abc.getRequest();
        if (ctx.getLifecycleStage() == LifecycleStage.ActionBeanResolution) {
            Resolution res = ctx.proceed();
            String id = request.getParameter(PARAMETR);
            HttpSession sesja = request.getSession(false);
            Zadanie z = id == null || sesja == null ? null : (Zadanie) sesja.getAttribute(klucz(id));
            return res != null || z == null ? res : odpowiedz(ctx, z, 0);
        }
        if (ctx.getLifecycleStage() == LifecycleStage.HandlerResolution) {
            // from here on, attributes the bean's code sets are recorded to be handed to the result's request
            Resolution res = ctx.proceed();
            if (res == null && waitPage(ctx) != null) {
                abc.setRequest(new Zadanie(request));
            }
            return res;
        }
        WaitPage wp = waitPage(ctx);
        if (wp == null || !(request instanceof Zadanie)) {
            return ctx.proceed();
        }
        Zadanie z = (Zadanie) request;
        HttpServletRequest oryginal = (HttpServletRequest) z.getRequest();
        abc.setRequest(oryginal);
        z.id = UUID.randomUUID().toString();
        z.waitPage = wp;
        z.adres = abc.getResponse().encodeURL(oryginal.getContextPath() + HttpUtil.getRequestedPath(oryginal) + "?" + PARAMETR + "=" + z.id);
        z.bean = ctx.getActionBean();
        Method handler = ctx.getHandler();
        Configuration konfiguracja = StripesFilter.getConfiguration();
        // the background works on its own context, request copy and execution context: this request goes on
        ActionBeanContext kopia = konfiguracja.getActionBeanContextFactory().getContextInstance(z, abc.getResponse());
        kopia.setServletContext(abc.getServletContext());
        kopia.setEventName(abc.getEventName());
        kopia.setValidationErrors(abc.getValidationErrors());
        z.odlacz();
        z.bean.setContext(kopia);
        ExecutionContext tlo = new ExecutionContext();
        tlo.setActionBeanContext(kopia);
        tlo.setActionBean(z.bean);
        tlo.setHandler(handler);
        tlo.setLifecycleStage(LifecycleStage.EventHandling);
        List<Interceptor> dalsze = new ArrayList<>(konfiguracja.getInterceptors(LifecycleStage.EventHandling));
        tlo.setInterceptors(dalsze.subList(dalsze.indexOf(this) + 1, dalsze.size()));
        Callable<Resolution> praca = SecurityUtils.getSubject().associateWith(() -> {
            RequestContextController kontekstCdi = CDI.current().select(RequestContextController.class).get();
            kontekstCdi.activate();
            try {
                return tlo.wrap(c -> {
                    Object wynik = handler.invoke(z.bean);
                    DispatcherHelper.fillInValidationErrors(c);
                    return wynik instanceof Resolution ? (Resolution) wynik : null;
                });
            } finally {
                kontekstCdi.deactivate();
            }
        });
        z.wynik = new FutureTask<>(praca);
        oryginal.getSession().setAttribute(klucz(z.id), z);
        Thread watek = new Thread(z.wynik, "waitpage-" + z.id);
        watek.setDaemon(true);
        watek.start();
        return odpowiedz(ctx, z, wp.delay());
    }

    /** The handler's Resolution once the job has finished (its exception is rethrown), else the wait page. */
    private static Resolution odpowiedz(ExecutionContext ctx, Zadanie z, long czekaj) throws Exception {
        HttpServletRequest request = ctx.getActionBeanContext().getRequest();
        Resolution wynik;
        try {
            wynik = z.wynik.get(czekaj, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            request.setAttribute("waitPageUrl", z.adres);
            request.setAttribute("waitPageRefresh", (z.waitPage.refresh() + 999) / 1000);
            return new ForwardResolution(z.waitPage.path());
        } catch (ExecutionException e) {
            request.getSession().removeAttribute(klucz(z.id));
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
        request.getSession().removeAttribute(klucz(z.id));
        ActionBeanContext kontekst = z.bean.getContext();
        kontekst.setRequest(request);
        kontekst.setResponse(ctx.getActionBeanContext().getResponse());
        Object kluczFlash = z.ustawione.remove(StripesConstants.REQ_ATTR_CURRENT_FLASH_SCOPE);
        z.ustawione.forEach((nazwa, wartosc) -> request.setAttribute(nazwa, wartosc));
        // the handler's flash scope (its messages) belongs to the first request, which the container
        // recycles once answered: its content moves to a flash scope of this request
        FlashScope stary = FlashScope.getAllFlashScopes(request).stream().filter(f -> f.key().equals(kluczFlash)).findFirst().orElse(null);
        if (stary != null) {
            stary.forEach(FlashScope.getCurrent(request, true)::put);
            stary.clear();
        }
        request.setAttribute(StripesConstants.REQ_ATTR_ACTION_BEAN, z.bean);
        request.setAttribute(StripesFilter.getConfiguration().getActionResolver().getUrlBinding(z.bean.getClass()), z.bean);
        ctx.setActionBean(z.bean);
        ctx.setActionBeanContext(kontekst);
        ctx.setResolutionFromHandler(true);
        return wynik;
    }

    private static WaitPage waitPage(ExecutionContext ctx) {
        return ctx.getHandler() == null ? null : ctx.getHandler().getAnnotation(WaitPage.class);
    }

    private static String klucz(String id) {
        return WaitPageInterceptor.class.getName() + "#" + id;
    }

    /**
     * One job, and the request its handler sees: it passes through to the request and records the
     * attributes set through it; after odlacz() it keeps its own attributes, parameters and session,
     * since the container recycles the request once it is answered.
     */
    private static class Zadanie extends HttpServletRequestWrapper {
        final Map<String, Object> ustawione = Collections.synchronizedMap(new LinkedHashMap<>());
        Map<String, Object> atrybuty;
        Map<String, String[]> parametry;
        HttpSession sesja;
        String id, adres;
        WaitPage waitPage;
        ActionBean bean;
        FutureTask<Resolution> wynik;

        Zadanie(HttpServletRequest request) {
            super(request);
        }

        void odlacz() {
            Map<String, Object> kopia = new HashMap<>();
            Collections.list(super.getAttributeNames()).forEach(nazwa -> kopia.put(nazwa, super.getAttribute(nazwa)));
            parametry = new HashMap<>(super.getParameterMap());
            sesja = super.getSession(true);
            atrybuty = Collections.synchronizedMap(kopia);
        }

        @Override
        public Object getAttribute(String nazwa) {
            return atrybuty == null ? super.getAttribute(nazwa) : atrybuty.get(nazwa);
        }

        @Override
        public void setAttribute(String nazwa, Object wartosc) {
            ustawione.put(nazwa, wartosc);
            if (atrybuty == null) {
                super.setAttribute(nazwa, wartosc);
            } else {
                atrybuty.put(nazwa, wartosc);
            }
        }

        @Override
        public void removeAttribute(String nazwa) {
            setAttribute(nazwa, null);
        }

        @Override
        public HttpSession getSession(boolean utworz) {
            return sesja == null ? super.getSession(utworz) : sesja;
        }

        @Override
        public HttpSession getSession() {
            return getSession(true);
        }

        @Override
        public String getParameter(String nazwa) {
            return parametry == null ? super.getParameter(nazwa) : parametry.containsKey(nazwa) ? parametry.get(nazwa)[0] : null;
        }
    }
}
