package pl.ixranix.alimenty.generic.integracja.cdi;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Initialized;
import javax.enterprise.event.Observes;
import javax.faces.context.FacesContext;

import org.omnifaces.util.Messages;

/**
 * Texts of the program's message bundles for code outside the pages: the JSF message bundle
 * (the one named in faces-config, else "FacesResources") and the Stripes bundle
 * ("StripesResources"). Arguments fill {0}, {1}, ... as in MessageFormat. A missing key gives the
 * key itself.
 */
@ApplicationScoped
public class AlimentyMessages {

    static final String FACES_BUNDLE = "FacesResources";
    static final String STRIPES_BUNDLE = "StripesResources";
    private static final Locale LOCALE = new Locale("pl", "PL");

    public String getFacesResourcesMessage(String klucz, Object... argumenty) {
        String bundle = FACES_BUNDLE;
        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null && facesContext.getApplication().getMessageBundle() != null) {
            bundle = facesContext.getApplication().getMessageBundle();
        }
        return formatuj(bundle, klucz, argumenty);
    }

    /**
     * The pages' messages (OmniFaces Messages) are given as keys of the JSF bundle; a text that is
     * no key stays as it is, its arguments filled in.
     */
    void ustawKomunikatyZPakietu(@Observes @Initialized(ApplicationScoped.class) Object start) {
        Messages.setResolver((komunikat, argumenty) -> {
            String tekst = getFacesResourcesMessage(komunikat, argumenty);
            return tekst.equals(komunikat) && argumenty != null && argumenty.length > 0
                    ? MessageFormat.format(komunikat, argumenty) : tekst;
        });
    }

    public String getStripesResourcesMessage(String klucz, Object... argumenty) {
        return formatuj(STRIPES_BUNDLE, klucz, argumenty);
    }

    private String formatuj(String bundle, String klucz, Object... argumenty) {
        String wzorzec;
        try {
            wzorzec = ResourceBundle.getBundle(bundle, LOCALE, Thread.currentThread().getContextClassLoader()).getString(klucz);
        } catch (MissingResourceException e) {
            return klucz;
        }
        if (argumenty == null || argumenty.length == 0) {
            return wzorzec;
        }
        return new MessageFormat(wzorzec, LOCALE).format(argumenty);
    }
}
