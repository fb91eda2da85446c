package pl.ixranix.alimenty.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import net.sourceforge.stripes.action.ActionBeanContext;
import net.sourceforge.stripes.controller.ExecutionContext;
import net.sourceforge.stripes.controller.StripesFilter;

/**
 * Builds error texts outside Stripes' own rendering, from the Stripes error message bundle, with
 * the same header, footer and before/after pieces as the errors tag uses
 * (stripes.errors.header, .footer, .beforeError, .afterError).
 */
public final class StripesUtils {

    private static final Locale locale = new Locale("pl", "PL");

    private StripesUtils() {
    }

    /**
     * Keeps nothing: each text takes the locale of the request being handled, and pl_PL outside
     * a request.
     */
    public static void load(ActionBeanContext context) {
    }

    /**
     * The error's text between the before and after pieces.
     */
    public static String dajBladGlobalny(String klucz) {
        return dajOpisPrzedBledem() + dajTekstBledu(klucz) + dajOpisPoBledzie();
    }

    /**
     * The error's text alone; the key itself when the bundle does not have it.
     */
    public static String dajTekstBledu(String klucz) {
        String tekst = tekst(klucz);
        return tekst != null ? tekst : klucz;
    }

    public static String dajNaglowekBledyGlobalne() {
        return pusteJesliBrak("stripes.errors.header");
    }

    public static String dajStopkeBledyGlobalne() {
        return pusteJesliBrak("stripes.errors.footer");
    }

    public static String dajOpisPrzedBledem() {
        return pusteJesliBrak("stripes.errors.beforeError");
    }

    public static String dajOpisPoBledzie() {
        return pusteJesliBrak("stripes.errors.afterError");
    }

    private static String pusteJesliBrak(String klucz) {
        String tekst = tekst(klucz);
        return tekst != null ? tekst : "";
    }

    private static String tekst(String klucz) {
        ExecutionContext wykonanie = ExecutionContext.currentContext();
        Locale locale = wykonanie != null && wykonanie.getActionBeanContext() != null
                ? wykonanie.getActionBeanContext().getLocale() : StripesUtils.locale;
        try {
            ResourceBundle bundle;
            try {
                bundle = StripesFilter.getConfiguration().getLocalizationBundleFactory().getErrorMessageBundle(locale);
            } catch (IllegalStateException e) {
                bundle = ResourceBundle.getBundle("StripesResources", locale);
            }
            return bundle.getString(klucz);
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
