package pl.ixranix.alimenty.dluznik;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import pl.ixranix.alimenty.Program;

/**
 * The JSF context of one page, as far as the page beans and OmniFaces read it: the request
 * parameters (for @Param), the messages the bean adds, and the redirect it asks for.
 */
public final class StronaJsf implements AutoCloseable {

    private final List<FacesMessage> komunikaty = new ArrayList<>();
    private final List<String> przekierowania = new ArrayList<>();
    private final Map<String, Object> sesja = new HashMap<>();

    public StronaJsf(String... parametry) throws Exception {
        FacesContext faces = mock(FacesContext.class, RETURNS_DEEP_STUBS);
        Map<String, String[]> mapa = new HashMap<>();
        for (int i = 0; i < parametry.length; i += 2) {
            mapa.put(parametry[i], new String[] {parametry[i + 1]});
        }
        when(faces.getViewRoot()).thenReturn(new UIViewRoot());
        when(faces.getMessageList()).thenReturn(komunikaty);
        doAnswer(w -> komunikaty.add(w.getArgument(1))).when(faces).addMessage(any(), any());
        when(faces.getExternalContext().getRequestParameterValuesMap()).thenReturn(mapa);
        when(faces.getExternalContext().getRequestParameterMap())
                .thenReturn(mapa.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue()[0])));
        // The program validates no @Param values with Bean Validation (no EL on the test path).
        Map<String, Object> aplikacja = new HashMap<>();
        aplikacja.put("org.omnifaces.BEAN_VALIDATION_AVAILABLE", false);
        when(faces.getExternalContext().getApplicationMap()).thenReturn(aplikacja);
        when(faces.getExternalContext().getSessionMap()).thenReturn(sesja);
        // page parameters are converted by the program's own JSF converters, which read the database
        when(faces.getApplication().createConverter(org.mockito.ArgumentMatchers.<Class<?>>any())).thenAnswer(w -> {
            Class<?> klasa = w.getArgument(0);
            try {
                return pl.ixranix.alimenty.Program.utworz(Class.forName("pl.ixranix.alimenty.generic.typeconverters.jsf." + klasa.getSimpleName() + "Converter"));
            } catch (ClassNotFoundException e) {
                return null;
            }
        });
        when(faces.getExternalContext().getRequest()).thenReturn(pl.ixranix.alimenty.Program.zadanie("/jsf/main.xhtml"));
        when(faces.getExternalContext().getRequestContextPath()).thenReturn("/alimenty");
        when(faces.getExternalContext().encodeRedirectURL(any(), any())).thenAnswer(w -> w.getArgument(0));
        javax.faces.context.ExternalContext zewnetrzny = faces.getExternalContext();
        doAnswer(w -> przekierowania.add(w.getArgument(0))).when(zewnetrzny).redirect(any());
        Program.faces(faces);
        sesjaCdi();
    }

    /** The user's session, for the session-scoped beans of the pages (the recently edited persons). */
    private static synchronized void sesjaCdi() {
        org.jboss.weld.context.bound.BoundSessionContext sesja = javax.enterprise.inject.spi.CDI.current()
                .select(org.jboss.weld.context.bound.BoundSessionContext.class, org.jboss.weld.context.bound.BoundLiteral.INSTANCE).get();
        if (!sesja.isActive()) {
            sesja.associate(new HashMap<>());
            sesja.activate();
        }
    }

    /**
     * A page bean as the container creates it, with the values its page parameters would give
     * (the OmniFaces converters read them from the database) set before its @PostConstruct.
     */
    public static <T> T bean(Class<T> klasa, java.util.function.Consumer<T> parametry) throws Exception {
        pl.ixranix.alimenty.Program.kontekst();
        javax.enterprise.inject.spi.Unmanaged.UnmanagedInstance<T> instancja =
                new javax.enterprise.inject.spi.Unmanaged<>(klasa).newInstance().produce().inject();
        parametry.accept(instancja.get());
        return instancja.postConstruct().get();
    }

    public List<String> komunikaty() {
        return komunikaty.stream().map(FacesMessage::getSummary).collect(Collectors.toList());
    }

    public void wyczysc() {
        komunikaty.clear();
    }

    public Map<String, Object> sesja() {
        return sesja;
    }

    public List<String> przekierowania() {
        return przekierowania;
    }

    @Override
    public void close() throws Exception {
        Program.faces(null);
    }

}
