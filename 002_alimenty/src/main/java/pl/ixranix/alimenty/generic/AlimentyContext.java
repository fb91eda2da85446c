/*
 * Stripes action bean context extended with shortcuts to request, session and servlet-context
 * attributes, and with typed readers for values kept in servlet-context scope: user data, a
 * manifest map and a Properties object. Servlet-context values are one shared copy for every user
 * and request, while session values belong to a single browser session. The current worker comes
 * from the Shiro subject, so it depends on Shiro having handled the request. Messages and global
 * errors added here go into Stripes' message and validation-error lists for the current request.
 */
package pl.ixranix.alimenty.generic;

import java.util.Map;
import java.util.Properties;

import net.sourceforge.stripes.action.ActionBeanContext;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.validation.SimpleError;

import org.apache.shiro.SecurityUtils;

import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Pracownik;

public class AlimentyContext extends ActionBeanContext {

    /**
     * Same key string as FAConstants.MANIFEST_CONTEXT_KEY, so both name one servlet-context
     * attribute.
     */
    public static final String MANIFEST = "manifest";
    private static final String PROPERTIES = "properties";
    private static final String KATALOG_PLIKOW = "katalog.plikow";
    private static final String SLOWNIKI_CONTEXT = "slowniki.context";

    /**
     * Reads application scope, so every user gets the same object; the key matches
     * FAConstants.DANE_UZYTKOWNIKA_CONTEXT_KEY, and the result is null until something has stored
     * it.
     */
    public DaneUzytkownika getDaneUzytkownika() {
        return (DaneUzytkownika) getContextAttribute("daneUzytkownika");
    }

    public Pracownik getPracownik() {
        // The cast throws ClassCastException if the principal held by the Shiro subject is not a
        // Pracownik; with no one logged in the principal is null.
        return (Pracownik) SecurityUtils.getSubject().getPrincipal();
    }

    /**
     * Keeps the logged-in worker, as read from the database, in the session under "pracownik" for
     * the pages. getPracownik still reads the Shiro principal.
     */
    public void setPracownik(Pracownik pracownik) {
        setSessionAttribute("pracownik", pracownik);
    }

    public void setDaneUzytkownika(DaneUzytkownika daneUzytkownika) {
        setContextAttribute("daneUzytkownika", daneUzytkownika);
    }

    public String getRequestParameter(String paramName) {
        return getRequest().getParameter(paramName);
    }

    public Object getRequestAttribute(String attributeName) {
        return getRequest().getAttribute(attributeName);
    }

    public void setRequestAttribute(String key, Object attribute) {
        getRequest().setAttribute(key, attribute);
    }

    /**
     * getSession() with no argument creates a session when none exists, so each session helper can
     * start one as a side effect.
     */
    public Object getSessionAttribute(String attributeName) {
        return getRequest().getSession().getAttribute(attributeName);
    }

    public void setSessionAttribute(String key, Object attribute) {
        getRequest().getSession().setAttribute(key, attribute);
    }

    public void removeSessionAttribute(String attributeName) {
        getRequest().getSession().removeAttribute(attributeName);
    }

    public Object getContextAttribute(String attributeName) {
        return getServletContext().getAttribute(attributeName);
    }

    public void setContextAttribute(String attributeName, Object attribute) {
        getServletContext().setAttribute(attributeName, attribute);
    }

    /**
     * If no session exists yet, one is created first and then invalidated at once.
     */
    public void invalidateSession() {
        getRequest().getSession().invalidate();
    }

    public String getRealPath(String param) {
        return getServletContext().getRealPath(param);
    }

    @SuppressWarnings("unchecked")
    public Map<String, String> getManifest() {
        // Unchecked cast: the attribute must have been stored as a String-to-String map; null if
        // it was never set.
        return (Map<String, String>) getContextAttribute(MANIFEST);
    }

    public Properties getProperties() {
        return (Properties) getContextAttribute(PROPERTIES);
    }

    public String getKatalogPlikow() {
        // Throws NullPointerException when no Properties object is stored under "properties";
        // returns null when the key is absent.
        return getProperties().getProperty(KATALOG_PLIKOW);
    }

    public void dodajWiadomosc(String wiadomosc, Object... parametry) {
        getMessages().add(new SimpleMessage(wiadomosc, parametry));
    }

    public void dodajBlad(String wiadomosc, Object... parametry) {
        // A global error is not tied to any form field.
        getValidationErrors().addGlobalError(new SimpleError(wiadomosc, parametry));
    }

    public String getKontekstSlownikow() {
        // Same lookup as getKatalogPlikow, with the same failure when the Properties attribute is
        // missing.
        return getProperties().getProperty(SLOWNIKI_CONTEXT);
    }
}
