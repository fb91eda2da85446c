package pl.ixranix.alimenty.big;

import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import pl.ixranix.alimenty.StronaJsf;

/**
 * A faces context for the registry page beans outside a container: it keeps the messages
 * they add, so a test reads what the page would show.
 */
public abstract class KontekstFaces extends FacesContext {

    /** What the page sends back as a file (Faces.sendFile). */
    public static final ByteArrayOutputStream WYSLANY_PLIK = new ByteArrayOutputStream();

    public static List<FacesMessage> ustaw() throws Exception {
        FacesContext kontekst = new StronaJsf().faces;
        kontekst.getViewRoot().setLocale(new java.util.Locale("pl"));
        WYSLANY_PLIK.reset();
        when(kontekst.getExternalContext().getResponseOutputStream()).thenReturn(WYSLANY_PLIK);
        return kontekst.getMessageList();
    }

    public static void usun() {
        setCurrentInstance(null);
    }

    /** A page bean made by the container, with its fields set as its request parameters would set them before it starts. */
    public static <T> T strona(Class<T> klasa, java.util.function.Consumer<T> parametry) throws Exception {
        // The parameters are given below, not in the request: the page's "required" notes are dropped.
        return StronaJsf.bean(klasa, strona -> {
            getCurrentInstance().getMessageList().clear();
            parametry.accept(strona);
        });
    }

    /** The summaries of the messages, in order. */
    public static List<String> tresci(List<FacesMessage> komunikaty) {
        List<String> tresci = new ArrayList<>();
        komunikaty.forEach(k -> tresci.add(k.getSummary()));
        return tresci;
    }
}
