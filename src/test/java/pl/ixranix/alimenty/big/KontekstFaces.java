package pl.ixranix.alimenty.big;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import pl.ixranix.alimenty.Program;

/**
 * A faces context for the page beans of this part outside a container: it keeps the messages
 * they add, so a test reads what the page would show.
 */
public abstract class KontekstFaces extends FacesContext {

    /** What the page sends back as a file (Faces.sendFile). */
    public static final ByteArrayOutputStream WYSLANY_PLIK = new ByteArrayOutputStream();

    public static List<FacesMessage> ustaw() throws Exception {
        List<FacesMessage> komunikaty = new ArrayList<>();
        FacesContext kontekst = mock(FacesContext.class, RETURNS_DEEP_STUBS);
        doAnswer(a -> komunikaty.add(a.getArgument(1))).when(kontekst).addMessage(any(), any());
        when(kontekst.getMessageList()).thenReturn(komunikaty);
        when(kontekst.getExternalContext().getRequest()).thenReturn(Program.zadanie("/jsf/main.xhtml"));
        when(kontekst.getExternalContext().getRequestContextPath()).thenReturn("/alimenty");
        when(kontekst.getViewRoot().getLocale()).thenReturn(new java.util.Locale("pl"));
        when(kontekst.getApplication().getMessageBundle()).thenReturn(null);
        WYSLANY_PLIK.reset();
        when(kontekst.getExternalContext().getResponseOutputStream()).thenReturn(WYSLANY_PLIK);
        setCurrentInstance(kontekst);
        return komunikaty;
    }

    public static void usun() {
        setCurrentInstance(null);
    }

    /** A page bean made by the container, with its fields set as its request parameters would set them before it starts. */
    public static <T> T strona(Class<T> klasa, java.util.function.Consumer<T> parametry) throws Exception {
        Program.kontekst();
        javax.enterprise.inject.spi.Unmanaged.UnmanagedInstance<T> instancja = new javax.enterprise.inject.spi.Unmanaged<>(klasa).newInstance();
        T strona = instancja.produce().inject().get();
        // The parameters are given below, not in the request: the page's "required" notes are dropped.
        getCurrentInstance().getMessageList().clear();
        parametry.accept(strona);
        instancja.postConstruct();
        return strona;
    }

    /** The summaries of the messages, in order. */
    public static List<String> tresci(List<FacesMessage> komunikaty) {
        List<String> tresci = new ArrayList<>();
        komunikaty.forEach(k -> tresci.add(k.getSummary()));
        return tresci;
    }
}
