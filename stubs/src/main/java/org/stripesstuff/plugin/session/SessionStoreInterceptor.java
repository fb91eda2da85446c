// Stand-in for the stripes-stuff plugin (org.stripesstuff.plugin.session.SessionStoreInterceptor); written from the @Session callers.
package org.stripesstuff.plugin.session;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.ExecutionContext;
import net.sourceforge.stripes.controller.Interceptor;
import net.sourceforge.stripes.controller.Intercepts;
import net.sourceforge.stripes.controller.LifecycleStage;

/**
 * Keeps the action bean fields marked with @Session in the HTTP session: once the bean is resolved
 * a stored value is put back into its field (before the request's parameters are bound), and after
 * the event handler has run the field's value is stored again (a null value removes the entry).
 * To be listed in the Stripes filter's Interceptor.Classes.
 */
@Intercepts({LifecycleStage.ActionBeanResolution, LifecycleStage.EventHandling})
public class SessionStoreInterceptor implements Interceptor {

    @Override
    public Resolution intercept(ExecutionContext context) throws Exception {
        Resolution resolution = context.proceed();
        ActionBean bean = context.getActionBean();
        if (bean == null || bean.getContext() == null) {
            return resolution;
        }
        if (context.getLifecycleStage() == LifecycleStage.ActionBeanResolution) {
            HttpSession session = bean.getContext().getRequest().getSession(false);
            if (session != null) {
                for (Field pole : pola(bean.getClass())) {
                    Object wartosc = session.getAttribute(klucz(bean, pole));
                    if (wartosc != null) {
                        pole.set(bean, wartosc);
                    }
                }
            }
        } else {
            List<Field> pola = pola(bean.getClass());
            if (!pola.isEmpty()) {
                HttpSession session = bean.getContext().getRequest().getSession(true);
                for (Field pole : pola) {
                    Object wartosc = pole.get(bean);
                    if (wartosc == null) {
                        session.removeAttribute(klucz(bean, pole));
                    } else {
                        session.setAttribute(klucz(bean, pole), wartosc);
                    }
                }
            }
        }
        return resolution;
    }

    private static List<Field> pola(Class<?> klasa) {
        List<Field> pola = new ArrayList<>();
        for (Class<?> k = klasa; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field pole : k.getDeclaredFields()) {
                if (pole.isAnnotationPresent(Session.class)) {
                    pole.setAccessible(true);
                    pola.add(pole);
                }
            }
        }
        return pola;
    }

    /** The annotation's key, or "bean class name#field name" when it gives none. */
    private static String klucz(ActionBean bean, Field pole) {
        String klucz = pole.getAnnotation(Session.class).key();
        return klucz.isEmpty() ? bean.getClass().getName() + "#" + pole.getName() : klucz;
    }
}
