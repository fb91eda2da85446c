package pl.ixranix.alimenty.naleznosci;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import javax.enterprise.inject.spi.Unmanaged;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import pl.ixranix.alimenty.Program;

/**
 * A page bean as the JSF page creates it, behind the licence check: the page's JSF context as far
 * as the beans and OmniFaces read it, the view parameters set before its @PostConstruct runs.
 */
public final class Jsf {

    private Jsf() {
    }

    public static FacesContext faces() throws Exception {
        Program.zaloguj("admin", "admin123");
        Object zadanie = Program.zadanie("/");
        FacesContext faces = mock(FacesContext.class, RETURNS_DEEP_STUBS);
        when(faces.getViewRoot()).thenReturn(new UIViewRoot());
        List<FacesMessage> komunikaty = new ArrayList<>();
        when(faces.getMessageList()).thenReturn(komunikaty);
        doAnswer(wywolanie -> komunikaty.add(wywolanie.getArgument(1))).when(faces).addMessage(any(), any());
        when(faces.getExternalContext().getRequestParameterValuesMap()).thenReturn(new HashMap<>());
        when(faces.getExternalContext().getRequestParameterMap()).thenReturn(new HashMap<>());
        when(faces.getExternalContext().getRequest()).thenReturn(zadanie);
        Program.faces(faces);
        return faces;
    }

    /** Ends the page's JSF context, so no later test sees it. */
    public static void zamknij() throws Exception {
        Program.faces(null);
    }

    public static <T> T kontroler(Class<T> klasa, Consumer<T> parametry) throws Exception {
        faces();
        Unmanaged.UnmanagedInstance<T> instancja = new Unmanaged<>(klasa).newInstance().produce().inject();
        parametry.accept(instancja.get());
        return instancja.postConstruct().get();
    }
}
