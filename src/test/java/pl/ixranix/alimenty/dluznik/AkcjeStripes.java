package pl.ixranix.alimenty.dluznik;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.controller.StripesFilter;
import net.sourceforge.stripes.controller.StripesRequestWrapper;
import net.sourceforge.stripes.mock.MockHttpServletRequest;
import net.sourceforge.stripes.validation.ValidationErrors;

import pl.ixranix.alimenty.Program;

/**
 * A Stripes action behind the licence check, as Stripes prepares it: its context with the request
 * (and its parameters) and its injected beans.
 */
final class AkcjeStripes {

    private AkcjeStripes() {
    }

    static <T extends ActionBean> T akcja(T akcja, String sciezka, String... parametry) throws Exception {
        MockHttpServletRequest zadanie = Program.zadanie(sciezka);
        for (int i = 0; i < parametry.length; i += 2) {
            zadanie.getParameterMap().put(parametry[i], new String[] {parametry[i + 1]});
        }
        return Program.akcja(akcja, zadanie);
    }

    /** The action as Stripes prepares it for the event, with the page's fields bound (and their @Validate checks). */
    static <T extends ActionBean> T zdarzenie(T akcja, String sciezka, String zdarzenie, ValidationErrors bledy, String... pola) throws Exception {
        MockHttpServletRequest zadanie = Program.zadanie(sciezka);
        for (int i = 0; i < pola.length; i += 2) {
            zadanie.getParameterMap().put(pola[i], new String[] {pola[i + 1]});
        }
        // the locale Stripes' filter sets on the request it wraps
        Program.akcja(akcja, new StripesRequestWrapper(zadanie) {
            {
                setLocale(StripesFilter.getConfiguration().getLocalePicker().pickLocale(zadanie));
            }
        });
        akcja.getContext().setEventName(zdarzenie);
        // the action's own steps that Stripes runs before binding (@Before BindingAndValidation)
        for (Class<?> k = akcja.getClass(); k != null; k = k.getSuperclass()) {
            for (java.lang.reflect.Method m : k.getDeclaredMethods()) {
                net.sourceforge.stripes.action.Before przed = m.getAnnotation(net.sourceforge.stripes.action.Before.class);
                if (przed != null && java.util.Arrays.asList(przed.stages()).contains(net.sourceforge.stripes.controller.LifecycleStage.BindingAndValidation)) {
                    m.setAccessible(true);
                    m.invoke(akcja);
                }
            }
        }
        bledy.putAll(StripesFilter.getConfiguration().getActionBeanPropertyBinder().bind(akcja, akcja.getContext(), true));
        return akcja;
    }

}
