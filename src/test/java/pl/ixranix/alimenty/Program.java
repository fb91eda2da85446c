package pl.ixranix.alimenty;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Priority;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.control.RequestContextController;
import javax.enterprise.inject.Alternative;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.CDI;
import javax.enterprise.inject.spi.Unmanaged;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.interceptor.Interceptor;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.controller.DispatcherServlet;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.controller.StripesFilter;
import net.sourceforge.stripes.controller.StripesRequestWrapper;
import net.sourceforge.stripes.mock.MockHttpServletRequest;
import net.sourceforge.stripes.mock.MockHttpServletResponse;
import net.sourceforge.stripes.mock.MockHttpSession;
import net.sourceforge.stripes.mock.MockServletContext;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.mgt.DefaultSessionStorageEvaluator;
import org.apache.shiro.mgt.DefaultSubjectDAO;
import org.apache.shiro.util.ThreadContext;
import org.jboss.weld.environment.se.Weld;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import pl.ixranix.alimenty.generic.AktualizatorListener;
import pl.ixranix.alimenty.generic.AlimentyContext;
import pl.ixranix.alimenty.generic.integracja.cdi.CDIPostProcessor;
import pl.ixranix.alimenty.shiro.AlimentyRealm;
import pl.ixranix.alimenty.shiro.AlimentySecurityManager;

/**
 * The program joined as its start joins it, for the tests: a servlet context with the settings
 * and the manifest, Weld with the program's beans, Stripes' filter with the init parameters of
 * web.xml, and Shiro with the program's realm and security manager. The database is the one the
 * settings name (scripts/firebird.sh creates it).
 */
public final class Program {

    private static MockServletContext kontekst;
    private static RequestContextController kontekstZadania;

    private Program() {
    }

    public static synchronized MockServletContext kontekst() throws Exception {
        if (kontekst == null) {
            kontekst = new MockServletContext("alimenty");
            new Weld().addBeanClass(Kontener.class).initialize();
            new AktualizatorListener().contextInitialized(new ServletContextEvent(kontekst));
            kontekst.addFilter(StripesFilter.class, "StripesFilter", parametryFiltra("StripesFilter"));
            kontekst.setServlet(DispatcherServlet.class, "StripesDispatcher", null);
            AlimentySecurityManager securityManager = new AlimentySecurityManager();
            securityManager.setRealm(new AlimentyRealm());
            // The tests run outside a servlet container, so Shiro keeps no session of its own.
            ((DefaultSessionStorageEvaluator) ((DefaultSubjectDAO) securityManager.getSubjectDAO())
                    .getSessionStorageEvaluator()).setSessionStorageEnabled(false);
            SecurityUtils.setSecurityManager(securityManager);
            kontekstZadania = CDI.current().select(RequestContextController.class).get();
            kontekstZadania.activate();
        }
        return kontekst;
    }

    /** Runs one INSERT on the program's database and gives the new row's id (rows a test starts from). */
    public static int wstaw(String sql, Object... wartosci) {
        return ((Number) wartosc(sql + " RETURNING ID", wartosci)).intValue();
    }

    /**
     * Runs one statement on the program's database: the first column of the first row it gives, or
     * null (also for one that gives no rows, an UPDATE); a LocalDate goes in as an SQL date.
     */
    public static Object wartosc(String sql, Object... wartosci) {
        try {
            kontekst();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        try (Connection polaczenie = CDI.current().select(SqlSessionFactory.class).get().getConfiguration().getEnvironment()
                .getDataSource().getConnection();
                PreparedStatement zapytanie = polaczenie.prepareStatement(sql)) {
            for (int i = 0; i < wartosci.length; i++) {
                zapytanie.setObject(i + 1, wartosci[i] instanceof LocalDate ? Date.valueOf((LocalDate) wartosci[i]) : wartosci[i]);
            }
            Object wartosc = null;
            if (zapytanie.execute()) {
                try (ResultSet wynik = zapytanie.getResultSet()) {
                    wartosc = wynik.next() ? wynik.getObject(1) : null;
                }
            }
            if (!polaczenie.getAutoCommit()) {
                polaczenie.commit();
            }
            return wartosc;
        } catch (SQLException e) {
            throw new IllegalStateException(sql, e);
        }
    }

    /** Logs the employee in through Shiro, as the login page does. */
    public static void zaloguj(String login, String haslo) throws Exception {
        kontekst();
        // A login begins a new request: the request-scoped beans (the logged-in employee) start anew.
        kontekstZadania.deactivate();
        kontekstZadania.activate();
        ThreadContext.unbindSubject();
        SecurityUtils.getSubject().login(new UsernamePasswordToken(login, haslo));
    }

    /** A bean that the container creates (a filter, a view-scoped page bean), with its injections done. */
    public static <T> T utworz(Class<T> klasa) throws Exception {
        kontekst();
        return new Unmanaged<>(klasa).newInstance().produce().inject().postConstruct().get();
    }

    /**
     * A Stripes action as the dispatcher has it behind the licence check: its context on the given
     * request and its beans injected as Stripes injects them (CDIPostProcessor).
     */
    public static <T extends ActionBean> T akcja(T akcja, HttpServletRequest zadanie) throws Exception {
        AlimentyContext kontekstAkcji = new AlimentyContext();
        kontekstAkcji.setServletContext(kontekst());
        kontekstAkcji.setRequest(zadanie);
        kontekstAkcji.setResponse(new MockHttpServletResponse());
        akcja.setContext(kontekstAkcji);
        new CDIPostProcessor().postProcess(akcja);
        return akcja;
    }

    /** A new action of the class, as the dispatcher has it for a request of the path with the form's fields (name, value...). */
    public static <T extends ActionBean> T akcja(Class<T> klasa, String sciezka, String... pola) throws Exception {
        return akcja(klasa.getDeclaredConstructor().newInstance(), zadanie(sciezka, pola));
    }

    /** Makes the JSF context the current one of this thread (null ends it), as the FacesServlet does for a request. */
    public static void faces(FacesContext faces) throws Exception {
        Method ustaw = FacesContext.class.getDeclaredMethod("setCurrentInstance", FacesContext.class);
        ustaw.setAccessible(true);
        ustaw.invoke(null, faces);
    }

    /** A request of the path, with the fields a form posts given as name, value, name, value... */
    public static MockHttpServletRequest zadanie(String sciezka, String... pola) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("/alimenty", sciezka);
        request.setSession(new MockHttpSession(kontekst()));
        for (int i = 0; i + 1 < pola.length; i += 2) {
            request.getParameterMap().put(pola[i], new String[] {pola[i + 1]});
        }
        return request;
    }

