package pl.ixranix.alimenty;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.el.ELResolver;
import javax.el.ExpressionFactory;
import javax.el.StandardELContext;
import javax.enterprise.inject.spi.CDI;
import javax.enterprise.inject.spi.Unmanaged;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import org.apache.el.ExpressionFactoryImpl;
import org.jboss.weld.context.bound.BoundLiteral;
import org.jboss.weld.context.bound.BoundSessionContext;
import org.primefaces.model.file.UploadedFile;
import org.w3c.dom.Element;

/**
 * The JSF context of one page, as far as the page beans and OmniFaces read it: the request
 * parameters (for @Param), the messages the bean adds, the session and the redirects it asks for.
 */
public final class StronaJsf implements AutoCloseable {

    /** Tomcat's EL, which builds the pages' expressions. */
    public static final ExpressionFactory WYRAZENIA = new ExpressionFactoryImpl();

    public final FacesContext faces = mock(FacesContext.class, RETURNS_DEEP_STUBS);
    private final Map<String, String[]> parametry = new HashMap<>();
    private final List<FacesMessage> komunikaty = new ArrayList<>();
    private final List<String> przekierowania = new ArrayList<>();
    private final Map<String, Object> sesja = new HashMap<>();

    /** The page with its request parameters, given as name, value, name, value... */
    public StronaJsf(String... parametry) throws Exception {
        for (int i = 0; i < parametry.length; i += 2) {
            parametr(parametry[i], parametry[i + 1]);
        }
        when(faces.getViewRoot()).thenReturn(new UIViewRoot());
        when(faces.getMessageList()).thenReturn(komunikaty);
        doAnswer(w -> komunikaty.add(w.getArgument(1))).when(faces).addMessage(any(), any());
        ExternalContext zewnetrzny = faces.getExternalContext();
        when(zewnetrzny.getRequestParameterValuesMap()).thenReturn(this.parametry);
        when(zewnetrzny.getRequestParameterMap()).thenAnswer(w -> this.parametry.entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue()[0])));
        // The program validates no @Param values with Bean Validation on the test path.
        Map<String, Object> aplikacja = new HashMap<>();
        aplikacja.put("org.omnifaces.BEAN_VALIDATION_AVAILABLE", false);
        when(zewnetrzny.getApplicationMap()).thenReturn(aplikacja);
        when(zewnetrzny.getSessionMap()).thenReturn(sesja);
        when(zewnetrzny.getContext()).thenReturn(Program.kontekst());
        // Page parameters are converted by the program's own JSF converters, found by type or id the
        // way the running program registers them (annotations, faces-config, OmniFaces); they read
        // the database. A type with none (a String) is taken as it is.
        when(faces.getApplication().createConverter(org.mockito.ArgumentMatchers.<Class<?>>any()))
                .thenAnswer(w -> KonwerteryJsf.aplikacja().createConverter((Class<?>) w.getArgument(0)));
        when(faces.getApplication().createConverter(org.mockito.ArgumentMatchers.anyString()))
                .thenAnswer(w -> KonwerteryJsf.aplikacja().createConverter((String) w.getArgument(0)));
        when(zewnetrzny.getRequest()).thenReturn(Program.zadanie("/jsf/main.xhtml"));
        when(zewnetrzny.getRequestContextPath()).thenReturn("/alimenty");
        when(zewnetrzny.encodeRedirectURL(any(), any())).thenAnswer(w -> w.getArgument(0));
        doAnswer(w -> przekierowania.add(w.getArgument(0))).when(zewnetrzny).redirect(any());
        Program.faces(faces);
        sesjaCdi();
    }

    /** The user's session, for the session-scoped beans of the pages (the recently edited persons). */
    private static synchronized void sesjaCdi() {
        BoundSessionContext sesja = CDI.current().select(BoundSessionContext.class, BoundLiteral.INSTANCE).get();
        if (!sesja.isActive()) {
            sesja.associate(new HashMap<>());
            sesja.activate();
        }
    }

    /**
     * A page bean as the container creates it, with the values its page parameters would give
     * (the OmniFaces converters read them from the database) set before its @PostConstruct.
     */
    public static <T> T bean(Class<T> klasa, Consumer<T> parametry) throws Exception {
        Program.kontekst();
        Unmanaged.UnmanagedInstance<T> instancja = new Unmanaged<>(klasa).newInstance().produce().inject();
        parametry.accept(instancja.get());
        return instancja.postConstruct().get();
    }

    /** A file as PrimeFaces' p:fileUpload hands it over, with its name and content type. */
    public static UploadedFile plik(String nazwa, String typ, byte[] tresc) throws Exception {
        UploadedFile plik = mock(UploadedFile.class);
        when(plik.getFileName()).thenReturn(nazwa);
        when(plik.getContentType()).thenReturn(typ);
        when(plik.getContent()).thenReturn(tresc);
        when(plik.getSize()).thenReturn((long) tresc.length);
        when(plik.getInputStream()).thenAnswer(w -> new ByteArrayInputStream(tresc));
        return plik;
    }

    /**
     * The page's EL: Tomcat's, with the EL resolvers of faces-config.xml, the bean under the name
     * the page gives it.
     */
    public StandardELContext el(String nazwa, Object bean) throws Exception {
        StandardELContext el = new StandardELContext(WYRAZENIA);
        for (Element resolver : new StronaXhtml("WEB-INF/faces-config.xml").elementy("el-resolver")) {
            el.addELResolver((ELResolver) Class.forName(resolver.getTextContent().trim()).getConstructor().newInstance());
        }
        el.getVariableMapper().setVariable(nazwa, WYRAZENIA.createValueExpression(bean, Object.class));
        when(faces.getELContext()).thenReturn(el);
        return el;
    }

    /** The values a select offers, in the page's order: each f:selectItem's and each item of its f:selectItems, through the page's EL. */
    public static List<Object> pozycje(StandardELContext el, Element pole) {
        List<Object> wartosci = new ArrayList<>();
        for (org.w3c.dom.Node n = pole.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            Element pozycja = (Element) n;
            if ("selectItem".equals(pozycja.getLocalName())) {
                wartosci.add(WYRAZENIA.createValueExpression(el, pozycja.getAttribute("itemValue"), Object.class).getValue(el));
            } else if ("selectItems".equals(pozycja.getLocalName())) {
                for (Object w : (Iterable<?>) WYRAZENIA.createValueExpression(el, pozycja.getAttribute("value"), Object.class).getValue(el)) {
                    el.getVariableMapper().setVariable(pozycja.getAttribute("var"), WYRAZENIA.createValueExpression(w, Object.class));
                    wartosci.add(WYRAZENIA.createValueExpression(el, pozycja.getAttribute("itemValue"), Object.class).getValue(el));
                }
            }
        }
        return wartosci;
    }

    /** What a link's or a button's f:params send, through the page's EL: name, value, name, value... as the constructor takes them. */
    public static String[] parametry(StandardELContext el, Element element) {
        org.w3c.dom.NodeList parametry = element.getElementsByTagNameNS("*", "param");
        String[] wynik = new String[2 * parametry.getLength()];
        for (int i = 0; i < parametry.getLength(); i++) {
            Element parametr = (Element) parametry.item(i);
            wynik[2 * i] = parametr.getAttribute("name");
            wynik[2 * i + 1] = String.valueOf(WYRAZENIA.createValueExpression(el, parametr.getAttribute("value"), Object.class).getValue(el));
        }
        return wynik;
    }

    /** The page's parameter, as a link's f:param sends it. */
    public void parametr(String nazwa, Object wartosc) {
        parametry.put(nazwa, new String[] {String.valueOf(wartosc)});
    }

    /** The converter the page names by id (converter="..."), as the application hands it out. */
    @SuppressWarnings("unchecked")
    public <T> Converter<T> konwerter(String id) {
        Converter<T> konwerter = faces.getApplication().createConverter(id);
        if (konwerter == null) {
            throw new AssertionError("no converter registered as " + id);
        }
        return konwerter;
    }

    /** The summary of the last message, or null. */
    public String komunikat() {
        return komunikaty.isEmpty() ? null : komunikaty.get(komunikaty.size() - 1).getSummary();
    }

    public List<String> komunikaty() {
        return komunikaty.stream().map(FacesMessage::getSummary).collect(Collectors.toList());
    }

    /** The summaries of the messages, joined. */
    public String teksty() {
        return String.join(" | ", komunikaty());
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
