package pl.ixranix.alimenty.big;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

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

    public static List<FacesMessage> ustaw() throws Exception {
        List<FacesMessage> komunikaty = new ArrayList<>();
        FacesContext kontekst = mock(FacesContext.class, RETURNS_DEEP_STUBS);
        doAnswer(a -> komunikaty.add(a.getArgument(1))).when(kontekst).addMessage(any(), any());
        when(kontekst.getMessageList()).thenReturn(komunikaty);
        when(kontekst.getExternalContext().getRequest()).thenReturn(Program.zadanie("/jsf/main.xhtml"));
        when(kontekst.getExternalContext().getRequestContextPath()).thenReturn("/alimenty");
        setCurrentInstance(kontekst);
        return komunikaty;
    }

    public static void usun() {
        setCurrentInstance(null);
    }

    /** The summaries of the messages, in order. */
    public static List<String> tresci(List<FacesMessage> komunikaty) {
        List<String> tresci = new ArrayList<>();
        komunikaty.forEach(k -> tresci.add(k.getSummary()));
        return tresci;
    }
}