    /**
     * The action as Stripes prepares it for the event: its request wrapped as Stripes' filter wraps
     * it (with the locale it picks), the action's own steps before binding (@Before
     * BindingAndValidation) run, then the request's fields bound with their @Validate checks.
     * Gives the binding's errors.
     */
    public static ValidationErrors powiaz(ActionBean akcja, String zdarzenie) throws Exception {
        HttpServletRequest zadanie = akcja.getContext().getRequest();
        akcja.getContext().setRequest(new StripesRequestWrapper(zadanie) {
            {
                setLocale(StripesFilter.getConfiguration().getLocalePicker().pickLocale(zadanie));
            }
        });
        akcja.getContext().setEventName(zdarzenie);
        for (Class<?> k = akcja.getClass(); k != null; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                Before przed = m.getAnnotation(Before.class);
                if (przed != null && Arrays.asList(przed.stages()).contains(LifecycleStage.BindingAndValidation)) {
                    m.setAccessible(true);
                    m.invoke(akcja);
                }
            }
        }
        return StripesFilter.getConfiguration().getActionBeanPropertyBinder().bind(akcja, akcja.getContext(), true);
    }

    private static Map<String, String> parametryFiltra(String nazwa) throws Exception {
        Map<String, String> parametry = new LinkedHashMap<>();
        for (Element filtr : new StronaXhtml("WEB-INF/web.xml").elementy("filter")) {
            if (nazwa.equals(StronaXhtml.tekst(filtr, "filter-name"))) {
                NodeList init = filtr.getElementsByTagNameNS("*", "init-param");
                for (int j = 0; j < init.getLength(); j++) {
                    Element p = (Element) init.item(j);
                    parametry.put(StronaXhtml.tekst(p, "param-name"), StronaXhtml.tekst(p, "param-value"));
                }
            }
        }
        return parametry;
    }

    /** The webapp folder as the servlet context of Tomcat gives it, with the program's attributes. */
    public static class Aplikacja extends MockServletContext {
        public Aplikacja() {
            super("alimenty");
        }

        @Override
        public String getRealPath(String sciezka) {
            return new File("002_alimenty/src/main/webapp", sciezka).getPath();
        }

        @Override
        public InputStream getResourceAsStream(String sciezka) {
            try {
                return new FileInputStream(getRealPath(sciezka));
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Object getAttribute(String nazwa) {
            try {
                return Program.kontekst().getAttribute(nazwa);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * What the servlet container gives the beans: its context, the request and the session. They
     * take the place of Weld's own web beans, which stand empty outside a container.
     */
    @Alternative
    @Priority(Interceptor.Priority.APPLICATION)
    public static class Kontener {
        private static MockHttpSession sesja;

        @Produces
        ServletContext servletContext() {
            return kontekst;
        }

        @Produces
        @RequestScoped
        HttpServletRequest request() throws Exception {
            MockHttpServletRequest request = new MockHttpServletRequest("/alimenty", "/");
            request.setSession(sesja());
            return request;
        }

        @Produces
        @RequestScoped
        HttpSession session() throws Exception {
            return sesja();
        }

        /** The user's session lasts from request to request, also across logins. */
        private static synchronized MockHttpSession sesja() {
            if (sesja == null) {
                sesja = new MockHttpSession(kontekst);
            }
            return sesja;
        }
    }
}
