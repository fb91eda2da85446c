package pl.ixranix.alimenty.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import net.sourceforge.stripes.action.ActionBeanContext;
import net.sourceforge.stripes.controller.StripesFilter;

/**
 * Builds error texts outside Stripes' own rendering, from the Stripes error message bundle, with
 * the same header, footer and before/after pieces as the errors tag uses
 * (stripes.errors.header, .footer, .beforeError, .afterError).
 */
public final class StripesUtils {

    private static volatile Locale locale = new Locale("pl", "PL");

    private StripesUtils() {
    }

    /**
     * Takes the locale of the request, used for the texts from then on.
     */
    public static void load(ActionBeanContext context) {
        if (context != null && context.getLocale() != null) {
            locale = context.getLocale();
        }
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
